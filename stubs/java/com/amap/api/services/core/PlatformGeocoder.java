// Part of the AMap (Gaode) search stand-in (the SDK's search runs on AMap's servers): its searches ask the platform's
// android.location.Geocoder (under Robolectric: what ShadowGeocoder is given), on a worker thread, answering on the main
// thread with AMap's result codes.
package com.amap.api.services.core;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class PlatformGeocoder {
    public interface Answer<T> {
        void deliver(T result, int code);
    }

    public interface Lookup<T> {
        T run(Geocoder geocoder) throws IOException;
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static Geocoder geocoder;

    private PlatformGeocoder() {
    }

    /** The app's one platform Geocoder. */
    public static synchronized Geocoder geocoder(Context context) {
        if (geocoder == null) {
            geocoder = new Geocoder(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return geocoder;
    }

    public static <T> void ask(Context context, final Lookup<T> lookup, final Answer<T> answer) {
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        new Thread(() -> {
            T result = null;
            int code;
            if (!Geocoder.isPresent()) {
                code = AMapException.CODE_AMAP_SERVICE_NOT_AVAILBALE;
            } else {
                try {
                    result = lookup.run(geocoder(app));
                    code = AMapException.CODE_AMAP_SUCCESS;
                } catch (IOException e) {
                    code = AMapException.CODE_AMAP_CLIENT_IO_EXCEPTION;
                } catch (IllegalArgumentException e) {
                    code = AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER;
                }
            }
            final T found = result;
            final int resultCode = code;
            MAIN.post(() -> answer.deliver(found, resultCode));
        }, "amap-search").start();
    }

    /** The address's lines joined, or its locality and thoroughfare where it has no lines. */
    public static String line(Address address) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            if (address.getAddressLine(i) != null) {
                sb.append(address.getAddressLine(i));
            }
        }
        if (sb.length() == 0) {
            for (String part : new String[]{address.getAdminArea(), address.getLocality(), address.getSubLocality(), address.getThoroughfare(), address.getSubThoroughfare()}) {
                if (part != null) {
                    sb.append(part);
                }
            }
        }
        return sb.toString();
    }

    public static String name(Address address) {
        if (address.getFeatureName() != null) {
            return address.getFeatureName();
        }
        return line(address);
    }

    public static List<PoiItem> pois(List<Address> addresses) {
        List<PoiItem> items = new ArrayList<>();
        if (addresses == null) {
            return items;
        }
        for (Address address : addresses) {
            if (address.hasLatitude() && address.hasLongitude()) {
                items.add(new PoiItem(String.valueOf(items.size()), new LatLonPoint(address.getLatitude(), address.getLongitude()), name(address), line(address)));
            }
        }
        return items;
    }
}

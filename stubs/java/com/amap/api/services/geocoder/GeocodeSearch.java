// Stand-in for the AMap (Gaode) SDK GeocodeSearch (not served on Maven Central), only the members the app calls.
// Reverse geocoding asks the platform Geocoder (see PlatformGeocoder) for the addresses around the point.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;

import com.amap.api.services.core.PlatformGeocoder;

import java.util.List;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    public static final String GPS = "gps";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Context context;
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
        this.context = context;
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        PlatformGeocoder.ask(context,
                geocoder -> geocoder.getFromLocation(query.getPoint().getLatitude(), query.getPoint().getLongitude(), 10),
                (List<Address> addresses, int code) -> {
                    if (listener == null) {
                        return;
                    }
                    if (code != com.amap.api.services.core.AMapException.CODE_AMAP_SUCCESS) {
                        listener.onRegeocodeSearched(null, code);
                        return;
                    }
                    String format = "";
                    String city = "";
                    if (addresses != null && !addresses.isEmpty()) {
                        format = PlatformGeocoder.line(addresses.get(0));
                        city = addresses.get(0).getLocality() == null ? "" : addresses.get(0).getLocality();
                    }
                    listener.onRegeocodeSearched(new RegeocodeResult(query,
                            new RegeocodeAddress(format, city, PlatformGeocoder.pois(addresses))), code);
                });
    }
}

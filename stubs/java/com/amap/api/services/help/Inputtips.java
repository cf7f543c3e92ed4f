// Stand-in for the AMap (Gaode) SDK Inputtips (not served on Maven Central), only the members the app calls.
// Tips for a typed keyword come from the platform Geocoder's places of that name (see PlatformGeocoder).
package com.amap.api.services.help;

import android.content.Context;
import android.location.Address;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlatformGeocoder;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private final Context context;
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.context = context;
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        PlatformGeocoder.ask(context, geocoder -> geocoder.getFromLocationName(query.getKeyword(), 10),
                (List<Address> addresses, int code) -> {
                    if (listener == null) {
                        return;
                    }
                    List<Tip> tips = new ArrayList<>();
                    if (code == AMapException.CODE_AMAP_SUCCESS && addresses != null) {
                        for (Address address : addresses) {
                            if (!address.hasLatitude() || !address.hasLongitude()) {
                                continue;
                            }
                            String district = (address.getAdminArea() == null ? "" : address.getAdminArea())
                                    + (address.getLocality() == null ? "" : address.getLocality())
                                    + (address.getSubLocality() == null ? "" : address.getSubLocality());
                            String street = (address.getThoroughfare() == null ? "" : address.getThoroughfare())
                                    + (address.getSubThoroughfare() == null ? "" : address.getSubThoroughfare());
                            tips.add(new Tip(PlatformGeocoder.name(address), district, street,
                                    new LatLonPoint(address.getLatitude(), address.getLongitude())));
                        }
                    }
                    listener.onGetInputtips(tips, code);
                });
    }
}

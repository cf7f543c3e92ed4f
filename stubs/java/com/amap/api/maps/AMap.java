// Stand-in for the AMap (Gaode) SDK AMap (not served on Maven Central), only the members the app calls.
// Keeps markers, lines and the camera; camera moves call the camera listener (an animated move finishes on the next
// main-loop turn). With my-location on, positions come from the device through AMapLocationClient and reach the
// my-location listener as Inner_3dMap_location, the city filled in from the platform Geocoder where it knows one.
package com.amap.api.maps;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.PlatformGeocoder;
import com.autonavi.amap.mapcore.Inner_3dMap_location;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public static final int MAP_TYPE_NAVI = 3;

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MapView view;
    private int mapType;
    private CameraUpdate camera;
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0f, 0f);
    private OnMapLoadedListener mapLoadedListener;
    private OnCameraChangeListener cameraChangeListener;
    private OnMyLocationChangeListener myLocationChangeListener;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private boolean myLocationEnabled;
    private AMapLocationClient myLocationClient;
    private boolean loaded;

    AMap() {
    }

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        return polyline;
    }

    public List<Marker> getMapScreenMarkers() {
        List<Marker> shown = new ArrayList<>();
        for (Marker marker : markers) {
            if (!marker.isRemoved()) {
                shown.add(marker);
            }
        }
        return shown;
    }

    public void clear() {
        markers.clear();
        polylines.clear();
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public Projection getProjection() {
        int width = view == null ? 0 : view.getWidth();
        int height = view == null ? 0 : view.getHeight();
        return new Projection(cameraPosition, width, height);
    }

    public void animateCamera(CameraUpdate update) {
        camera = update;
        applyCamera(update);
        handler.post(new Runnable() {
            @Override
            public void run() {
                finishCamera();
            }
        });
    }

    public void moveCamera(CameraUpdate update) {
        camera = update;
        applyCamera(update);
        finishCamera();
    }

    private void applyCamera(CameraUpdate update) {
        if (update.target != null) {
            cameraPosition = new CameraPosition(update.target, update.zoom, cameraPosition.tilt, cameraPosition.bearing);
        } else if (update.bounds != null) {
            LatLng centre = new LatLng((update.bounds.southwest.latitude + update.bounds.northeast.latitude) / 2,
                    (update.bounds.southwest.longitude + update.bounds.northeast.longitude) / 2);
            cameraPosition = new CameraPosition(centre, cameraPosition.zoom, cameraPosition.tilt, cameraPosition.bearing);
        }
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(cameraPosition);
        }
    }

    private void finishCamera() {
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChangeFinish(cameraPosition);
        }
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        this.mapLoadedListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.cameraChangeListener = listener;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        this.myLocationChangeListener = listener;
    }

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        this.myLocationStyle = style;
        if (myLocationEnabled) {
            startMyLocation();
        }
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
        if (enabled) {
            startMyLocation();
        } else {
            stopMyLocation();
        }
    }

    /** Called by the MapView once it is laid out in a window. */
    void notifyLoaded() {
        if (loaded) {
            return;
        }
        loaded = true;
        if (mapLoadedListener != null) {
            mapLoadedListener.onMapLoaded();
        }
    }

    void destroy() {
        stopMyLocation();
    }

    private void startMyLocation() {
        if (view == null) {
            return;
        }
        stopMyLocation();
        final Context context = view.getContext().getApplicationContext();
        try {
            myLocationClient = new AMapLocationClient(context);
        } catch (Exception e) {
            myLocationClient = null;
            return;
        }
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setInterval(myLocationStyle.getInterval());
        myLocationClient.setLocationOption(option);
        myLocationClient.setLocationListener(location -> {
            if (location.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
                return;
            }
            final Inner_3dMap_location myLocation = new Inner_3dMap_location(location);
            new Thread(() -> {
                myLocation.setCity(cityOf(context, myLocation));
                handler.post(() -> {
                    if (myLocationEnabled && myLocationChangeListener != null) {
                        myLocationChangeListener.onMyLocationChange(myLocation);
                    }
                });
            }).start();
        });
        myLocationClient.startLocation();
    }

    private void stopMyLocation() {
        if (myLocationClient != null) {
            myLocationClient.onDestroy();
            myLocationClient = null;
        }
    }

    private static String cityOf(Context context, Location location) {
        if (!Geocoder.isPresent()) {
            return "";
        }
        try {
            List<Address> addresses = PlatformGeocoder.geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getLocality() != null) {
                return addresses.get(0).getLocality();
            }
        } catch (Exception ignored) {
            // no city known for this point
        }
        return "";
    }
}

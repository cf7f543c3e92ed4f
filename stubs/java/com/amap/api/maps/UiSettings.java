// Stand-in for the AMap (Gaode) SDK UiSettings (not served on Maven Central), only the members the app calls.
package com.amap.api.maps;

public class UiSettings {
    private int logoBottomMargin;
    private int logoPosition = AMapOptions.LOGO_POSITION_BOTTOM_LEFT;
    private boolean zoomControlsEnabled = true;
    private boolean compassEnabled;
    private boolean scaleControlsEnabled;
    private boolean myLocationButtonEnabled;

    public void setLogoBottomMargin(int logoBottomMargin) {
        this.logoBottomMargin = logoBottomMargin;
    }

    public boolean isZoomControlsEnabled() {
        return zoomControlsEnabled;
    }

    public void setZoomControlsEnabled(boolean zoomControlsEnabled) {
        this.zoomControlsEnabled = zoomControlsEnabled;
    }

    public boolean isCompassEnabled() {
        return compassEnabled;
    }

    public void setCompassEnabled(boolean compassEnabled) {
        this.compassEnabled = compassEnabled;
    }

    public boolean isScaleControlsEnabled() {
        return scaleControlsEnabled;
    }

    public void setScaleControlsEnabled(boolean scaleControlsEnabled) {
        this.scaleControlsEnabled = scaleControlsEnabled;
    }

    public int getLogoPosition() {
        return logoPosition;
    }

    public void setLogoPosition(int logoPosition) {
        this.logoPosition = logoPosition;
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButtonEnabled;
    }

    public void setMyLocationButtonEnabled(boolean myLocationButtonEnabled) {
        this.myLocationButtonEnabled = myLocationButtonEnabled;
    }
}

/*
 * Holds an AMapLocation fix, an Area value and a continuous-location flag side by side. It does no
 * work itself: each getter returns whatever its setter last stored, which is null or false until
 * set.
 */
package com.sysarix.locationkit.bean.district;

import com.amap.api.location.AMapLocation;

public class KyeLocation {

    private AMapLocation aMapLocation;

    private Area area;

    /**
     * This starts as false by Java default. Because the accessors are isContinueLocation and
     * setContinueLocation, accessor-based mappers name the property continueLocation.
     */
    private boolean isContinueLocation;

    public boolean isContinueLocation() {
        return isContinueLocation;
    }

    public void setContinueLocation(boolean continueLocation) {
        isContinueLocation = continueLocation;
    }

    public AMapLocation getaMapLocation() {
        return aMapLocation;
    }

    public void setaMapLocation(AMapLocation aMapLocation) {
        this.aMapLocation = aMapLocation;
    }

    public Area getArea() {
        return area;
    }

    public void setArea(Area area) {
        this.area = area;
    }
}

// Stand-in for the AMap (Gaode) SDK AMapLocationClientOption (not served on Maven Central), only the members the app calls.
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationPurpose {
        SignIn, Transport, Sport
    }

    private AMapLocationPurpose locationPurpose;

    public void setLocationPurpose(AMapLocationPurpose locationPurpose) {
        this.locationPurpose = locationPurpose;
    }
}

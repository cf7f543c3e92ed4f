// Stand-in for the AMap (Gaode) SDK AMapLocation (not served on Maven Central), only the members the app calls.
// A fix is an android.location.Location (as in the SDK) plus AMap's error code and info, location type and address parts.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location implements Cloneable {
    public static final int LOCATION_SUCCESS = 0;
    /** 缺少定位权限 */
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    /** 定位失败：没有可用的定位来源 */
    public static final int ERROR_CODE_FAILURE_NOENOUGHSATELLITES = 13;
    /** 没有定位结果（超时） */
    public static final int ERROR_CODE_FAILURE_LOCATION = 4;
    public static final int LOCATION_TYPE_GPS = 1;
    public static final int LOCATION_TYPE_WIFI = 5;
    public static final int LOCATION_TYPE_CELL = 6;
    public static final int GPS_ACCURACY_GOOD = 1;
    public static final int GPS_ACCURACY_BAD = 0;
    public static final int GPS_ACCURACY_UNKNOWN = -1;
    public static final int TRUSTED_LEVEL_HIGH = 1;
    public static final int TRUSTED_LEVEL_NORMAL = 2;
    public static final int TRUSTED_LEVEL_LOW = 3;
    public static final int TRUSTED_LEVEL_BAD = 4;

    private int errorCode;
    private String errorInfo = "success";
    private int locationType;
    private String address = "";
    private String city = "";
    private String street = "";
    private String streetNum = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    /** A fix as the device's LocationManager reports it. */
    public AMapLocation(Location location) {
        super(location);
        locationType = LocationManagerName.GPS.equals(location.getProvider()) ? LOCATION_TYPE_GPS : LOCATION_TYPE_WIFI;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public int getLocationType() {
        return locationType;
    }

    public void setLocationType(int locationType) {
        this.locationType = locationType;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getStreetNum() {
        return streetNum;
    }

    public void setNumber(String streetNum) {
        this.streetNum = streetNum;
    }

    /** GPS fixes count as good GPS accuracy; fixes from other sources as unknown. */
    public int getGpsAccuracyStatus() {
        return locationType == LOCATION_TYPE_GPS ? GPS_ACCURACY_GOOD : GPS_ACCURACY_UNKNOWN;
    }

    /** Trust from the reported accuracy radius: up to 30 m high, 100 m normal, 500 m low, beyond bad. */
    public int getTrustedLevel() {
        if (errorCode != LOCATION_SUCCESS) {
            return TRUSTED_LEVEL_BAD;
        }
        float accuracy = getAccuracy();
        if (accuracy <= 30) {
            return TRUSTED_LEVEL_HIGH;
        } else if (accuracy <= 100) {
            return TRUSTED_LEVEL_NORMAL;
        } else if (accuracy <= 500) {
            return TRUSTED_LEVEL_LOW;
        }
        return TRUSTED_LEVEL_BAD;
    }

    /** A copy of this fix, AMap's fields included. */
    @Override
    public AMapLocation clone() {
        try {
            return (AMapLocation) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public String toString() {
        return "AMapLocation{errorCode=" + errorCode + ", errorInfo=" + errorInfo + ", latitude=" + getLatitude()
                + ", longitude=" + getLongitude() + ", locationType=" + locationType + ", address=" + address + "}";
    }

    private static final class LocationManagerName {
        static final String GPS = "gps";
    }

    private String poiName;

    public String getPoiName() {
        return poiName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }
}

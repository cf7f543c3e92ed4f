package com.sysarix.android.app.site;

/**
 * Vehicle type text for the player header.
 */
public class VehicleTypeUtil {

    /**
     * The vehicle type as the vehicle-video console (VMS) names it; the pages hand the player the
     * type's name, shown as it is ("" when there is none).
     */
    public static String getCarTypeV2ForVMS(String vehicleType) {
        return vehicleType == null ? "" : vehicleType.trim();
    }
}

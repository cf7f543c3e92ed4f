/*
 * Single-field data object for message 6001, carrying a location count that reads 0 until set.
 */
package com.sysarix.locationkit.bean.message;

public class Receive6001 {

    private int locationCount;

    public int getLocationCount() {
        return locationCount;
    }

    public void setLocationCount(int locationCount) {
        this.locationCount = locationCount;
    }
}

/*
 * Request naming one vehicle; the constructor copies the same plate into both carNumbers and
 * plateNumber.
 */
package com.sysarix.android.app.site.data.net.req;

public class LastPlaceByCarNOsReqInfo {
    private String plateNumber;

    public LastPlaceByCarNOsReqInfo(String plateNumber) {
        this.carNumbers = plateNumber;
        this.plateNumber = plateNumber;
    }

    private String carNumbers;

    public String getCarNumbers() {
        return carNumbers;
    }

    /**
     * Each setter changes only its own field, so after one is called the two values can differ.
     */
    public void setCarNumbers(String carNumbers) {
        this.carNumbers = carNumbers;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }
}

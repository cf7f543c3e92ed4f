// Stands in for the Baidu Location SDK (com.baidu.location, not served): a location client's settings.
package com.baidu.location;

public class LocationClientOption {
    private int scanSpan;

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public int getScanSpan() {
        return scanSpan;
    }
}

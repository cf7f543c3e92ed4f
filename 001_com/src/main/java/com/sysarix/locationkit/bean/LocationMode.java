/*
 * Holds independent boolean switches with defaults. Every switch starts true except
 * personLocationUP, which starts false. Getters and setters store and return values with no
 * validation and no synchronization, and no setter checks how the switches combine.
 */
package com.sysarix.locationkit.bean;

/**
 * @Describe 定位模式
 */

public class LocationMode {

    private boolean mqtt = true;
    private boolean database = true;
    private boolean http = true;
    private boolean broadcast = true;
    private boolean jobCenter = true;
    private boolean catchLocation = true;
    private boolean statistics = true;
    /**
     * The only switch that is off by default, so it must be turned on explicitly with
     * setPersonLocationUP(true).
     */
    private boolean personLocationUP = false;

    /**
     * Each accessor pair touches only its own field, so changing one switch never affects another.
     */
    public boolean isPersonLocationUP() {
        return personLocationUP;
    }

    public void setPersonLocationUP(boolean personLocationUP) {
        this.personLocationUP = personLocationUP;
    }

    public boolean isStatistics() {
        return statistics;
    }

    public void setStatistics(boolean statistics) {
        this.statistics = statistics;
    }

    public boolean isCatchLocation() {
        return catchLocation;
    }

    public void setCatchLocation(boolean catchLocation) {
        this.catchLocation = catchLocation;
    }

    public boolean isMqtt() {
        return mqtt;
    }

    public void setMqtt(boolean mqtt) {
        this.mqtt = mqtt;
    }

    public boolean isDatabase() {
        return database;
    }

    public void setDatabase(boolean database) {
        this.database = database;
    }

    public boolean isHttp() {
        return http;
    }

    public void setHttp(boolean http) {
        this.http = http;
    }

    public boolean isBroadcast() {
        return broadcast;
    }

    public void setBroadcast(boolean broadcast) {
        this.broadcast = broadcast;
    }

    public boolean isJobCenter() {
        return jobCenter;
    }

    public void setJobCenter(boolean jobCenter) {
        this.jobCenter = jobCenter;
    }
}

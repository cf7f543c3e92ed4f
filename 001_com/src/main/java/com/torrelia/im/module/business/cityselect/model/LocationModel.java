package com.torrelia.im.module.business.cityselect.model;

/**
 * One city of the city list: its name, pinyin, whether it is a hot city ("1") and the letter it is
 * filed under.
 */
public class LocationModel {
    private String cityName;
    private String pingYing;
    private String isHot;
    private String sortLetters;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getPingYing() {
        return pingYing;
    }

    public void setPingYing(String pingYing) {
        this.pingYing = pingYing;
    }

    public String getIsHot() {
        return isHot;
    }

    public void setIsHot(String isHot) {
        this.isHot = isHot;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}

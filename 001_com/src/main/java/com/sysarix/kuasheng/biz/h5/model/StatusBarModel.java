/*
 * Carries a single status bar height as an int, set at construction and changeable through the
 * setter.
 */
package com.sysarix.kuasheng.biz.h5.model;

public class StatusBarModel {
    private int statusBarHeight;

    public StatusBarModel(int statusBarHeight) {
        this.statusBarHeight = statusBarHeight;
    }

    public int getStatusBarHeight() {
        return statusBarHeight;
    }

    public void setStatusBarHeight(int statusBarHeight) {
        this.statusBarHeight = statusBarHeight;
    }
}

package com.sysarix.navilibrary.bean;

/**
 * One route result of the overall request.
 */
public class ResultDataItem {
    private Route route;

    public Route getRoute() {
        return route;
    }

    public void setRoute(Route route) {
        this.route = route;
    }
}

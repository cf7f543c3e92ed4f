package com.sysarix.navilibrary.bean;

import java.util.List;

/**
 * A route of the overall request: its paths and its waypoints, "lon,lat" pairs separated by ";".
 */
public class Route {
    private List<ResultPath> paths;
    private String waypoints;

    public List<ResultPath> getPaths() {
        return paths;
    }

    public void setPaths(List<ResultPath> paths) {
        this.paths = paths;
    }

    public String getWaypoints() {
        return waypoints;
    }

    public void setWaypoints(String waypoints) {
        this.waypoints = waypoints;
    }
}

package com.sysarix.navilibrary.bean;

import java.util.List;

/**
 * Answer of the route planning request: data.route.paths, each path with its distance (metres),
 * duration (seconds), tolls (yuan) and steps, each step with its polyline of "lon,lat" points
 * separated by ";".
 */
public class RouteResultBean {
    private int code;
    private String msg;
    private RouteData data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public RouteData getData() {
        return data;
    }

    public void setData(RouteData data) {
        this.data = data;
    }

    public static class RouteData {
        private Route route;

        public Route getRoute() {
            return route;
        }

        public void setRoute(Route route) {
            this.route = route;
        }

        public static class Route {
            private List<Paths> paths;

            public List<Paths> getPaths() {
                return paths;
            }

            public void setPaths(List<Paths> paths) {
                this.paths = paths;
            }

            public static class Paths {
                private double distance;
                private double duration;
                private double tolls;
                private List<Steps> steps;

                public double getDistance() {
                    return distance;
                }

                public void setDistance(double distance) {
                    this.distance = distance;
                }

                public double getDuration() {
                    return duration;
                }

                public void setDuration(double duration) {
                    this.duration = duration;
                }

                public double getTolls() {
                    return tolls;
                }

                public void setTolls(double tolls) {
                    this.tolls = tolls;
                }

                public List<Steps> getSteps() {
                    return steps;
                }

                public void setSteps(List<Steps> steps) {
                    this.steps = steps;
                }

                public static class Steps {
                    private String polyline;

                    public String getPolyline() {
                        return polyline;
                    }

                    public void setPolyline(String polyline) {
                        this.polyline = polyline;
                    }
                }
            }
        }
    }
}

/*
 * One candidate line inside a GaStationsReq: start and end points, optional path points, a
 * strategy code that defaults to 9, and toll, distance and time weights that default to 0. Every
 * accessor stores and returns values with no range checks, so getStrategy returns whatever was
 * last set.
 */
package com.sysarix.navilibrary.bean;

import java.util.List;

/**
 * 加油站请求路线信息
 */
public class GasLineReq {
    private NaviPoint startPoint;
    private NaviPoint endPoint;
    /**
     * Null until set. Empty and null are not told apart here.
     */
    private List<NaviPoint> pathList;
    private int strategy = 9;// Strategy	 默认9

    /**
     * tollsRate	 费用比重 默认0
     * disRate	 距离比重 默认0
     * durRate	 时间比重 默认0
     */
    private int tollsRate = 0;
    private int disRate = 0;
    private int durRate = 0;

    public NaviPoint getStartPoint() {
        return startPoint;
    }

    public void setStartPoint(NaviPoint startPoint) {
        this.startPoint = startPoint;
    }

    public NaviPoint getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(NaviPoint endPoint) {
        this.endPoint = endPoint;
    }

    public List<NaviPoint> getPathList() {
        return pathList;
    }

    public void setPathList(List<NaviPoint> pathList) {
        this.pathList = pathList;
    }

    public int getStrategy() {
        return strategy;
    }

    public void setStrategy(int strategy) {
        this.strategy = strategy;
    }

    public int getTollsRate() {
        return tollsRate;
    }

    public void setTollsRate(int tollsRate) {
        this.tollsRate = tollsRate;
    }

    public int getDisRate() {
        return disRate;
    }

    public void setDisRate(int disRate) {
        this.disRate = disRate;
    }

    public int getDurRate() {
        return durRate;
    }

    public void setDurRate(int durRate) {
        this.durRate = durRate;
    }
}

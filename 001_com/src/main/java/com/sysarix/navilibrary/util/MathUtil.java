/*
 * Finds where a point drops perpendicularly onto a line, treating latitude as x and longitude as y
 * on a flat plane.
 */
package com.sysarix.navilibrary.util;

import com.sysarix.navilibrary.bean.NaviPoint;

public class MathUtil {

    /**
     * 垂线点
     */
    public static NaviPoint calcFoot(NaviPoint currentPoint, NaviPoint startPoint, NaviPoint endPoint) {
        double x = startPoint.getLat();
        double y = startPoint.getLon();
        double x1 = endPoint.getLat();
        double y1 = endPoint.getLon();
        double x0 = currentPoint.getLat();
        double y0 = currentPoint.getLon();
        double x2, y2;
        double dx = x - x1;
        double dy = y - y1;
        // Foot lies on the infinite line: start (0,0), end (2,0), current (1,1) give k=-0.5, foot
        // (1,0). Equal start and end give 0/0, so NaN.
        double k = ((x0 - x) * dx + (y0 - y) * dy) / (dx * dx + dy * dy);
        x2 = x + dx * k;
        y2 = y + k * dy;

        NaviPoint foot = new NaviPoint("", x2, y2);
        return foot;
    }
}

/*
 * Serializable report result: an authorized-user total and an access total as ints, and an access
 * percentage as a double. Setters store any value as given; nothing here derives the percentage
 * from the totals or keeps the three consistent.
 */
package com.sysarix.kusheng.func.statisticreport.model;

import java.io.Serializable;

public class ReportResInfo implements Serializable {
//        "authTotal"      授权总人数
//        "accessTotal"    访问总数
//        "accessPercent"  访问占比

    private int authTotal;
    private int accessTotal;
    private double accessPercent;

    public int getAuthTotal() {
        return authTotal;
    }

    public void setAuthTotal(int authTotal) {
        this.authTotal = authTotal;
    }

    public int getAccessTotal() {
        return accessTotal;
    }

    public void setAccessTotal(int accessTotal) {
        this.accessTotal = accessTotal;
    }

    public double getAccessPercent() {
        return accessPercent;
    }

    public void setAccessPercent(double accessPercent) {
        this.accessPercent = accessPercent;
    }
}

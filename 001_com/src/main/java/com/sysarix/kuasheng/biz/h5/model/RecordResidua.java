/*
 * Holds one residual time value, kept as a string exactly as given, with no parsing or checking.
 */
package com.sysarix.kuasheng.biz.h5.model;

public class RecordResidua {
    private String  residualTime;

    public RecordResidua(String residualTime) {
        this.residualTime = residualTime;
    }

    public String getResidualTime() {
        return residualTime;
    }

    public void setResidualTime(String residualTime) {
        this.residualTime = residualTime;
    }
}

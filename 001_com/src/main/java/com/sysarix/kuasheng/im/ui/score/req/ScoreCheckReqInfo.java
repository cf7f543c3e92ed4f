/*
 * Holds one employee number, given to the constructor and replaceable through its setter; the
 * class adds no other state to BaseModel.
 */
package com.sysarix.kuasheng.im.ui.score.req;

import com.sysarix.kuasheng.common.ui.model.BaseModel;

public class ScoreCheckReqInfo extends BaseModel {
    private String toEmployeeNumber;

    public ScoreCheckReqInfo(String toEmployeeNumber) {
        this.toEmployeeNumber = toEmployeeNumber;
    }

    public String getToEmployeeNumber() {
        return toEmployeeNumber;
    }

    public void setToEmployeeNumber(String toEmployeeNumber) {
        this.toEmployeeNumber = toEmployeeNumber;
    }
}

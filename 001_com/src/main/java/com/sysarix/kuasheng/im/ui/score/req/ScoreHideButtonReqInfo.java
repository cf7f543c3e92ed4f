/*
 * Holds one employee number, given to the constructor and replaceable through its setter; it has
 * the same shape as ScoreCheckReqInfo but is a separate type.
 */
package com.sysarix.kuasheng.im.ui.score.req;

import com.sysarix.kuasheng.common.ui.model.BaseModel;

public class ScoreHideButtonReqInfo extends BaseModel {
    private String toEmployeeNumber;

    public ScoreHideButtonReqInfo(String toEmployeeNumber) {
        this.toEmployeeNumber = toEmployeeNumber;
    }

    public String getToEmployeeNumber() {
        return toEmployeeNumber;
    }

    public void setToEmployeeNumber(String toEmployeeNumber) {
        this.toEmployeeNumber = toEmployeeNumber;
    }
}

/*
 * Carries one employee number in a public field set by the only constructor, with no accessors.
 */
package com.sysarix.kuasheng.im.ui.score.req;

import com.sysarix.kuasheng.common.ui.model.BaseModel;

public class ScoreGetAppraiseStaticsReqInfo extends BaseModel {
    public String employeeNumber;

    public ScoreGetAppraiseStaticsReqInfo(String employeeNumber) {
        this.employeeNumber = employeeNumber;
    }
}

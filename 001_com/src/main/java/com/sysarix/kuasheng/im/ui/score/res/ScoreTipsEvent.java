/*
 * Bundles a hide flag, one ScorePushInfo, a session id and a team flag into one event object with
 * getters and setters.
 */
package com.sysarix.kuasheng.im.ui.score.res;

import com.sysarix.kuasheng.common.ui.model.BaseModel;
import com.sysarix.kuasheng.im.ui.score.req.ScorePushInfo;

/**
 * 描述:   提示悬浮按钮事件消息
 */
public class ScoreTipsEvent extends BaseModel {
    /**
     * isHide starts false until setHide is called.
     */
    private boolean isHide;
    private ScorePushInfo info;
    /**
     * The session id is boxed and stays null until it is set; the team flag starts false.
     */
    private Long mSessionId;
    private boolean mISTeam = false;

    public boolean isHide() {
        return isHide;
    }

    public void setHide(boolean hide) {
        isHide = hide;
    }

    public ScorePushInfo getInfo() {
        return info;
    }

    public void setInfo(ScorePushInfo info) {
        this.info = info;
    }

    public Long getSessionId() {
        return mSessionId;
    }

    public void setSessionId(Long sessionId) {
        mSessionId = sessionId;
    }

    public boolean isISTeam() {
        return mISTeam;
    }

    public void setISTeam(boolean ISTeam) {
        mISTeam = ISTeam;
    }
}

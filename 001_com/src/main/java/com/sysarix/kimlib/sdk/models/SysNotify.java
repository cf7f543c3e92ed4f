package com.sysarix.kimlib.sdk.models;

import java.io.Serializable;

/**
 * A custom system notification sent through the core; body is the JSON payload and cmd
 * its command number.
 */
public class SysNotify implements Serializable {

    private String body;                  // 通知内容
    private String cmd;                   // 命令号
    private long sessionId;               // 会话id
    private int sessionType;              // 会话类型
    private int systemType;               // 系统类型

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public long getSessionId() {
        return sessionId;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public int getSessionType() {
        return sessionType;
    }

    public void setSessionType(int sessionType) {
        this.sessionType = sessionType;
    }

    public int getSystemType() {
        return systemType;
    }

    public void setSystemType(int systemType) {
        this.systemType = systemType;
    }
}

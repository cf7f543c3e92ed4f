package com.google.android.play.core.splitinstall;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * One update of a split-install session, built from the bundle the service fills ("session_id",
 * "status", "error_code", "module_names"), with a message the service may add.
 */
public class SplitInstallSessionState {
    private final int sessionId;
    private final int status;
    private final int errorCode;
    private final List<String> moduleNames;
    private String msg;

    private SplitInstallSessionState(int sessionId, int status, int errorCode, List<String> moduleNames) {
        this.sessionId = sessionId;
        this.status = status;
        this.errorCode = errorCode;
        this.moduleNames = moduleNames;
    }

    public static SplitInstallSessionState createFrom(Bundle bundle) {
        ArrayList<String> names = bundle.getStringArrayList("module_names");
        return new SplitInstallSessionState(bundle.getInt("session_id"), bundle.getInt("status"),
                bundle.getInt("error_code"), names != null ? names : new ArrayList<String>());
    }

    public int sessionId() { return sessionId; }

    public int status() { return status; }

    public int errorCode() { return errorCode; }

    public List<String> moduleNames() { return new ArrayList<>(moduleNames); }

    public void setMsg(String msg) { this.msg = msg; }

    public String getMsg() { return msg; }

    @Override
    public String toString() {
        return "SplitInstallSessionState{sessionId=" + sessionId + ", status=" + status + ", errorCode=" + errorCode
                + ", moduleNames=" + moduleNames + ", msg=" + msg + "}";
    }
}

/*
 * Serializable holder for two lists of AppNotifyBean, newApp and apply. The fields have no
 * initializer, so each list is null rather than empty until it is set, and a reader must check for
 * null before iterating.
 */
package com.sysarix.kuasheng.workbench.net.res;

import com.sysarix.kuasheng.workbench.model.AppNotifyBean;

import java.io.Serializable;
import java.util.List;

public class WorkAppsNotifyMode implements Serializable {
    List<AppNotifyBean> newApp;
    List<AppNotifyBean> apply;

    public List<AppNotifyBean> getNewApp() {
        return newApp;
    }

    public void setNewApp(List<AppNotifyBean> newApp) {
        this.newApp = newApp;
    }

    public List<AppNotifyBean> getApply() {
        return apply;
    }

    public void setApply(List<AppNotifyBean> apply) {
        this.apply = apply;
    }
}

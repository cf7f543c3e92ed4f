package com.sysarix.kuasheng.workbench.model;

import java.io.Serializable;

/**
 * One app notice of WorkAppsNotifyMode (newApp or apply list): the app it is about and the
 * record reported as shown; type 0 is a newly released app.
 */
public class AppNotifyBean implements Serializable {
    private int recordId;
    private int type;
    private String img;
    private String appName;
    private String menuCode;

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getMenuCode() {
        return menuCode;
    }

    public void setMenuCode(String menuCode) {
        this.menuCode = menuCode;
    }
}

/*
 * Records one app use as an int app id, a long use time and a flag for whether the entry still has
 * to be uploaded. equals and hashCode use only appId. In a HashSet or a List.contains check, two
 * uses of the same app at different times therefore count as the same item.
 */
package com.sysarix.kuasheng.workbench.model;

import java.io.Serializable;
import java.util.Objects;

public class RecentUseAppItem implements Serializable {
    public static final int UPLOAD_NEED = 1;
    public static final int UPLOAD_NEED_NOT = 0;
    private int appId;
    private long useDate;
    /**
     * Starts as UPLOAD_NEED_NOT (0), as does the one-argument constructor. Only the three-argument
     * constructor or the setter can give UPLOAD_NEED (1).
     */
    private int needUpload = UPLOAD_NEED_NOT;

    public RecentUseAppItem() {
    }

    public RecentUseAppItem(int appId, long useDate, int needUpload) {
        this.appId = appId;
        this.useDate = useDate;
        this.needUpload = needUpload;
    }

    public RecentUseAppItem(int appId) {
        this.appId = appId;
        // The use time is the construction moment in epoch milliseconds.
        this.useDate = System.currentTimeMillis();
        this.needUpload = UPLOAD_NEED_NOT;
    }

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public long getUseDate() {
        return useDate;
    }

    public void setUseDate(long useDate) {
        this.useDate = useDate;
    }

    public int getNeedUpload() {
        return needUpload;
    }

    public void setNeedUpload(int needUpload) {
        this.needUpload = needUpload;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        if (!(obj instanceof RecentUseAppItem)) return false;
        RecentUseAppItem item = (RecentUseAppItem) obj;
        // useDate and needUpload are ignored, so appId 7 used at 1000 and appId 7 used at 2000
        // compare equal. hashCode hashes the same single field, which keeps the two methods
        // consistent.
        return this.getAppId() == item.appId;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.getAppId());
    }

    @Override
    public String toString() {
        return "RecentUseAppItem{appId:" + appId + ", useDate:" + useDate + ", needUpload:" + needUpload + "}";
    }
}

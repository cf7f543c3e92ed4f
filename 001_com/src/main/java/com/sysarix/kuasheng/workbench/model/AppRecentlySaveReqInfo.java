/*
 * Wraps a list of app-usage entries, each pairing an int app id with a long use time, in a
 * Serializable request body. The constructor and setter keep the caller's list reference as it is,
 * so later edits to that list show up here, and a null list stays null.
 */
package com.sysarix.kuasheng.workbench.model;

import java.io.Serializable;
import java.util.List;

public class AppRecentlySaveReqInfo implements Serializable {
    private List<KsApplicationRecentlyListBean> ksApplicationRecentlyList;

    public AppRecentlySaveReqInfo(List<KsApplicationRecentlyListBean> ksApplicationRecentlyList) {
        this.ksApplicationRecentlyList = ksApplicationRecentlyList;
    }

    public List<KsApplicationRecentlyListBean> getKsApplicationRecentlyList() {
        return ksApplicationRecentlyList;
    }

    public void setKsApplicationRecentlyList(List<KsApplicationRecentlyListBean> ksApplicationRecentlyList) {
        this.ksApplicationRecentlyList = ksApplicationRecentlyList;
    }

    /**
     * One usage entry. The only constructor takes both values, so every entry starts with an app
     * id and a use time.
     */
    public static class KsApplicationRecentlyListBean implements Serializable {
        private int appId;
        /**
         * A long is wide enough for a millisecond epoch time.
         */
        private long useDate;

        public KsApplicationRecentlyListBean(int appId, long useDate) {
            this.appId = appId;
            this.useDate = useDate;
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
    }
}

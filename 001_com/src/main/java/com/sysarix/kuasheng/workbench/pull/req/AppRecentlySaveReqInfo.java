/*
 * Request body listing recently used apps to save, wrapping a list of entries that each pair an
 * app id with a use date. It has the same shape as AppBatchSaveReqInfo, but its nested bean adds
 * the use date field.
 */
package com.sysarix.kuasheng.workbench.pull.req;

import com.sysarix.kuasheng.common.ui.model.BaseModel;

import java.util.List;

public class AppRecentlySaveReqInfo extends BaseModel {
    /**
     * ksApplicationRecentlyList : [{"appId":61,"useDate":0},{"appId":62,"useDate":0}]
     */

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

    public static class KsApplicationRecentlyListBean extends BaseModel {
        /**
         * appId : 61
         * useDate : 0
         */

        private int appId;
        /**
         * A long, unlike the int appId; the sample body sends 0 here.
         */
        private long useDate;

        /**
         * Both values must be supplied to build an entry, since the only constructor takes them
         * both.
         */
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

/*
 * Request body listing app ids to save in one batch. The outer model wraps a list of beans, and
 * each bean holds only an int appId, matching the sample shape in the field comment. Both classes
 * extend BaseModel and expose plain getters and setters.
 */
package com.sysarix.kuasheng.workbench.pull.req;

import com.sysarix.kuasheng.common.ui.model.BaseModel;

import java.util.List;

public class AppBatchSaveReqInfo extends BaseModel {
    /**
     * ksApplicationRecentlyList : [{"appId":61},{"appId":62}]
     */

    private List<KsApplicationRecentlyListBean> ksApplicationRecentlyList;

    /**
     * Stores the list reference as passed, so later changes to that list show up in this request.
     */
    public AppBatchSaveReqInfo(List<KsApplicationRecentlyListBean> ksApplicationRecentlyList) {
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
         */

        private int appId;

        public KsApplicationRecentlyListBean(int appId) {
            this.appId = appId;
        }

        public int getAppId() {
            return appId;
        }

        public void setAppId(int appId) {
            this.appId = appId;
        }
    }
}

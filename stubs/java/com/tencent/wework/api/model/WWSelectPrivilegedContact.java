// Stands in for the WeCom (WeWork) open SDK's WWSelectPrivilegedContact (not served): the WeCom app's contact picker,
// asked with the contacts already chosen, answering with the open ids picked and their ticket.
package com.tencent.wework.api.model;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class WWSelectPrivilegedContact {
    public static class Req extends BaseMessage {
        public String appId;
        public String loginOpenUserid;
        public String schema;
        public ArrayList<String> selectedOpenUserIds;

        @Override
        public Bundle toBundle() {
            Bundle bundle = super.toBundle();
            bundle.putString("_wwapi_appid", appId);
            bundle.putString("_wwapi_login_open_userid", loginOpenUserid);
            bundle.putString("_wwapi_schema", schema);
            bundle.putStringArrayList("_wwapi_selected_open_userids", selectedOpenUserIds);
            return bundle;
        }
    }

    public static class Resp extends WWBaseRespMessage {
        public String selectedTicket;
        public List<String> openUserIdList = new ArrayList<>();
    }
}

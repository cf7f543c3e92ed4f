// Stands in for the WeCom (WeWork) open SDK's WWAuthMessage (not served): a sign-in request to the WeCom
// app and its answer (the code to sign in with, or an error).
package com.tencent.wework.api.model;

import android.os.Bundle;

import java.util.ArrayList;

public class WWAuthMessage {
    public static class Req extends BaseMessage {
        public String sch;
        public String appId;
        public String agentId;
        public String state;
        public ArrayList<String> scopes;

        @Override
        public Bundle toBundle() {
            Bundle bundle = super.toBundle();
            bundle.putString("_wwapi_sch", sch);
            bundle.putString("_wwapi_appid", appId);
            bundle.putString("_wwapi_agentid", agentId);
            bundle.putString("_wwapi_state", state);
            bundle.putStringArrayList("_wwapi_scopes", scopes);
            return bundle;
        }
    }

    public static class Resp extends WWBaseRespMessage {
        public String code;
        public String state;
    }
}

package com.torrelia.im.module.business.shake.api;

import com.torrelia.im.application.KyeApplication;
import com.torrelia.im.module.business.shake.bean.ShakeActivityBean;
import com.torrelia.im.module.publicmodel.UserInfoV2;
import com.torrelia.im.network.network.RequestBuilder;
import com.torrelia.im.network.network.ResponseCallback;
import com.torrelia.im.network.network.ResponseType;

import java.util.HashMap;

public class ShakeApi {
    public static void requestActivity(ResponseCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        UserInfoV2 userInfo = KyeApplication.getInstance().getUserInfoV2();
        params.put("phone", userInfo == null ? null : userInfo.getPrivateMobile());
        RequestBuilder builder = RequestBuilder.create();
        builder.apiMethod = "activity.inner.red_innerActivity";
        builder.withDefaults().params(params);
        builder.responseType = ResponseType.RESULT_JAVA_BEAN;
        builder.resultClass = ShakeActivityBean.class;
        builder.async = true;
        builder.execute(callback);
    }
}

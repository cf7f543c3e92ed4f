package com.torrelia.im.utils;

import com.torrelia.im.application.KyeApplication;
import com.torrelia.im.module.business.qrcodelogin.api.ServerAddress;
import com.torrelia.im.module.callback.UserInfoCallback;
import com.torrelia.im.module.publicmodel.UserInfoV2;
import com.torrelia.im.network.network.RequestBuilder;
import com.torrelia.im.network.network.ResponseCallback;
import com.torrelia.im.network.network.ResponseType;

import im.yixin.b.qiye.model.dao.preferences.FNPreferences;

/**
 * Loads the signed-in employee's HR details from the gateway (hr.remoteEmployee.get by employee
 * number, as the developer login does) and keeps them in the application and the ad cache.
 */
public class UserInfoLoader {
    private static final UserInfoLoader instance = new UserInfoLoader();

    /** whether the details have been loaded in this process */
    public boolean loaded;
    /** whether the work tab has the employee's details */
    public boolean employeeInfoLoaded;

    public static UserInfoLoader getInstance() {
        return instance;
    }

    public void load(final UserInfoCallback callback) {
        RequestBuilder builder = RequestBuilder.create();
        builder.method = "hr.remoteEmployee.get";
        RequestBuilder request = builder.prepare();
        request.needSign = true;
        request.url = ServerAddress.getBaseUrl(true) + "router/rest/";
        RequestBuilder paramsRequest = request.param("employeeNumber", FNPreferences.APPACCOUNT.getString(null));
        paramsRequest.withToken = true;
        paramsRequest.responseType = ResponseType.RESULT_JAVA_BEAN;
        paramsRequest.beanClass = UserInfoV2.class;
        paramsRequest.execute(new ResponseCallback() {
            @Override
            public void onResponse(Object result, int responseCode, String responseMsg) {
                UserInfoV2 userInfoV2 = (UserInfoV2) result;
                loaded = true;
                KyeApplication.getInstance().setUserInfoV2(userInfoV2);
                AdCache.saveUserInfoV2(userInfoV2);
                if (callback != null) {
                    callback.onUserInfo(userInfoV2);
                }
            }

            @Override
            public void onFailure(int responseCode, String errorMsg) {
                if (callback != null) {
                    callback.onUserInfo(null);
                }
            }
        });
    }
}

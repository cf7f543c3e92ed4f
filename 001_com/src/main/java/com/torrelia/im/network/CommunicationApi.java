package com.torrelia.im.network;

import com.sysarix.kuasheng.api.IUserService;
import com.sysarix.kuasheng.router.PluginService;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sysarix.lib.util.DeviceUtils;
import com.torrelia.im.application.KyeApplication;
import com.torrelia.im.module.business.qrcodelogin.api.ServerAddress;
import com.torrelia.im.network.network.RequestBuilder;
import com.torrelia.im.network.network.ResponseCallback;
import com.torrelia.im.network.network.ResponseType;

import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.module.friend.model.ApplyFriendStatusModel;
import im.yixin.b.qiye.module.friend.model.CommunicationModel;
import im.yixin.b.qiye.module.friend.model.CommunicationRequestModel;
import im.yixin.b.qiye.model.dao.preferences.FNPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The older app's calls of the company gateway from its shell: the version check; and the member (VIP) check, which
 * the app's user service answers (code 1: a member) and KyeApplication keeps; and telling the server the user has
 * seen the friend applications (the new-friend red dot let go); and the friend application between two employees
 * (the applications' search, as the app's contacts search them: the first row, null when there is none); and the
 * communication check of colleagues (which of them the user may not talk to freely: a CommunicationModel whose data
 * lists them), under each name the screens call it by.
 */
public class CommunicationApi {

    /** Asks whether this employee's app needs a newer version; the callback, when given, gets the answer. */
    public static void request(ResponseCallback callback) {
        KyeApplication app = KyeApplication.getInstance();
        RequestBuilder request = RequestBuilder.create().prepare();
        request.method = "kuasheng.versionManage.isUpdateByEmployeeNumberAndTypeV2";
        request.url = ServerAddress.getBaseUrl(true) + "router/rest/";
        request.withToken = true;
        Map<String, Object> params = new HashMap<>();
        params.put("type", 1);
        params.put("versionNumber", DeviceUtils.getVersionName(app));
        params.put("versionCode", DeviceUtils.getVersionCode(app));
        params.put("employeeNumber", FNPreferences.APPACCOUNT.getString(null));
        params.put("deviceId", com.torrelia.im.utils.DeviceUtils.getDeviceId());
        params.put("activeCheck", 0);
        request.params(params);
        request.execute(callback != null ? callback : new ResponseCallback() {
            @Override
            public void onResponse(Object result, int responseCode, String responseMsg) {
            }

            @Override
            public void onFailure(int responseCode, String errorMsg) {
            }
        });
    }

    public static void send(ResponseCallback callback) {
        request(callback);
    }

    public static void checkVip(ResponseCallback callback) {
        boolean vip = PluginService.getService(IUserService.class).isVip();
        KyeApplication.getInstance().setVip(vip);
        callback.onResponse(null, vip ? 1 : 0, "");
    }

    public static void notifyUnreadChanged() {
        RequestBuilder request = RequestBuilder.create().prepare();
        request.method = "kuasheng.ksEmployeeFriendApply.updateIsReadByEmployeeNumber";
        request.withToken = true;
        Map<String, Object> params = new HashMap<>();
        params.put("beEmployeeNumber", AccountHelper.getJobNo());
        request.params(params);
        request.execute(new ResponseCallback() {
            @Override
            public void onResponse(Object result, int responseCode, String responseMsg) {
            }

            @Override
            public void onFailure(int responseCode, String errorMsg) {
            }
        });
    }

    public static void getFriendStatus(String employeeNumber, String beEmployeeNumber, final ResponseCallback callback) {
        RequestBuilder request = RequestBuilder.create().prepare();
        request.method = "kuasheng.ksEmployeeFriendApply.search";
        request.withToken = true;
        Map<String, Object> vo = new HashMap<>();
        vo.put("employeeNumber", employeeNumber);
        vo.put("beEmployeeNumber", beEmployeeNumber);
        Map<String, Object> params = new HashMap<>();
        params.put("page", 1);
        params.put("pageSize", 1);
        params.put("Vo", vo);
        request.params(params);
        request.execute(new ResponseCallback() {
            @Override
            public void onResponse(Object result, int responseCode, String responseMsg) {
                JSONObject page = result == null ? null : JSON.parseObject((String) result);
                JSONArray rows = page == null ? null : page.getJSONArray("rows");
                ApplyFriendStatusModel model = rows == null || rows.isEmpty() ? null
                        : rows.getJSONObject(0).toJavaObject(ApplyFriendStatusModel.class);
                callback.onResponse(model, responseCode, responseMsg);
            }

            @Override
            public void onFailure(int responseCode, String errorMsg) {
                callback.onFailure(responseCode, errorMsg);
            }
        });
    }

    public static void checkCommunication(ResponseCallback callback, ArrayList<CommunicationRequestModel> list) {
        RequestBuilder request = RequestBuilder.create().prepare();
        request.method = "kuasheng.ksEmployeeFriend.checkCommunication";
        request.withToken = true;
        request.responseType = ResponseType.NORMAL_JAVABEAN;
        request.beanClass = CommunicationModel.class;
        Map<String, Object> params = new HashMap<>();
        params.put("employeeNumber", AccountHelper.getJobNo());
        params.put("list", list);
        request.params(params);
        request.execute(callback);
    }

    public static void requestCommunication(ResponseCallback callback, ArrayList<CommunicationRequestModel> list) {
        checkCommunication(callback, list);
    }

    public static void checkCommunicationPermission(ResponseCallback callback, String jobNo) {
        CommunicationRequestModel model = new CommunicationRequestModel();
        model.setEmployeeNumber(jobNo);
        ArrayList<CommunicationRequestModel> list = new ArrayList<>();
        list.add(model);
        checkCommunication(callback, list);
    }

    public static void queryCommunication(ResponseCallback callback, String jobNo) {
        checkCommunicationPermission(callback, jobNo);
    }
}

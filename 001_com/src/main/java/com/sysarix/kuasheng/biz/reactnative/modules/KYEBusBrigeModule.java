/*
 * Passes data between JS, other app modules and the business layer. setBusPushInfo parses a JSON
 * request, records the caller's callback and its hash code in the ReactDataManager singleton, and
 * hands desModule and the raw request to IWorkService.startWorkApp; a later setBusBackInfo
 * delivers one reply to that recorded callback. A reply passes only while the callback's hash is
 * in the set, and delivering it removes the hash. getBusInfo and getBusInfoSync hand out the push
 * info stored for this instance's moduleId and clear it once read.
 */
package com.sysarix.kuasheng.biz.reactnative.modules;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.sysarix.kuasheng.api.IH5Service;
import com.sysarix.kuasheng.biz.reactnative.ReactDataManager;
import com.sysarix.kuasheng.common.kit.util.ToastUtil;
import com.sysarix.kuasheng.module.api.IWorkService;
import com.sysarix.kuasheng.router.PluginService;

import org.json.JSONObject;

/**
 * 搬运第三方APP数据
 * Desc: js来的信息传给RN的caller/业务层
 */
public class KYEBusBrigeModule extends ReactContextBaseJavaModule {


    private String moduleId = "";

    /**
     * moduleId selects which stored push info getBusInfo and getBusInfoSync read and clear.
     */
    public KYEBusBrigeModule(ReactApplicationContext context, String moduleId) {
        super(context);
        this.moduleId = moduleId;
        ARouter.getInstance().inject(this);
    }

    @ReactMethod
    public void setBusPushInfo(String value, Callback callback) {
        try {
            JSONObject jsonObject = new JSONObject(value);
            // getString throws when desModule is missing, which lands in replyError; a present but
            // empty value instead shows a warning toast.
            String desModule = jsonObject.getString("desModule");
            /**
             * 把callback 维护到ReactDataManager
             */
            ReactDataManager.getInstance().setmCallback(callback);
            // Registering the hash is what lets setBusBackInfo accept the reply: a callback with
            // hash 7 adds 7, and a reply is delivered only while 7 remains in the set.
            ReactDataManager.getInstance().mCallBackHasCodeSet.add(callback.hashCode());

            if (!TextUtils.isEmpty(desModule)) {
                PluginService.getService(IWorkService.class).startWorkApp(desModule, value);
            } else {
                ToastUtil.showWarn("模块ID不能为空");
            }
        } catch (Exception e) {
            e.printStackTrace();
            replyError(callback, e);
        }
    }


    /**
     * Follows the same path as setBusPushInfo: same parsing, callback registration and module
     * launch.
     */
    @ReactMethod
    public void setBusPushInfoGoToApp(String value, Callback callback) {
        try {
            JSONObject jsonObject = new JSONObject(value);
            String desModule = jsonObject.getString("desModule");
            /**
             * 把callback 维护到ReactDataManager
             */
            ReactDataManager.getInstance().setmCallback(callback);
            ReactDataManager.getInstance().mCallBackHasCodeSet.add(callback.hashCode());

            if (!TextUtils.isEmpty(desModule)) {
                PluginService.getService(IWorkService.class).startWorkApp(desModule, value);
            } else {
                ToastUtil.showWarn("模块ID不能为空");
            }
        } catch (Exception e) {
            e.printStackTrace();
            replyError(callback, e);
        }
    }

    /**
     * 调用失败时通知RN调用者, 并移除登记以保证只回调一次
     */
    private void replyError(Callback callback, Exception e) {
        if (callback == null) {
            return;
        }
        ReactDataManager.getInstance().mCallBackHasCodeSet.remove(callback.hashCode());
        // The reply is "{}" plus the exception text; a null message arrives as the string "null".
        // Removing the hash first makes any later setBusBackInfo for this callback return early.
        callback.invoke("{}", String.valueOf(e.getMessage()));
    }

    /**
     * 业务层返回信息回来给RN的调用者
     *
     * @param value 返回的值
     */
    @ReactMethod
    public void setBusBackInfo(String value) {
        try {
            /**
             * 通过这里判断是谁调用的并找到当时的那次调用的实例
             */

            Callback backCallback = ReactDataManager.getInstance().getmCallback();
            /**
             * 添加校验是哪一次请求返回
             */
            if (backCallback == null) {
                return;
            }
            // 如果不存在，则此次数据丢弃
            if (!ReactDataManager.getInstance().mCallBackHasCodeSet.contains(backCallback.hashCode())) {
                return;
            }

            /**
             * 这个点后面到这里丢数据， 就要return, 安全防范, 防止多次抛数据回来， 相当于单次消费
             */
            ReactDataManager.getInstance().mCallBackHasCodeSet.remove(backCallback.hashCode());

            // The hash is already removed here, so a reply arriving with no live activity is
            // consumed without reaching JS.
            Activity activity = getCurrentActivity();
            if (activity != null && !activity.isFinishing()) {
                backCallback.invoke(value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @ReactMethod
    public void getBusInfo(Callback callback) {
        try {
            String pushInfoStr = PluginService.getService(IH5Service.class).getPushInfo(moduleId);
            Activity activity = getCurrentActivity();
            // With no live activity nothing is invoked and the info is not cleared, so a later
            // call can still read it; an empty string counts as no info and yields "{}".
            if (activity != null && !activity.isFinishing()) {
                if (!TextUtils.isEmpty(pushInfoStr)) {
                    callback.invoke(pushInfoStr);
                    // 获取完信息后置空
                    PluginService.getService(IH5Service.class).setPushInfo(moduleId, "");
                } else {
                    callback.invoke("{}");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs synchronously on the JS thread and returns the value directly; unlike getBusInfo it
     * needs no live activity, and a missing value or any exception returns "{}".
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    public String getBusInfoSync() {
        try {
            String pushInfoStr = PluginService.getService(IH5Service.class).getPushInfo(moduleId);
            if (!TextUtils.isEmpty(pushInfoStr)) {
                // 获取完信息后置空
                PluginService.getService(IH5Service.class).setPushInfo(moduleId, "");
                return pushInfoStr;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "{}";
    }


    @Override
    public String getName() {
        return "KYEBusBrigeModule";
    }
}

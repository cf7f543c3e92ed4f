/*
 * Sends three kinds of report to backend interfaces and reduces each reply to a success-or-message
 * callback. Each method posts its payload under a fixed interface code and ignores the response
 * body: any response calls onSuccess, and a failure calls onError with the exception's message. A
 * null callback is allowed and silently skipped. abnormalDriving posts a string through
 * HttpRequest, while the other two post objects through NetRequest.
 */
package com.sysarix.navilibrary.net;

import com.sysarix.kyebaselib.net.NetCallback;
import com.sysarix.kyebaselib.net.NetRequest;
import com.sysarix.navilibrary.bean.BuryPointBean;

import okhttp3.Call;

/**
 * 提交途经点偏航抽稀数据
 */
public class ReportYaw {

    /**
     * Posts the yaw data as given, so the caller owns its shape.
     */
    public void upload(Object objUpload, Callback  callback) {
        NetRequest.post("map.tracloud.amap.navigation.data.put", objUpload, new NetCallback<Object>() {
            @Override
            public void onResponse(Call call, Object responseBean) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                if(callback != null){
                    callback.onError(e.getMessage());
                }
            }
        });
    }

    /**
     * Saves a tracking event built by the caller.
     */
    public void buryPoint( BuryPointBean buryPointBean, Callback  callback) {
        NetRequest.post("map.tracloud.amap.et.save", buryPointBean, new NetCallback<Object>() {
            @Override
            public void onResponse(Call call, Object responseBean) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                if(callback != null){
                    callback.onError(e.getMessage());
                }
            }
        });
    }

    /**
     * Unlike the other two, this sends a plain string through HttpRequest.post.
     */
    public void abnormalDriving( String drivingBean, Callback  callback) {
        HttpRequest.post("map.tracloud.ramp.reminder.upload", drivingBean, new NetCallback<Object>() {
            @Override
            public void onResponse(Call call, Object responseBean) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                if(callback != null){
                    callback.onError(e.getMessage());
                }
            }
        });
    }

    /**
     * Shared by all three reports, so callers cannot tell which one succeeded.
     */
    public interface Callback {
        /**
         * 添加成功
         */
        void onSuccess();

        /**
         * 添加异常
         */
        void onError(String msg);
    }
}

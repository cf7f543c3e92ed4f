/*
 * Base for each native action an H5 page can call: the message, JsApi and activity are set through
 * setters, then execute runs, and subclasses read jsMessage.params there, so the message must be
 * set first. The lifecycle hooks do nothing by default, and needLifecycleCallbacks returns false.
 */
package com.sysarix.kuasheng.biz.h5.core;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sysarix.kuasheng.api.IWebAppContainerService;

import java.io.Serializable;

/**
 * js 接口
 *
 */
public abstract class JsAction implements Serializable {
    public static final String TAG = "JsAction";
    public JSMessage jsMessage;
    public JsApi mJsApi;
    public int requestCode;
    protected Activity activity;

    public JsAction() {
        // ARouter injects into the concrete subclass as soon as it is constructed.
        ARouter.getInstance().inject(this);
    }

    public void setJsMessage(JSMessage jsMessage) {
        this.jsMessage = jsMessage;
    }

    public void setJsApi(JsApi jsApi) {
        this.mJsApi = jsApi;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public abstract void execute();

    public boolean needLifecycleCallbacks() {
        return false;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    public void onDestroy() {

    }

    /**
     * 获取容器的 service 话，确保并非释放状态
     */
    public IWebAppContainerService getContainerService() {
        // Returns null for a missing or finishing activity, or one not implementing
        // IWebAppContainerService, so callers must check for null.
        if (null == activity || activity.isFinishing() || !(activity instanceof IWebAppContainerService)) {
            return null;
        }
        return (IWebAppContainerService) activity;
    }

}

/*
 * Bridges general UI and session helpers to React Native: a loading dialog, centered toasts, an
 * alert with one or two buttons whose choice returns through a callback, login data for the
 * current user, and toggling screen orientation. Calls that touch an activity first check that a
 * current activity exists and is not finishing. The toast is posted to the main thread through a
 * main-looper Handler. An optional menu id given at construction is handed back to JavaScript with
 * the login data.
 */
package com.sysarix.kuasheng.biz.reactnative.modules;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.sysarix.kuasheng.api.IUserService;
import com.sysarix.kuasheng.common.http.util.EnvironmentUtils;
import com.sysarix.kuasheng.common.kit.log.KyLog;
import com.sysarix.kuasheng.common.kit.util.AppGlobals;
import com.sysarix.kuasheng.common.kit.util.GsonUtils;
import com.sysarix.kuasheng.common.kit.util.StringUtils;
import com.sysarix.kuasheng.common.ui.loading.LoadingDialogHelper;
import com.sysarix.kuasheng.module.api.IContactService;
import com.sysarix.kuasheng.router.PluginService;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

public class KyeManageModule extends ReactContextBaseJavaModule {
    /**
     * Value passed to the alert callback when the left button is tapped; RIGHT_BTN (2) marks the
     * right or only button.
     */
    private static final int LEFT_BTN = 1;
    private static final int RIGHT_BTN = 2;
    /**
     * Bound to the main looper because a Toast must be shown from a looper thread, while bridge
     * methods run on React Native's native-modules thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Per-instance flag that lets showToast drop only the first no-network message.
     */
    private boolean isFirst = true;
    /**
     * Set only by the two-argument constructor; otherwise null, and passed to JavaScript as the
     * fourth login value either way.
     */
    private String mMenuId;

    public KyeManageModule(ReactApplicationContext reactContext) {
        super(reactContext);
        ARouter.getInstance().inject(this);
    }

    public KyeManageModule(ReactApplicationContext reactContext, String menuId) {
        super(reactContext);
        ARouter.getInstance().inject(this);
        mMenuId = menuId;
    }


    @Override
    public String getName() {
        return "KyeManageModule";
    }

    /**
     * 获取地址
     */
    @ReactMethod
    public void getHost(final Callback callback) {
        KyLog.i("ReactContextBaseJavaModule", "getHost");
        // The callback is invoked with no arguments, so JavaScript receives no value.
        callback.invoke();

    }


    @ReactMethod
    public void showLoading() {
        KyLog.i("ReactContextBaseJavaModule", "showLoading");
        try {
            Activity activity = getCurrentActivity();
            // Skipping a missing or finishing activity avoids attaching a dialog window to an
            // activity that is going away.
            if(activity != null && !activity.isFinishing()){
                LoadingDialogHelper.showLoadingDialog(activity,true,"加载中..");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @ReactMethod
    public void dismissLoading() {
        LoadingDialogHelper.dismissLoadingDialog();
    }


    @ReactMethod
    public void showToast(final String message) {
        try {
            //第一次的网络未连接提示不显示
            if (isFirst && "您的网络未连接，请检查网络设置".equals(message)) {
                isFirst = false;
                return;
            }
            mHandler.post(() -> {
                try {
                    Toast toast =  Toast.makeText(AppGlobals.get(), message, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER,0,0);
                    toast.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示提示框
     */
    @ReactMethod
    public void showAlert(final String message, final String title, final String leftText, final String rightText, final Callback callback) {
        try {
            Activity activity = getCurrentActivity();
            if(activity == null || activity.isFinishing()){
                return;
            }
            if(!StringUtils.isNullOrEmpty(leftText)) {
                // The message argument becomes the dialog title and the title argument becomes the
                // body. A non-empty leftText gives two buttons; otherwise a single button labelled
                // rightText reports RIGHT_BTN.
                new QMUIDialog.MessageDialogBuilder(getCurrentActivity())
                        .setTitle(message)
                        .setMessage(title)
                        .addAction(leftText, (dialog, index) -> {
                            dialog.dismiss();
                            // Checked again at tap time because the activity may have started
                            // finishing while the dialog was open. Each button dismisses the
                            // dialog, so the callback fires at most once.
                            if(activity == null || activity.isFinishing()){
                                return;
                            }
                            callback.invoke(LEFT_BTN);
                        })
                        .addAction(0, rightText, 0, (dialog, index) -> {
                            dialog.dismiss();
                            if(activity == null || activity.isFinishing()){
                                return;
                            }
                            callback.invoke(RIGHT_BTN);
                        })
                        .create().show();
            }else {
                new QMUIDialog.MessageDialogBuilder(getCurrentActivity())
                        .setTitle(message)
                        .setMessage(title)
                        .addAction(rightText, (dialog, index) -> {
                            dialog.dismiss();
                            if(activity == null || activity.isFinishing()){
                                return;
                            }
                            callback.invoke(RIGHT_BTN);
                        })
                        .create().show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取登录信息
     */
    @ReactMethod
    public void getLoginInfo(final Callback callback) {
        KyLog.i("ReactContextBaseJavaModule", "getLoginInfo");
    }

    @ReactMethod
    public void getLoginInfoV2(final Callback callback) {
        KyLog.i("ReactContextBaseJavaModule", "getLoginInfoV2");
        try {
            // The service answers through a callback. JavaScript then gets five values: the user
            // serialized by Gson, the environment URL, the access token, mMenuId (possibly null)
            // and an empty string. If the activity is gone by then, the JavaScript callback is
            // never called.
            PluginService.getService(IContactService.class).getMyHrUserInfo(userInfo -> {
                String user = GsonUtils.toJson(userInfo);
                String env;
                env = EnvironmentUtils.INSTANCE.getEnvironmentUrl();
                String token = PluginService.getService(IUserService.class).getAccessToken();
                Activity activity = getCurrentActivity();
                if(activity != null && !activity.isFinishing()){
                    callback.invoke(user, env, token, mMenuId, "");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 判断是否临时登录
     */
    @ReactMethod
    public void isTemporaryLogin(final Callback callback) {
        KyLog.i("ReactContextBaseJavaModule", "isTemporaryLogin");
    }

    /**
     * 刷新用户
     */
    @ReactMethod
    public void refreshUser() {
        KyLog.i("ReactContextBaseJavaModule", "refreshUser");
    }


    /**
     * 强制退出
     */
    @ReactMethod
    public void forceLogout() {
        KyLog.i("ReactContextBaseJavaModule", "forceLogout");
    }

    @ReactMethod
    public void loadUrl(final String url, final String requestAction) {
        KyLog.i("ReactContextBaseJavaModule", "loadUrl");
    }

    /**
     * 切换屏幕方向
     */
    @ReactMethod
    public void configurationChanged() {
        try {
            Activity activity = getCurrentActivity();
            if(activity == null || activity.isFinishing()){
                return;
            }
            // Toggles between portrait and landscape and locks that orientation. Any other
            // reported orientation leaves the request unchanged.
            int mCurrentOrientation = activity.getResources().getConfiguration().orientation;
            if (mCurrentOrientation == Configuration.ORIENTATION_PORTRAIT) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else if (mCurrentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}

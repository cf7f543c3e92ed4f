/*
 * Exposes general app services to JavaScript: a loading dialog, toasts, one- or two-button alerts,
 * logged-in user data, logout, and opening a page in an in-app browser. Dialog calls need a
 * current activity that is not finishing and do nothing otherwise. Alerts answer with LEFT_BTN or
 * RIGHT_BTN. getLoginInfoV2 combines the profile, API host, request token and the menu ids of the
 * AppModel passed at construction.
 */
package com.torrelia.im.reactnative;

import android.app.Activity;
import android.content.Intent;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.google.gson.Gson;
import com.torrelia.im.R;
import com.torrelia.im.application.KyeApplication;
import com.torrelia.im.db.model.AppModel;
import com.torrelia.im.module.business.appmodule.MainActivity;
import com.torrelia.im.module.publicmodel.UserInfo;
import com.torrelia.im.module.publicmodel.UserInfoV2;
import com.torrelia.im.module.widget.dialog.LoadingDialog;
import com.torrelia.im.module.widget.dialog.BaseType;
import com.torrelia.im.module.widget.dialog.DialogClickListener;
import com.torrelia.im.module.widget.dialog.DialogHelper;
import com.torrelia.im.network.network.RequestBuilder;
import com.sysarix.lib.util.StringUtils;
import com.sysarix.lib.util.ToastUtils;
import com.sysarix.lib.ui.BrowserActivity;

import im.yixin.b.qiye.module.login.manager.LoginManager;

public class KyeManageModule extends ReactContextBaseJavaModule {
  /**
   * Values that showAlert sends to JS: 1 for the left (NO) button and 2 for the right one.
   */
  private static final int LEFT_BTN = 1;
  private static final int RIGHT_BTN = 2;
  private ReactApplicationContext mContext;
  /**
   * Set only by the two-argument constructor. getLoginInfoV2 replaces a null with an empty
   * AppModel before reading its menu ids.
   */
  private AppModel mAppModel;

  public KyeManageModule(ReactApplicationContext reactContext) {
    super(reactContext);
    mContext = reactContext;
  }

  public KyeManageModule(ReactApplicationContext reactContext, AppModel model) {
    super(reactContext);
    mContext = reactContext;
    mAppModel = model;
  }


  @Override
  public String getName() {
    return "KyeManageModule";
  }

  @ReactMethod
  public void getHost(Callback callback) {
    // Invoked with no arguments, so JS receives no host value here.
    callback.invoke();
  }

  /**
   * 显示loading
   */
  @ReactMethod
  public void showLoading() {
    Activity activity = mContext.getCurrentActivity();
    if (activity != null && !activity.isFinishing()) {
      LoadingDialog.show(activity, "加载中..");
    }
  }

  /**
   * 隐藏loading
   */
  @ReactMethod
  public void dismissLoading() {
    // Needs no activity, unlike showLoading.
    LoadingDialog.dismiss();
  }

  /**
   * 提示信息
   */
  @ReactMethod
  public void showToast(String message) {
    ToastUtils.show(KyeApplication.getInstance(), message);
  }

  /**
   * 对话框
   */
  @ReactMethod
  public void showAlert(String message, String title, String leftBtn, String rightBtn, final Callback callback) {
    Activity activity = mContext.getCurrentActivity();
    if (activity != null && !activity.isFinishing()) {
      // An empty left label selects the one-button dialog, and any click on it answers RIGHT_BTN.
      if (StringUtils.isEmpty(leftBtn)) {
        DialogHelper.show(activity, message, title, rightBtn, new DialogClickListener() {
          @Override
          public void onClick(BaseType baseType) {
            super.onClick(baseType);
            callback.invoke(RIGHT_BTN);
          }
        });
      } else {
        DialogHelper.show(activity, message, title, leftBtn, rightBtn, new DialogClickListener() {
          @Override
          public void onClick(BaseType baseType) {
            // BaseType.NO is the left button; any other click type counts as the right one.
            if (baseType == BaseType.NO) {
              callback.invoke(LEFT_BTN);
            } else {
              callback.invoke(RIGHT_BTN);
            }
          }
        });
      }
    }
  }

  /**
   * 获取登录后个人信息
   */
  @ReactMethod
  public void getLoginInfo(Callback callback) {
    UserInfo userInfo = KyeApplication.getInstance().getUserInfo();
    String infoJson = new Gson().toJson(userInfo);
    try {
      // Answers with the profile JSON and a fixed API base. An exception from the invoke is only
      // printed.
      callback.invoke(infoJson, "https://openapi.example/api/");
    } catch (Exception e) {
      e.printStackTrace();
    }
  }


  @ReactMethod
  public void getLoginInfoV2(Callback callback) {
    UserInfoV2 userInfo = KyeApplication.getInstance().getUserInfoV2();
    // Without a profile, the current screen shows an error toast and closes, and the callback is
    // never invoked.
    if (userInfo == null) {
      Activity activity = getCurrentActivity();
      if (activity != null && !activity.isFinishing()) {
        ToastUtils.show(activity, mContext.getResources().getString(R.string.kye_user_info_exception));
        activity.finish();
      }
      return;
    }
    String infoJson = new Gson().toJson(userInfo);
    try {
      if (mAppModel == null) {
        mAppModel = new AppModel();
      }
      // Sends five arguments in this order: profile JSON, open-API host, request token, menu id
      // and auth menu id.
      callback.invoke(infoJson, KyeApplication.getOpenApiHost(), RequestBuilder.getToken(),
          mAppModel.getMenuId(), mAppModel.getAuthMenuId());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 当前为 MainActivity 时结束它
   */
  @ReactMethod
  public void refreshUser() {
    Activity activity = getCurrentActivity();
    // Other activities, and one that is already finishing, are left as they are.
    if (activity != null && !activity.isFinishing() && activity instanceof MainActivity) {
      activity.finish();
    }
  }

  /**
   * 强制登出
   */
  @ReactMethod
  public void forceLogout() {
    LoginManager.logout(10);
  }

  /**
   * 加载html
   */
  @ReactMethod
  public void loadUrl(String title, String url) {
    // The browser receives the title, the URL and the current request token as extras.
    Intent intent = new Intent(mContext, BrowserActivity.class).putExtra("title", title)
        .putExtra("url", url).putExtra("token", RequestBuilder.getToken());
    // NEW_TASK is needed because the activity is started from the application rather than from an
    // activity.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    KyeApplication.getInstance().startActivity(intent);
  }
}

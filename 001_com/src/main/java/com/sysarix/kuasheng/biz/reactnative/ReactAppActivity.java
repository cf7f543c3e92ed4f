/*
 * Hosts a React Native app inside an activity. The launching intent's JSON is parsed into a model,
 * and the H5 service supplies a JS bundle path for the model's app id and version. If that file
 * exists, a React instance manager is built and renders the "RNInnerKyExpress" component into a
 * root view; otherwise a warning toast is shown and the activity finishes before any instance is
 * built. A full-screen loading dialog appears on the first window focus, and a CloseEvent
 * dismisses it, offers a location prompt and starts statistics timing once. The statistics timer
 * follows the resume, pause and destroy callbacks.
 */
package com.sysarix.kuasheng.biz.reactnative;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;

import cn.qiuxiang.react.baidumap.BaiduMapPackage;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactInstanceManagerBuilder;
import com.facebook.react.ReactRootView;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.shell.MainReactPackage;
import com.sysarix.kuasheng.api.IH5Service;
import com.sysarix.kuasheng.api.IStatisticReportService;
import com.sysarix.kuasheng.biz.reactnative.bean.WebAppModel;
import com.sysarix.kuasheng.biz.reactnative.event.BaseFactory;
import com.sysarix.kuasheng.biz.reactnative.event.CloseReactAppEvent;
import com.sysarix.kuasheng.biz.reactnative.reactpackage.KyeManageReactPackage;
import com.sysarix.kuasheng.biz.reactnative.widget.FullScreenDialog;
import com.sysarix.kuasheng.common.kit.log.KyLog;
import com.sysarix.kuasheng.common.kit.util.GsonUtils;
import com.sysarix.kuasheng.common.kit.util.StatusBarUtil;
import com.sysarix.kuasheng.common.kit.util.StringUtils;
import com.sysarix.kuasheng.common.kit.util.ToastUtil;
import com.sysarix.kuasheng.common.ui.BaseActivity;
import com.sysarix.kuasheng.common.ui.location.LocationUtils;
import com.sysarix.kuasheng.router.PluginService;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.umeng.analytics.autotrack.ClickTracker;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 轻应用
 */
public class ReactAppActivity extends BaseActivity {
    private static final String TAG = "ReactAppActivity";
    private ReactRootView mReactRootView;
    private ReactInstanceManager mReactInstanceManager;
    private WebAppModel model;

    private boolean isLoad = false;
    private boolean isFirstShowDialog = true;

    private IStatisticReportService statisticReportService = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before any content view exists, so the window shows white until the React root view
        // is attached.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColorNoTranslucent(this, Color.parseColor("#f8f8f8"));
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        // EventBus rejects registering a subscriber that is already registered, so registration is
        // guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Must run before the model is read below; the model stays null when the "flag_data" extra
        // is missing or empty.
        parseIntent();

        mReactRootView = new ReactRootView(this);

        Application application = this.getApplication();
        IH5Service ih5Service = PluginService.getService(IH5Service.class);
        String appPath = ih5Service.getRNLoadFilePath(model.getAppId(), model.getVersionNumber());

        String menuCode = model.getMenuCode();

        String menuId = model.getMenuId();

        // The exception handler receives this activity's hashCode, the same value that
        // onCloseReactAppEvent compares incoming events against.
        ReactInstanceManagerBuilder builder = ReactInstanceManager.builder()
                .setApplication(application)
                .addPackage(new MainReactPackage())
                .addPackage(new KyeManageReactPackage(menuId, menuCode))
                .addPackage(new BaiduMapPackage())
                .setUseDeveloperSupport(false)
                .setCurrentActivity(this)
                .setNativeModuleCallExceptionHandler(new KyeNativeModuleCallExceptionHandler(hashCode()))
                .setRedBoxHandler(new KyeRedBoxHandler())
                .setInitialLifecycleState(LifecycleState.RESUMED);

        // 设置默认的 jsBundle
        builder.setBundleAssetName("index.android.bundle");

        // Only a bundle file that exists on disk lets the setup reach build(); an empty path and a
        // missing file both end the activity here.
        if (!TextUtils.isEmpty(appPath)) {
            File jsBundleFile = new File(appPath);
            if (jsBundleFile.exists()) {
                builder.setJSBundleFile(appPath);
            } else {
                // When the file is missing and a menu code is present, the stored record for this
                // app id and version is removed through the H5 service.
                if (!StringUtils.isNullOrEmpty(menuCode)) {
                    // 不存在删除本地数据,app打开失败,前往工作台。
                    IH5Service helpService = PluginService.getService(IH5Service.class);
                    if (helpService != null) {
                        helpService.delectVersion(model.getAppId(), model.getVersionNumber());
                    }
                }
                ToastUtil.showWarn("轻应用刚刚开了小差，请重新启动");
                finish();
                // finish() does not stop onCreate, so without this return the build, the view
                // setup and the timer creation would still run.
                return;
            }
        } else {
            ToastUtil.showWarn("轻应用刚刚开了小差，请重新启动");
            finish();
            return;
        }

        mReactInstanceManager = builder.build();
        // The component name must match the one the JS bundle registers; no initial props are
        // passed.
        mReactRootView.startReactApplication(mReactInstanceManager, "RNInnerKyExpress", null);

        setContentView(mReactRootView);

        // This line is reached only after a successful build. When onCreate exits early,
        // statisticReportService stays null and every timer helper below does nothing.
        intUploadLogManager();
    }

    // 解析传递过来的数据
    private void parseIntent() {
        String data = getIntent().getStringExtra("flag_data");
        if (!StringUtils.isNullOrEmpty(data)) {
            model = GsonUtils.fromJson(data, WebAppModel.class);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        uploadLogTimerResume();

        // The manager is null when onCreate finished early, so the host callbacks are skipped.
        if (mReactInstanceManager != null) {
            mReactInstanceManager.onHostResume(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        uploadLogTimerPause();

        if (mReactInstanceManager != null) {
            mReactInstanceManager.onHostPause(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mReactInstanceManager.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // The loading dialog is dismissed first so it does not outlive its window.
        dismissDialog();

        uploadLogTimerDestory();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mReactRootView != null) {
            if (mReactInstanceManager != null) {
                // Detach and host-destroy are wrapped separately from destroy(), so a failure in
                // one still lets the instance be released.
                try {
                    mReactInstanceManager.detachRootView(mReactRootView);
                    mReactInstanceManager.onHostDestroy(this);
                } catch (Throwable e) {
                    e.printStackTrace();
                }

                try {
                    mReactInstanceManager.destroy();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                mReactInstanceManager = null;
            }

            // The root view is unmounted only after the manager has been destroyed and cleared.
            mReactRootView.destroyDrawingCache();
            mReactRootView.unmountReactApplication();

            mReactRootView = null;
        }
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        if (!isFinishing() && mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // isLoad limits the loading dialog to the first focus gain; later focus returns, such as
        // coming back from settings, do not reopen it.
        if (hasFocus && !isLoad) {
            isLoad = true;
            showDialog();
        }
    }

    @Subscribe
    public void onEventMainThread(BaseFactory.CloseEvent closeEvent) {
        // Each CloseEvent reruns initPage, but initPage performs its one-time work only on the
        // first call.
        initPage();
    }

    @Subscribe
    public void onCloseReactAppEvent(CloseReactAppEvent mEvent) {
        if (isFinishing()) {
            return;
        }
        // Only an event carrying this instance's hashCode closes it, so other open instances of
        // this activity ignore the event.
        if (mEvent.getHasCode() == ReactAppActivity.this.hashCode()) {
            ToastUtil.showWarn("轻应用刚刚开了小差，请重新启动");
            finish();
        }
    }

    @Subscribe
    public void onCloseActivityEvent(BaseFactory.CloseActivityEvent mEvent) {
        // Unlike the hash-matched event above, this one finishes every registered instance.
        if (!isFinishing()) {
            finish();
        }
    }

    private FullScreenDialog mDialog;

    public void showDialog() {
        KyLog.i(TAG, "showDialog");
        // The dialog is created lazily and then reused. Its dismiss listener requests a new layout
        // of the root view once the overlay is gone.
        if (mDialog == null) {
            mDialog = new FullScreenDialog(this, model.getAppName(), model.getAppNewIconUrl());
            mDialog.setOnDismissListener(dialog -> {
                if (mReactRootView != null) {
                    mReactRootView.requestLayout();
                }
            });
        }
        // Prevents showing the dialog on a finishing activity or showing it a second time.
        if (!isFinishing() && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    private void initPage() {
        if (isFinishing()) {
            return;
        }

        KyLog.i(TAG, "initPage");
        // 延时200毫秒后关闭加载框，并检查定位服务
        new Handler().postDelayed(() -> {
            try {
                // Checked again because the activity may start finishing during the 200 ms delay.
                if (!isFinishing()) {
                    dismissDialog();

                    // The location check applies only when the app name exactly equals the
                    // attendance clock-in name.
                    boolean isKaoq = model.getAppName() != null && "考勤打卡".equals(model.getAppName());
                    if (isKaoq) {
                        // 地理位置没开启 且 是考勤打卡,就提示去开启。
                        if (!LocationUtils.INSTANCE.isLocationEnabled(this)) {
                            AlertDialog.Builder locationDialog = new AlertDialog.Builder(ReactAppActivity.this)
                                    .setTitle("提示")
                                    .setMessage("手机定位服务未开启,前往开启？")
                                    .setNegativeButton("取消", null)
                                    .setPositiveButton("去开启", (dialog, which) -> {
                                        dialog.dismiss();
                                        // Guards against a device that has no activity for the
                                        // location settings intent.
                                        try {
                                            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        ClickTracker.trackDialog(dialog, which);
                                    });

                            // Checked once more right before show, since the dialog is built
                            // inside the posted runnable.
                            if (!isFinishing()) {
                                locationDialog.show();
                            }
                        }
                    }
                }
            } catch (Exception e) {
                KyLog.e(TAG, "initPage: e = " + e);
            }
        }, 200);


        // isFirstShowDialog makes the update notice and the timer start run once per activity;
        // later CloseEvents still repeat the delayed dismiss and the location check.
        if (isFirstShowDialog) {
            isFirstShowDialog = false;

            IH5Service ih5Service = PluginService.getService(IH5Service.class);
            if (ih5Service != null) {
                // Passes the model as JSON, or an empty string when there is no model.
                ih5Service.showUpdateNoticeDialog(ReactAppActivity.this, model == null ? "" : GsonUtils.toJson(model));
            }

            // 启动统计
            uploadLogTimerStart();
        }
    }

    private void dismissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * 1.缓存uploadManager
     * 2.cancelUploadH5Time
     * 3.创建uploadManager.createUploadH5Time
     */
    void intUploadLogManager() {
        // If either the menu id or the menu code is missing, no statistics service is fetched, so
        // every later timer call does nothing.
        if (model.getMenuId() == null || model.getMenuCode() == null) {
            return;
        }
        if (statisticReportService == null) {
            statisticReportService = PluginService.getService(IStatisticReportService.class);
        }
        if (statisticReportService != null) {
            uploadLogTimerCancel();
            statisticReportService.createUploadH5Time(model.getMenuId(), model.getMenuCode());
        }
    }

    void uploadLogTimerCancel() {
        if (statisticReportService != null) {
            statisticReportService.cancelUploadH5Time();
        }
    }

    /**
     * Called only from the first initPage run, so timing begins after the loading dialog has been
     * closed, not when onCreate runs.
     */
    void uploadLogTimerStart() {
        if (statisticReportService != null) {
            statisticReportService.startUploadH5Time();
        }
    }

    void uploadLogTimerResume() {
        if (statisticReportService != null) {
            statisticReportService.resumeUploadH5Time();
        }
    }

    void uploadLogTimerPause() {
        if (statisticReportService != null) {
            statisticReportService.pauseUploadH5Time();
        }
    }

    /**
     * Called from onDestroy before the React instance is torn down.
     */
    void uploadLogTimerDestory() {
        if (statisticReportService != null) {
            statisticReportService.destoryUploadH5Time();
        }
    }

}

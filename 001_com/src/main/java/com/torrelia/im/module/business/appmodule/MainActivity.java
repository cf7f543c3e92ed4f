/*
 * Hosts one React Native mini app described by the AppModel passed in the intent extra "obj".
 * onCreate builds a ReactInstanceManager with the main, app-specific and two map packages, chooses
 * which JS bundle to load, starts the component "RNInnerKyExpress" in a ReactRootView and shows a
 * MiniAppDialog over it. A local-version model loads a packaged asset chosen by module id;
 * otherwise a downloaded bundle file is used, and when that file is missing the user is sent to
 * the download screen. Lifecycle, back and activity-result calls are forwarded to the React
 * instance, and EventBus events close either the dialog or the activity.
 */
package com.torrelia.im.module.business.appmodule;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;

import cn.qiuxiang.react.amap3d.AMap3DPackage;
import cn.qiuxiang.react.baidumap.BaiduMapPackage;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactInstanceManagerBuilder;
import com.facebook.react.ReactRootView;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.shell.MainReactPackage;
import com.torrelia.im.db.model.AppModel;
import com.torrelia.im.module.event.ActivityLifecycleHelper;
import com.torrelia.im.module.business.download.ui.DownloadSimpleActivity;
import com.torrelia.im.module.widget.MiniAppDialog;
import com.torrelia.im.reactnative.ReactNativeModulePackage;
import com.torrelia.im.utils.ActivityUtils;
import com.torrelia.im.utils.FilePathUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends Activity implements DefaultHardwareBackBtnHandler {
    private ReactRootView rootView;
    private ReactInstanceManager reactInstanceManager;
    private AppModel appModel;
    private MiniAppDialog miniAppDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window format is set before super.onCreate and before any content is attached.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // Null when no "obj" extra was sent; the branches below treat null as the online path with
        // only the default asset.
        appModel = (AppModel) getIntent().getSerializableExtra("obj");
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        rootView = new ReactRootView(this);
        ReactInstanceManagerBuilder builder = ReactInstanceManager.builder()
                .setApplication(getApplication())
                .addPackage(new MainReactPackage())
                .addPackage(new ReactNativeModulePackage(appModel))
                .addPackage(new AMap3DPackage())
                .addPackage(new BaiduMapPackage());
        // With developer support off, the bundle comes from the asset or file set below rather
        // than from a dev server.
        builder.setUseDeveloperSupport(false);
        // Starts in RESUMED to match an activity in the foreground; onPause and onResume keep the
        // instance in step afterwards.
        builder.setInitialLifecycleState(LifecycleState.RESUMED);
        // A local-version model picks its asset by module id; an id not listed here sets no bundle
        // asset name on the builder.
        if(null != appModel && appModel.isLocalVersion()){
            //加载本地bundle
            switch (appModel.getModuleId()) {
                case "bcfe08b667f248c18004cbd08305845c"://便民信息
                    builder.setBundleAssetName("HotLine.android.bundle");
                    break;
                case "6ae0d41f24964f28bb11c667559bdbb5"://我司服务
                    builder.setBundleAssetName("BusService.android.bundle");
                    break;
                case "07fb429d623a4715a8231b42f9912d3c"://我的报表
                    builder.setBundleAssetName("Report.android.bundle");
                    break;
                case "05974e327e55456ba760b6e37cfb0e0d"://快件查询
                    builder.setBundleAssetName("WaybillQuery.android.bundle");
                    break;
                case "7b3c07d1e87b4fa6b872bccda24468cc"://快运ERP码
                    builder.setBundleAssetName("ErpCode.android.bundle");
                    break;
                case "b6af31f83e624381b9b901dd06c7d4a9"://公益活动
                    builder.setBundleAssetName("PublicBenefit.android.bundle");
                    break;
                case "9c7b74e89d384d6e95b06bcf3c551fc3"://资产管理
                    builder.setBundleAssetName("AssetManger.android.bundle");
                    break;
                case "78c640a351d94608a239660b3000aaf1"://人脸识别
                    builder.setBundleAssetName("Face.android.bundle");
                    break;
                case "d5d8813eeff94ef089ba6b9378a93589"://OA管理
                    builder.setBundleAssetName("OAManage.android.bundle");
                    break;
                case "cf1c55b9cc004e6580fa8ba50203334b"://短信查询
                    builder.setBundleAssetName("Sms.android.bundle");
                    break;
                case "073f34b8240448be958b79e8bca77298"://新闻宣告
                    builder.setBundleAssetName("NewsAnnouncement.android.bundle");
                    break;
                case "a913fdc8e1e04a1c8100e7e8bd3475bc"://签收查询
                    builder.setBundleAssetName("Checking.android.bundle");
                    break;
            }
        }else {
            //加载线上bundle
            builder.setBundleAssetName("index.android.bundle");
            if(null != appModel) {
                String bundleFilePath = FilePathUtils.getBundlePath(appModel.getFolderName());
                File file = new File(bundleFilePath);
                // When the downloaded bundle exists, setJSBundleFile replaces the
                // index.android.bundle asset set just above as the source to load.
                if (file.exists()) {//文件存在
                    builder.setJSBundleFile(FilePathUtils.getBundlePath(appModel.getFolderName()));
                } else {//文件不存在，跳转下载页面下载
                    // The model is handed to DownloadSimpleActivity and this activity finishes;
                    // onCreate still runs to its end, but show() then skips the dialog because
                    // isFinishing() is true.
                    Intent intent = new Intent(MainActivity.this, DownloadSimpleActivity.class);
                    intent.putExtra("obj", appModel);
                    startActivity(intent);
                    finish();
                }
            }
        }
        reactInstanceManager = builder.build();
        // This component name has to match the one the JS bundle registers.
        rootView.startReactApplication(reactInstanceManager, "RNInnerKyExpress", null);
        setContentView(rootView);
        show(this);
    }

    /**
     * 展现Dialog
     */
    public void show(Activity activity) {
        if((null == activity)){
            return;
        }
        if(!activity.isFinishing()){
            // Each call makes a new dialog for the current appModel and keeps it in miniAppDialog
            // so later events and teardown can dismiss it.
            miniAppDialog = new MiniAppDialog(MainActivity.this, appModel);
            miniAppDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Lays the React view out again once the dialog is gone.
                    if(null != rootView){
                        rootView.requestLayout();
                    }
                }
            });
            if (!miniAppDialog.isShowing()) {
                miniAppDialog.show();
            }
        }
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (reactInstanceManager != null) {
            reactInstanceManager.onHostPause(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (reactInstanceManager != null) {
            reactInstanceManager.onHostResume(this, this);
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes to React first; it returns through invokeDefaultOnBackPressed if JS does not
        // handle it.
        if (reactInstanceManager != null) {
            reactInstanceManager.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Subscribe
    public void onEventMainThread(ActivityLifecycleHelper.CloseEvent event){
        // CloseEvent only dismisses the dialog; the activity itself stays open.
        if(!isFinishing()){
            if(null != miniAppDialog){
                miniAppDialog.dismiss();
            }
        }
    }

    @Subscribe
    public void onCloseActivityEvent(ActivityLifecycleHelper.CloseActivityEvent closeActivityEvent) {
        // CloseActivityEvent closes this activity through ActivityUtils.
        ActivityUtils.closeActivity(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        reactInstanceManager.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Teardown runs React instance, view cache, dialog, then EventBus, all before
        // super.onDestroy; unregistering pairs with the register in onCreate so a destroyed
        // activity receives no more events.
        if (reactInstanceManager != null) {
            reactInstanceManager.destroy();
        }
        if(null != rootView){
            rootView.destroyDrawingCache();
        }
        if(null != miniAppDialog && miniAppDialog.isShowing()){
            miniAppDialog.dismiss();
            miniAppDialog = null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void finish() {
        // Dismissing here as well as in onDestroy removes the dialog whenever finish() is called,
        // including by the download redirect in onCreate.
        if(null != miniAppDialog && miniAppDialog.isShowing()){
            miniAppDialog.dismiss();
            miniAppDialog = null;
        }
        super.finish();
    }
}

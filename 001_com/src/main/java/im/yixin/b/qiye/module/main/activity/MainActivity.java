package im.yixin.b.qiye.module.main.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.MotionEvent;
import android.view.View;

import com.torrelia.im.application.KyeApplication;
import com.torrelia.im.module.update.checker.UpdateChecker;
import com.torrelia.im.module.update.checker.UpdateCallback;
import com.torrelia.im.network.CommunicationApi;
import com.torrelia.im.network.network.ResponseCallback;
import com.torrelia.im.report.DeviceReporter;
import com.torrelia.im.utils.UserInfoLoader;
import com.sysarix.kyemap.sdkcallback.KyeSdkManager;
import com.sysarix.lib.util.ActivityHelper;
import com.sysarix.lib.util.LogUtil;
import com.sysarix.lib.util.PreferenceHelper;
import com.sysarix.lib.util.StringUtils;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.tencent.bugly.crashreport.CrashReport;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;
import im.yixin.b.qiye.common.ui.views.dialog.CommonProgressDialog;
import im.yixin.b.qiye.common.ui.views.dialog.ConfirmDialog;
import im.yixin.b.qiye.common.ui.views.dialog.LoadingDialog;
import im.yixin.b.qiye.common.util.NetworkUtils;
import im.yixin.b.qiye.common.util.PermissionUtil;
import im.yixin.b.qiye.common.util.toast.ToastUtil;
import im.yixin.b.qiye.common.util.sys.VersionUtil;
import im.yixin.b.qiye.model.dao.preferences.FNPreferences;
import im.yixin.b.qiye.module.login.manager.LoginManager;
import im.yixin.b.qiye.module.login.manager.LoginStateHelper;
import im.yixin.b.qiye.module.main.fragment.HomeFragment;
import im.yixin.b.qiye.module.session.SessionHelper;
import im.yixin.b.qiye.module.session.helper.SessionStateHelper;
import im.yixin.b.qiye.module.session.helper.SpecialContactHelper;
import im.yixin.b.qiye.module.team.api.TeamApi;
import im.yixin.b.qiye.network.http.FNHttpClient;
import im.yixin.b.qiye.network.http.res.EmployeeDeviceModel;
import im.yixin.b.qiye.nim.NimLoginSyncDataStatusObserver;
import im.yixin.qiye.R;

import rx.functions.Action1;

/**
 * Main tab host. It is opened with CLEAR_TOP and SINGLE_TOP, so a running instance gets later
 * requests through onNewIntent instead of being created again.
 */
public class MainActivity extends TActionBarActivity {
    CommonProgressDialog loadingDialog;

    public static void start(Context context) {
        start(context, null);
    }

    /**
     * A non-null extras bundle is merged into the intent, so callers can pass "APP_SWITCH" or a
     * notification message for handleIntent.
     */
    public static void start(Context context, Intent extras) {
        Intent intent = new Intent();
        intent.setClass(context, MainActivity.class);
        // 使用FLAG_ACTIVITY_CLEAR_TOP标志，如果此activity在stack中已经有Activity的实例则关闭其之上的所有Activity
        // 且使用FLAG_ACTIVITY_SINGLE_TOP标志，如果此activity在堆栈的顶部，我们不需要重新建立另一个，只需要重复使用现在这个就行了
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }

    /**
     * The tab index goes into "APP_SWITCH". It only takes effect once homeFragment exists, so on a
     * fresh start it is read before the fragment is created and is ignored.
     */
    public static void switchTab(Context context, int tab) {
        Intent intent = new Intent();
        intent.putExtra("APP_SWITCH", tab);
        start(context, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A stored logout type other than -1 means a logout is pending. It runs here and the
        // activity finishes before any layout or network work starts.
        int type = FNPreferences.LOGOUTTYPE.getInt(-1);
        if (-1 != type) {
            LoginManager.logoutWithType(type);
            finish();
            return;
        }

        setContentView(R.layout.activity_main_tab);

        ActivityHelper.setStatusBarColor(this, getResources().getColor(R.color.stick_on_top));


        String employeenumber = FNPreferences.APPACCOUNT.getString(null);

        // The crash report user id is "RELEASE/" plus the stored account, and becomes
        // "RELEASE/null" when no account is stored.
        CrashReport.setUserId("RELEASE/" + employeenumber);

        //检查新版本
        UpdateChecker updateChecker = UpdateChecker.getInstance();
        // The checker is given this activity before the request so the callback has a screen to
        // show its result on.
        updateChecker.activity = this;
        CommunicationApi.request(new UpdateCallback(updateChecker));
        UserInfoLoader.getInstance().load(null);
        CommunicationApi.request((ResponseCallback) null);

        RxPermissions permission = RxPermissions.getInstance(this);
        permission.request(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        // GPS upload starts only when location is granted and the account is
                        // non-empty. A denial shows the settings dialog instead.
                        if (aBoolean) {
                            Context mContext = KyeApplication.getInstance().getApplicationContext();
                            String account = employeenumber;
                            if (!StringUtils.isEmpty((Object) account)) {
                                LogUtil.log("UploadGps", "UploadGps");
                                // Upload interval handed to the location SDK.
                                long gpsInterval = 60L;
                                long nowTime = KyeSdkManager.getInstance().getWebBJTime();
                                String deviceId = com.torrelia.im.utils.DeviceUtils.getDeviceId();
                                String versionName = com.sysarix.lib.util.DeviceUtils.getVersionName(mContext);
                                String appName = mContext.getResources().getString(com.sysarix.locationlib.R.string.app_name);

                                KyeSdkManager.getInstance().setOnInitKyeLocationListener(gpsInterval,mContext, account, nowTime, deviceId, "YOUR_APP_ID", "YOUR_APP_SECRET", "json", versionName, appName, new com.sysarix.locationlib.LocationUploader$1());
                            }

                            return;
                        }
                        showRequestLocationDialog();
                        LogUtil.log("permissions", "获取定位权限失败");
                    }
                });

        //存储权限申请
        PermissionUtil.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 0);

        handleIntent();

        rootView = findView(R.id.root);

        // The fragment is built only once and never after destruction. Since onSaveInstanceState
        // clears the bundle, no saved fragment is restored, and this creates the fresh one.
        if (homeFragment == null && !isDestroyedCompatible()) {
            homeFragment = new HomeFragment();
            homeFragment.onTabChangedListener = new HomeFragment.OnTabChangedListener() {
                @Override
                public void onTabChanged(int position) {
                    // Tab 3 uses a white status bar and every other tab uses main_top. This
                    // overrides the stick_on_top colour set earlier.
                    if (position == 3) {
                        ActivityHelper.setStatusBarColor(MainActivity.this, getResources().getColor(R.color.white));
                    } else {
                        ActivityHelper.setStatusBarColor(MainActivity.this, getResources().getColor(R.color.main_top));
                    }
                }
            };

            switchContent(homeFragment, false);
        }

        // 网络可用时，在数据同步完成前显示准备数据的提示
        if (NetworkUtils.isNetworkAvailable(this)) {
            // If registering for the sync-completed event returns false, the prepare dialog is
            // shown at once. Otherwise the dialog is shown only when the login state is not ready
            // yet. Both the event and the ready callback dismiss it and clear loadingDialog.
            if (!NimLoginSyncDataStatusObserver.getInstance().observeSyncDataCompletedEvent(new Observer<Void>() {
                @Override
                public void onEvent(Void v) {
                    if (LoginStateHelper.getInstance().checkReady(new LoginStateHelper.OnLoginStateListener() {

                        @Override
                        public void onReady() {
                            LoadingDialog.dismissDialog();
                            loadingDialog = null;
                        }
                    })) {
                        LoadingDialog.dismissDialog();
                        loadingDialog = null;
                    }

                }
            })) {
                showPrepareDialog();
            } else {
               if(!LoginStateHelper.getInstance().checkReady(new LoginStateHelper.OnLoginStateListener() {

                    @Override
                    public void onReady() {
                        LoadingDialog.dismissDialog();
                        loadingDialog = null;
                    }
                })){
                   showPrepareDialog();
               }
            }
        }

        // Session state tracking is turned off while the main screen is shown.
        SessionStateHelper.Holder.INSTANCE.setEnabled(false);

        //获取通知消息
        if (FNPreferences.GET_BIZ_NEWS.getBoolean(true)) {
            SpecialContactHelper specialContactHelper = SpecialContactHelper.Holder.INSTANCE;
            FNHttpClient.fetchMessageForSpecialContact("5", false);
        }
    }

    public void showRequestLocationDialog() {
        ConfirmDialog.showDialog(this, "温馨提示", "获取定位权限失败,请打开定位权限，否者部分功能使用将受到影响", "去设置", true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VersionUtil.openAppSettings(MainActivity.this);
            }
        });
    }

    /**
     * 同步部分信息耗时较多，需显示相关UI
     */
    private void showPrepareDialog() {
        // The dialog cannot be dismissed by touching outside it, so it stays until sync or
        // readiness dismisses it.
        loadingDialog = LoadingDialog.showDialog(this, getString(R.string.prepare_data), true);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionUtil.onRequestPermissionsResult(getContext(), requestCode, permissions, grantResults);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The new intent replaces the old one so that handleIntent reads the latest extras and not
        // the ones from creation.
        setIntent(intent);
        handleIntent();
    }

    @Override
    public void onBackPressed() {
        // With the home fragment present, Back moves the task to the background instead of
        // destroying the main screen.
        if (homeFragment != null) {
            moveTaskToBack(true);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected boolean displayHomeAsUpEnabled() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing would outlive the activity's window, so it is dismissed here.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public interface OnTouchEventListener {
        void onTouchEvent(MotionEvent ev);
    }

    private OnTouchEventListener touchListener;

    public void setOnMyTouchEvent(OnTouchEventListener touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // 相关Fragment不予保存
        outState.clear();
    }

    private void handleIntent() {
        Intent intent = getIntent();
        if (intent.hasExtra("APP_SWITCH")) {
            int tab = intent.getIntExtra("APP_SWITCH", 0);
            if (homeFragment != null) {
                //消息提示也要首页切换过来
                homeFragment.tabHost.switchTab(tab);
            }

        } else if (intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
            IMMessage message = (IMMessage) getIntent().getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
            // Only P2P and Team sessions open a chat. Other session types are ignored.
            switch (message.getSessionType()) {
                case P2P:
                    //聊天页面
                    SessionHelper.startP2PSession(MainActivity.this, message.getSessionId(), false);
                    break;
                case Team:
                    SessionHelper.startTeamSession(MainActivity.this, message.getSessionId());
                    break;
            }
        }
    }

    @Override
    public void onReceiveRemote(Remote remote) {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The registered listener sees every touch before normal dispatch and cannot consume it.
        if (touchListener != null) {
            touchListener.onTouchEvent(ev);
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onResume() {
        super.onResume();
        DeviceReporter.report();

        //判断缓存token是（7天）更新  否者退出登录
        PreferenceHelper sp = new PreferenceHelper("login_time");
        long loginTime = sp.preferences.getLong("login_time", 0);
        // The session expires 7 days after the stored login time (604,800,000 ms). A missing time
        // reads as 0, which is always expired, so logout runs.
        if ((System.currentTimeMillis() - loginTime) > (7 * 24 * 60 * 60 * 1000L)) {
            ToastUtil.showToast(this, "您的登录信息已过期，请重新登录");
            LoginManager.logout(10);
        }
        //判断缓存员工账号，更新设备信息
        PreferenceHelper sp_account = PreferenceHelper.getDefault();
        String account = sp_account.getString("employeenumber", "");
        // Device info is uploaded when no account is cached or it differs from the logged-in one.
        // The cache is updated only on success, so a failure retries on the next resume.
        if (account.equals("") || !account.equals(FNPreferences.APPACCOUNT.getString(null))) {
            EmployeeDeviceModel employeeDeviceModel = new EmployeeDeviceModel();
            employeeDeviceModel.setEmployeeNumber(FNPreferences.APPACCOUNT.getString(null));
            employeeDeviceModel.setDeviceId(com.torrelia.im.utils.DeviceUtils.getDeviceId());
            employeeDeviceModel.setDeviceBrand(Build.BRAND);
            employeeDeviceModel.setDeviceModel(Build.MODEL);
            employeeDeviceModel.setOsType("android");
            employeeDeviceModel.setOsVersion(String.valueOf(Build.VERSION.SDK_INT));
            employeeDeviceModel.setAppVersion(com.sysarix.lib.util.DeviceUtils.getVersionName(this));
            TeamApi.getInstance();
            TeamApi.uploadDeviceInfo(employeeDeviceModel, new ResponseCallback() {
                @Override
                public void onResponse(Object t, int code, String message) {
                    PreferenceHelper.getDefault().putString("employeenumber", FNPreferences.APPACCOUNT.getString(null));
                }

                @Override
                public void onFailure(int code, String message) {
                    return;
                }
            });
        }
    }

    private HomeFragment homeFragment;
    private View rootView;

}

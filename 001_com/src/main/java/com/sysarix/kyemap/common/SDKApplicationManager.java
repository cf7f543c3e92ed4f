/*
 * Eager singleton that sets the SDK up from one context. initSDKApplication stores the context,
 * then registers a network-change receiver and initializes ConfigManager's store, the database,
 * StepLogic, a crash handler and Bugly, and finally asks for the server time. Order matters: Bugly
 * setup reads the channel id and jobNum from ConfigManager, so ConfigManager.init has to run
 * before it. The stored context is what SDKApplication.getSdkAppContext hands to the rest of the
 * SDK.
 */
package com.sysarix.kyemap.common;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import com.sysarix.kyemap.db.DBManager;
import com.sysarix.kyemap.projectmodel.ReportLogger;
import com.sysarix.kyemap.projectmodel.kyestep.StepLogic;
import com.sysarix.kyemap.receiver.NetworkConnectChangedReceiver;
import com.sysarix.kyemap.utils.LogUtil;
import com.sysarix.kyemap.utils.crash.CrashHandler2;
import com.tencent.bugly.crashreport.CrashReport;

public class SDKApplicationManager {

    private static final SDKApplicationManager INSTANCE = new SDKApplicationManager();

    /**
     * Null until initSDKApplication runs; unregistering the receiver also goes through this field.
     */
    private Context context;
    private NetworkConnectChangedReceiver mNetworkConnectChangedReceiver;
    /**
     * Lets the unregister method act only after a registration, and only once per registration.
     */
    boolean isRegistNetworkReceiver = false;

    public static SDKApplicationManager getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return context;
    }

    public void initSDKApplication(Context context) {
        this.context = context;
        //注册网络广播
        initReceiver(context);
        //初始化存储
        ConfigManager.init(context);
        //初始化DBHelper
        initDB(context);
        //初始化StepLogic
        StepLogic.getInstance().init(context);
        //初始化全局异常捕捉类
        initSDKExceptionHandler();
        //初始化Bugly
        initSDKBugly(context);
        //获取网络时间
        getWebSysTime();
    }

    private void initSDKExceptionHandler() {
        CrashHandler2 crashHandler = CrashHandler2.getInstance();
        // Gives the handler the application context rather than the context that was passed in.
        crashHandler.appContext = context.getApplicationContext();
        crashHandler.reportEnabled = false;
        // The previous default handler is saved before the swap, so crashHandler can still reach
        // it.
        crashHandler.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
    }

    private void initSDKBugly(Context context) {
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // 设置AppReportDelay为10s
        strategy.setAppReportDelay(10000);
        strategy.setAppChannel(ConfigManager.getChannelId());
        strategy.setAppVersion(Constants.SDK_VERSION);
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, strategy);
        // jobNum becomes the Bugly user id, which is "000" if none was stored yet.
        CrashReport.setUserId(ConfigManager.getJobNum());
    }

    /**
     * 初始化本地数据库
     *
     * @param context
     */
    private void initDB(Context context) {
        DBManager.getInstance().initDbHepler(context);
    }

    /**
     * 注册监听网络连接广播
     *
     * @param context
     */
    private void initReceiver(Context context) {
        // An existing receiver object is reused, but registration below happens on every call.
        if (mNetworkConnectChangedReceiver == null) {
            mNetworkConnectChangedReceiver = new NetworkConnectChangedReceiver();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        // Registered on the context passed in, which is the same context stored in the field used
        // for unregistering.
        context.registerReceiver(mNetworkConnectChangedReceiver, filter);
        isRegistNetworkReceiver = true;
        LogUtil.info("注册监听网络变化广播");
    }

    public void unRegisterNetworkChangedBocatReceiver() {
        if (mNetworkConnectChangedReceiver != null && isRegistNetworkReceiver) {
            context.unregisterReceiver(mNetworkConnectChangedReceiver);
            // Clearing the field means a later initReceiver builds a fresh receiver.
            mNetworkConnectChangedReceiver = null;
            isRegistNetworkReceiver = false;
        }

    }


    /**
     * No result is read here; the request and its handling are left to ReportLogger.
     */
    private void getWebSysTime() {
        //获取网络时间
        ReportLogger.getInstance().obtRetrofitServiceWebSysTime();
    }
}

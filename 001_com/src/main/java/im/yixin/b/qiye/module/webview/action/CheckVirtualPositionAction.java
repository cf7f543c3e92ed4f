/*
 * Tells the page whether location spoofing looks active, replying with data.state set to 1 or 0.
 * The check runs on a background executor, and the reply is posted back to the main thread.
 * isVirtualPositionOpen first reads the system mock-location setting. When that gives no positive
 * answer, it scans running processes against two fixed lists of known location tools.
 */
package im.yixin.b.qiye.module.webview.action;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.elvazo.processmanager.ProcessManager;

import im.yixin.b.qiye.common.executor.AppExecutors;
import im.yixin.b.qiye.common.util.sys.VersionUtil;
import im.yixin.b.qiye.common.util.log.LogUtil;
import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.module.webview.JSMessage;
import im.yixin.b.qiye.module.webview.JsonParseUtil;
import im.yixin.b.qiye.module.webview.YXWebViewFragment;

public class CheckVirtualPositionAction extends JsAction {

    /**
     * Each entry is compared for equality with the part of a process's p value before any colon.
     */
    private static final String[] sBlackListPackageName = {
            "com.txy.anywhere",
            "net.anylocation",
            "com.tandy.android.mockwxlocation",
            "com.wifi99.android.locationcheater",
            "com.cn.wzdwwsyxjr",
            "com.virtualdroid.loc",
            "com.yunyou",
            "otr.anywhere",
            "net.anylocation.ultra"
    };
    /**
     * These entries are matched as substrings of a process's p value, so any process whose value
     * contains one of them counts.
     */
    private static final String[] sBlackListProcessName = {
            "com.txy.anywhere",
            "com.txy.anywhere:remote",
            "com.txy.anywhere/files/gdaemon"
    };

    public CheckVirtualPositionAction(JSMessage jsMessage, YXWebViewFragment fragment) {
        super(jsMessage, fragment);
    }

    @Override
    public void excute() {
        final AppExecutors.AsyncExecutorHolder executorHolder = null;
        executorHolder.getInstance().executor.execute(new Runnable() {
            @Override
            public void run() {
                final JSONObject result = getBaseJSON(JsonParseUtil.JsResponseType.SUCCESS);

                JSONObject data = new JSONObject();
                data.put("state", isVirtualPositionOpen() ? 1 : 0);

                result.put("data", data);

                // The reply is handed to the main looper so that callJs runs on the UI thread, not
                // on the executor thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callJs(result);
                    }
                });
            }
        });
    }

    private boolean isVirtualPositionOpen() {
        LogUtil.info("JsAction", "isVirtualPositionOpen() called " + VersionUtil.isSupported());
        boolean state = false;
        // When VersionUtil.isSupported() is false, no check runs and the state is 0.
        if (VersionUtil.isSupported()) {
            state = Settings.Secure.getInt(AccountHelper.getContext().getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION, 0) != 0;
            // On API 23 and above, a set flag is discarded and only the process scan decides.
            if (state && Build.VERSION.SDK_INT > 22) {
                state = false; // android 6.0及以上不以该设置为准
            }
            if (!state) {
                state = isInBlackList();
            }
        }
        return state;
    }

    // 疑似虚拟定位工具在运行之中
    private boolean isInBlackList() {
        boolean running = false;
        topLoop:
        for (ProcessManager.Process process : ProcessManager.a()) {
            for (String pn : sBlackListPackageName) {
                String packageName = null;
                if (process.a.matches(ProcessManager.b())) {
                    packageName = process.p.contains(":") ? process.p.split(":")[0] : process.p;
                }
                if (TextUtils.equals(packageName, pn)) {
                    running = true;
                    break topLoop;
                }
            }
            for (String pn : sBlackListProcessName) {
                if (process.p != null && process.p.contains(pn)) {
                    running = true;
                    break topLoop;
                }
            }
        }
        return running;
    }
}

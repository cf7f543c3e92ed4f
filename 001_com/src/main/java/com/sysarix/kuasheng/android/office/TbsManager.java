/*
 * Sets the TBS reader license key, then starts the engine asynchronously, logging every callback
 * it delivers.
 */
package com.sysarix.kuasheng.android.office;

import android.content.Context;

import com.sysarix.kuasheng.common.kit.log.KyLog;
import com.tencent.tbs.reader.TbsFileInterfaceImpl;

public class TbsManager {

    private static final String TAG = "TbsManager";

    public static void init(Context context) {
        TbsFileInterfaceImpl.setLicenseKey("YOUR_TBS_LICENSE_KEY");
        TbsFileInterfaceImpl.initEngineAsync(context, (actionType, args, result) -> {
            KyLog.it(TAG, "actionType:" + actionType + " args:" + args.toString() + " result:" + result.toString());
            // The args string is compared to two codes that both log the same quota-exhausted
            // message; either way the callback ends by logging the engine version name and code.
            if (args.toString().equals("212")) {
                KyLog.it(TAG, "tbs服务: 调用量包次数用完");
            }
            if (args.toString().equals("322")) {
                KyLog.it(TAG, "tbs服务: 调用量包次数用完");
            }
            KyLog.it(TAG, "versionName:" + TbsFileInterfaceImpl.getVersionName() +
                    " versionCode:" + TbsFileInterfaceImpl.getVersionCode());
        });
    }
}

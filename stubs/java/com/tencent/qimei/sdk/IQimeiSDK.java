// Stand-in for Tencent Qimei (device id, not served).
package com.tencent.qimei.sdk;

import android.content.Context;

public interface IQimeiSDK {
    IQimeiSDK setAppVersion(String version);

    QimeiSDK.Strategy getStrategy();

    boolean init(Context context);

    void getQimei(IAsyncQimeiListener listener);
}

// Stand-in for Tencent Qimei (device id, not served): receives the ids asked for.
package com.tencent.qimei.sdk;

public interface IAsyncQimeiListener {
    void onQimeiDispatch(Qimei qimei);
}

// Stand-in for Tencent Push (XG/TPNS, not served): the result callback of its operations.
package com.tencent.android.tpush;

public interface XGIOperateCallback {
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}

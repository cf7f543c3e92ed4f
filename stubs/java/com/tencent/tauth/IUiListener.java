// Stand-in for QQ Connect (com.tencent.tauth, not served): the listener of a QQ share or login.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}

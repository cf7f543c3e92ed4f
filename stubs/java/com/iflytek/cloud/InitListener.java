// Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud, not served): recognizer init callback.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}

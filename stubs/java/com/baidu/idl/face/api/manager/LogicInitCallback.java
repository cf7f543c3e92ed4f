// Stand-in for the Baidu face liveness SDK (com.baidu.idl, not served): licence init callback.
package com.baidu.idl.face.api.manager;

public interface LogicInitCallback {
    void onCallback(int resultCode, String resultMsg);
}

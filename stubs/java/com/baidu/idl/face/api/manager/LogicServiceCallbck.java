// Stand-in for the Baidu face liveness SDK (com.baidu.idl, not served): face collect result callback.
package com.baidu.idl.face.api.manager;

import java.util.Map;

public interface LogicServiceCallbck {
    void onCallback(int resultCode, Map<String, Object> resultMap);
}

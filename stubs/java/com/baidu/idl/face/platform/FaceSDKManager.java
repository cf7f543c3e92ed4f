// Stand-in for the Baidu face SDK (com.baidu.idl, not served): version query.
package com.baidu.idl.face.platform;

public class FaceSDKManager {

    public static String getVersion() {
        return "stand-in";
    }
}

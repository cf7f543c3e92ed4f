// Stands in for the app's native key library behind XfyunNativeKeys (libXJni, not in the tree): it holds the
// app's iFlytek app id, which is not to be had here, so it answers no id.
package com.sysarix.kuasheng.host;

import com.torrelia.xfyun.utils.XfyunNativeKeys;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(XfyunNativeKeys.class)
public class ShadowXfyunNativeKeys {

    @Implementation
    protected static void __staticInitializer__() {
        // System.loadLibrary("XJni"): nothing to load.
    }

    @Implementation
    protected static String getXFAppId() {
        return null;
    }
}

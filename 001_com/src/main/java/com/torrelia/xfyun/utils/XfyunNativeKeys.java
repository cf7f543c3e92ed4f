package com.torrelia.xfyun.utils;

public class XfyunNativeKeys {
    static {
        // The native library must be loaded before getXFAppId is called, so loading happens when
        // the class is first initialised.
        System.loadLibrary("XJni");
    }

    public static native String getXFAppId();
}

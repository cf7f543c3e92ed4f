/*
 * Registers a React Native module named KyeFilePreviewManager with one bridge method, openFile. It
 * takes a file URL, a title, and a useTBS flag that arrives as a string rather than a boolean.
 */
package com.sysarix.kuasheng.biz.reactnative.modules;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class KyeFilePreviewManager extends ReactContextBaseJavaModule {

    public KyeFilePreviewManager(ReactApplicationContext reactContext) {
        super(reactContext);

    }

    @Override
    public String getName() {
        return "KyeFilePreviewManager";
    }

    /**
     * 文件预览
     * */
    @ReactMethod
    public void openFile(String fileUrl, String fileTitle, String useTBS) {

    }

}

package com.sysarix.kuasheng.biz.reactnative.modules;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/** The picker-view module of the light-app package (registered by KyeManageReactPackage). */
public class PickerViewModule extends ReactContextBaseJavaModule {

    public PickerViewModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "PickerViewModule";
    }
}

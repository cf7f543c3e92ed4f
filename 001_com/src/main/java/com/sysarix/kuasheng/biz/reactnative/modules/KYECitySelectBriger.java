package com.sysarix.kuasheng.biz.reactnative.modules;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/** The city-select bridge of the light-app package (registered by KyeManageReactPackage). */
public class KYECitySelectBriger extends ReactContextBaseJavaModule {

    public KYECitySelectBriger(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "KYECitySelectBriger";
    }
}

/*
 * Builds the native modules that React Native makes available to JS for one React context. The
 * menu and module ids given at construction are passed into the modules that need them.
 * createNativeModules creates a new instance of every module on each call, all bound to the given
 * context. No custom view managers are supplied.
 */
package com.sysarix.kuasheng.biz.reactnative.reactpackage;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.sysarix.kuasheng.biz.reactnative.modules.ActivityModule;
import com.sysarix.kuasheng.biz.reactnative.modules.FaceCollectModule;
import com.sysarix.kuasheng.biz.reactnative.modules.KYEAMapModule;
import com.sysarix.kuasheng.biz.reactnative.modules.KYEAddressBrigeModule;
import com.sysarix.kuasheng.biz.reactnative.modules.KYEBusBrigeModule;
import com.sysarix.kuasheng.biz.reactnative.modules.KYECacheModule;
import com.sysarix.kuasheng.biz.reactnative.modules.KYECameraModule;
import com.sysarix.kuasheng.biz.reactnative.modules.KYECitySelectBriger;
import com.sysarix.kuasheng.biz.reactnative.modules.KYEDeviceInfoModule;
import com.sysarix.kuasheng.biz.reactnative.modules.KYEImageCaptureModule;
import com.sysarix.kuasheng.biz.reactnative.modules.KYELocationBrigeModule;
import com.sysarix.kuasheng.biz.reactnative.modules.KYEMapBriger;
import com.sysarix.kuasheng.biz.reactnative.modules.KYEOpenOuterApp;
import com.sysarix.kuasheng.biz.reactnative.modules.KYEPhotoViewModule;
import com.sysarix.kuasheng.biz.reactnative.modules.KYERecordVoice;
import com.sysarix.kuasheng.biz.reactnative.modules.KYESelectMemberModule;
import com.sysarix.kuasheng.biz.reactnative.modules.KYEUserInfoModule;
import com.sysarix.kuasheng.biz.reactnative.modules.KyeFilePreviewManager;
import com.sysarix.kuasheng.biz.reactnative.modules.KyeHikModule;
import com.sysarix.kuasheng.biz.reactnative.modules.KyeManageModule;
import com.sysarix.kuasheng.biz.reactnative.modules.KyeMonthModule;
import com.sysarix.kuasheng.biz.reactnative.modules.KyeTalkSessionPush;
import com.sysarix.kuasheng.biz.reactnative.modules.MyMainModule;
import com.sysarix.kuasheng.biz.reactnative.modules.PickerViewModule;
import com.sysarix.kuasheng.biz.reactnative.modules.RNBrigeObj;
import com.sysarix.kuasheng.biz.reactnative.modules.SignInModule;
import com.sysarix.kuasheng.biz.reactnative.modules.SplashScreenModule;

import java.util.ArrayList;
import java.util.List;

/**
 * RN相关组件初始化
 */
public class KyeManageReactPackage implements ReactPackage {
    /**
     * Null when the no-argument constructor is used; it is then passed as null to KyeManageModule
     * and MyMainModule.
     */
    private String mMenuId;
    /**
     * Passed only to KYEBusBrigeModule; null with the no-argument constructor.
     */
    private String moduleId;

    public KyeManageReactPackage() {
    }

    /**
     * menuId should be a decimal number string, because MyMainModule parses it as a long.
     */
    public KyeManageReactPackage(String menuId, String moduleId) {
        this.mMenuId = menuId;
        this.moduleId = moduleId;
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // A fresh list and fresh module objects on each call, so no module instance is shared
        // between React contexts.
        List<NativeModule> modules = new ArrayList<>();

        // Every module's getName must be unique, because React Native rejects a second module with
        // the same name unless the module allows overriding.
        modules.add(new KYERecordVoice(reactContext));
        // The same menu id also goes to MyMainModule below.
        modules.add(new KyeManageModule(reactContext, mMenuId));
        modules.add(new KYEPhotoViewModule(reactContext));
        modules.add(new KYELocationBrigeModule(reactContext));
        modules.add(new KYEMapBriger(reactContext));
        modules.add(new KYEBusBrigeModule(reactContext, moduleId));
        modules.add(new KYEAddressBrigeModule(reactContext));
        modules.add(new SplashScreenModule(reactContext));
        // Constructing RNBrigeObj registers it as an activity event listener on this context.
        modules.add(new RNBrigeObj(reactContext));
        modules.add(new KYEImageCaptureModule(reactContext));
        modules.add(new SignInModule(reactContext));
        // Its constructor adds the module to the context's activity and lifecycle listeners, so
        // each call here registers another instance.
        modules.add(new MyMainModule(reactContext, mMenuId));
        modules.add(new PickerViewModule(reactContext));
        modules.add(new KYEDeviceInfoModule(reactContext));
        modules.add(new KYECameraModule(reactContext));
        modules.add(new ActivityModule(reactContext));
        modules.add(new KyeTalkSessionPush(reactContext));
        modules.add(new KYEUserInfoModule(reactContext));
        modules.add(new FaceCollectModule(reactContext));
        modules.add(new KYECacheModule(reactContext));
        modules.add(new KYEOpenOuterApp(reactContext));
        modules.add(new KYEAMapModule(reactContext));
        modules.add(new KYESelectMemberModule(reactContext));
        modules.add(new KyeMonthModule(reactContext));
        modules.add(new KyeHikModule(reactContext));
        modules.add(new KyeFilePreviewManager(reactContext));
        modules.add(new KYECitySelectBriger(reactContext));
        // Holds 27 modules, added in the order above.
        return modules;
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {

        // Returns an empty list rather than null, because this package adds only native modules.
        return new ArrayList<>();
    }
}

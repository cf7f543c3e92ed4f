package com.torrelia.im.reactnative;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.torrelia.im.db.model.AppModel;
import com.torrelia.im.module.widget.ArcProgressBarView;
import com.torrelia.im.module.widget.FrameImageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The older app's bridge modules and views for the module host (appmodule.MainActivity), one set
 * per hosted module. The module it hosts is kept for the bridge that reads its menu ids
 * (KyeManageModule, still on the left-out list).
 */
public class ReactNativeModulePackage implements ReactPackage {
    private final AppModel appModel;

    public ReactNativeModulePackage(AppModel appModel) {
        this.appModel = appModel;
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        List<NativeModule> modules = new ArrayList<>();
        modules.add(new KYELocationBrigeModule(reactContext));
        modules.add(new KYEAddressBrigeModule(reactContext));
        modules.add(new KYEDeviceInfoModule(reactContext));
        modules.add(new KYEUserInfoModule(reactContext));
        modules.add(new KYECacheModule(reactContext));
        modules.add(new KYECitySelectBriger(reactContext));
        modules.add(new KYEBusBrigeModule(reactContext));
        modules.add(new MyMainModule(reactContext));
        return modules;
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        List<ViewManager> viewManagers = new ArrayList<>();
        viewManagers.add(new ArcProgressBarView());
        viewManagers.add(new FrameImageManager());
        return viewManagers;
    }
}

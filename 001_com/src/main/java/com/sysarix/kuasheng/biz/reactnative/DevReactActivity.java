/*
 * Hosts the React Native component RNInnerKyExpress through a delegate whose host is built on
 * first request and then reused. The host registers the main package, KyeManageReactPackage and a
 * map package. It loads the JS bundle from a fixed absolute file on the device, with main module
 * index, and turns developer support off.
 */
package com.sysarix.kuasheng.biz.reactnative;

import cn.qiuxiang.react.baidumap.BaiduMapPackage;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.shell.MainReactPackage;
import com.sysarix.kuasheng.biz.reactnative.reactpackage.KyeManageReactPackage;

import java.util.Arrays;
import java.util.List;

public class DevReactActivity extends ReactActivity {

    @Override
    protected ReactActivityDelegate createReactActivityDelegate() {
        return new ReactActivityDelegate(this,"RNInnerKyExpress"){
            // Created lazily in getReactNativeHost and then kept, so every call on this delegate
            // returns the same host.
            private ReactNativeHost mHost;

            @Override
            protected ReactNativeHost getReactNativeHost() {
                if (mHost == null) mHost = new ReactNativeHost(DevReactActivity.this.getApplication()) {

                    @Override
                    protected List<ReactPackage> getPackages() {
                        return Arrays.<ReactPackage>asList(
                                new MainReactPackage(),
                                new KyeManageReactPackage("menuId", "moduleId"),
                                new BaiduMapPackage());
                    }

                    @Override
                    protected String getJSBundleFile() {
                        // Loaded from this fixed file rather than from assets, so the bundle must
                        // already be present at that path.
                        return "/data/user/0/com.sysarix.kuasheng/cache/kye/smallApp/10000/1.0.2/index.android.bundle";
                    }

                    @Override
                    protected String getJSMainModuleName() {
                        return "index";
                    }

                    @Override
                    public boolean getUseDeveloperSupport() {
                        return false;
                    }

                };
                return mHost;
            }
        };
    }
}

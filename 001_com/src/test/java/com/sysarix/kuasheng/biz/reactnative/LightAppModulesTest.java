package com.sysarix.kuasheng.biz.reactnative;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.common.LifecycleState;
import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.biz.reactnative.modules.KYECacheModule;
import com.sysarix.kuasheng.biz.reactnative.reactpackage.KyeManageReactPackage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The light apps' native modules, as a light app's script calls them: the package is loaded into a
 * React instance the way ReactAppActivity loads it, then the cache module keeps a value and gives
 * it back (and an unknown key comes back empty).
 */
@RunWith(RobolectricTestRunner.class)
public class LightAppModulesTest {

    @Test
    public void cacheModuleKeepsWhatTheAppSaves() throws Exception {
        Activity host = Start.launch("");
        ReactInstanceManager instance = ReactInstanceManager.builder()
                .setApplication(host.getApplication())
                .addPackage(new KyeManageReactPackage("m-1", "leave"))
                .setCurrentActivity(host)
                .setInitialLifecycleState(LifecycleState.RESUMED)
                .build();
        new ReactRootView(host).startReactApplication(instance, "RNInnerKyExpress", null);

        KYECacheModule cache = (KYECacheModule) instance.getNativeModule("KYECacheModule");
        cache.save("leave", "draft", "3 days from Monday");
        List<Object[]> answers = new ArrayList<>();
        cache.getVal("leave", "draft", answers::add);
        cache.getVal("leave", "nothing", answers::add);

        assertEquals(2, answers.size());
        assertArrayEquals(new Object[]{true, "3 days from Monday"}, answers.get(0));
        assertArrayEquals(new Object[]{false, ""}, answers.get(1));
    }
}

package com.tencent.wemeet.sdk.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.tencent.wemeet.sdk.app.AppGlobals;
import com.tencent.wemeet.sdk.appcommon.Variant;
import com.tencent.wemeet.sdk.appcommon.modularization.SchemeManager;
import com.tencent.wemeet.sdk.launch.LoadLibraryTask;
import com.tencent.wemeet.sdk.launch.SetCommonStateTask;
import com.tencent.wemeet.sdk.modules.ModuleApisKt;
import com.tencent.wemeet.sdk.wmp.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;


/**
 * In the SDK's main process (":wemeet"): a wemeet:// scheme handed to the core's router reaches the module
 * that maps it, which opens its screen; SchemeManager knows the screen by its scheme.
 */
@RunWith(RobolectricTestRunner.class)
public class MeetingSchemeTest {

    private Application app;

    @Before
    public void theSdkRuntimeIsUp() {
        app = RuntimeEnvironment.getApplication();
        ShadowApplication.setProcessName(app.getPackageName() + ":wemeet");
        AppGlobals.INSTANCE.init(app);
        new LoadLibraryTask().run(); // the core's app module starts
        new SetCommonStateTask().run(); // the router's navigator is set
    }

    private SingleSelectActivity openSelectScreen() {
        ModuleApisKt.navigateGlobally(app, "wemeet://page/select", Variant.NULLPTR.asMap(),
                Constant.RouterActionFlag.kRouterActionFlagDefault.getFlag());
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SingleSelectActivity.class.getName(), started.getComponent().getClassName());
        SingleSelectActivity screen = Robolectric.buildActivity(SingleSelectActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void schemeThroughTheCoresRouterOpensItsScreen() {
        openSelectScreen();
        assertEquals("wemeet://page/select", SchemeManager.INSTANCE.getSchemeByActivity(SingleSelectActivity.class));
    }
}

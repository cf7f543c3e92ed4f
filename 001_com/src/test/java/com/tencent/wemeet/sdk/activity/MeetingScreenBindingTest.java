package com.tencent.wemeet.sdk.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sysarix.kuasheng.host.MeetingCore;
import com.tencent.wemeet.sdk.AppInitializer;
import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.WeMeetInitParams;
import com.tencent.wemeet.sdk.app.AppGlobals;
import com.tencent.wemeet.sdk.appcommon.Variant;
import com.tencent.wemeet.sdk.launch.LoadLibraryTask;
import com.tencent.wemeet.sdk.launch.SetCommonStateTask;
import com.tencent.wemeet.sdk.modules.ModuleApisKt;
import com.tencent.wemeet.sdk.wmp.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * In the SDK's main process (":wemeet"): a screen opened by its scheme binds its view to the view model the
 * core built for it: what the core sets shows, what the user picks reaches the core.
 */
@RunWith(RobolectricTestRunner.class)
public class MeetingScreenBindingTest {

    private static Map<String, Object> row(long id, String title, boolean selected) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("SelectContentFields_kIntegerListId", id);
        row.put("SelectContentFields_kStringListTitle", title);
        row.put("SelectContentFields_kBooleanListSelected", selected);
        return row;
    }

    @Test
    public void screenShowsWhatTheCoreSetsAndHandsThePickBack() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowApplication.setProcessName(app.getPackageName() + ":wemeet");
        AppGlobals.INSTANCE.init(app);
        new LoadLibraryTask().run(); // the SDK's launch: the core's app module, the application view model, common state
        AppInitializer.INSTANCE.setInitParams(new WeMeetInitParams("kuasheng", "sdk-1", "", "", "", "", "", false));
        AppInitializer.INSTANCE.createApplicationVm();
        new SetCommonStateTask().run();
        shadowOf(Looper.getMainLooper()).idle();

        ModuleApisKt.navigateGlobally(app, "wemeet://page/select", Variant.NULLPTR.asMap(),
                Constant.RouterActionFlag.kRouterActionFlagDefault.getFlag());
        Intent started = shadowOf(app).getNextStartedActivity();
        SingleSelectActivity screen = Robolectric.buildActivity(SingleSelectActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        MeetingCore.Vm vm = MeetingCore.viewModel(192); // the select screen's view model
        vm.setProp(1040298, Collections.singletonMap("SelectNavigationAreaFields_kStringTitle", "选择语言"));
        vm.setProp(824394, Collections.singletonMap("list", Arrays.asList(row(7, "中文", true), row(8, "English", false))));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("选择语言", ((TextView) screen.findViewById(R.id.tvMiddle)).getText().toString());

        RecyclerView list = screen.findViewById(R.id.rlSelectDataList);
        list.getAdapter().notifyDataSetChanged();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getChildCount());
        list.getChildAt(1).performClick();

        MeetingCore.Call picked = null;
        for (MeetingCore.Call c : vm.actions()) {
            if (c.func == 381422) {
                picked = c;
            }
        }
        assertEquals(Collections.singletonMap("SelectSelectFields_kIntegerId", 8L), picked.params);
    }
}

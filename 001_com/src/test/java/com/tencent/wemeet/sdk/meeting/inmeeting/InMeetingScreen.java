package com.tencent.wemeet.sdk.meeting.inmeeting;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.tencent.wemeet.sdk.module.ModuleManager;

import android.view.View;
import android.view.ViewGroup;

import com.sysarix.kuasheng.host.MeetingCore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.tencent.wemeet.module.MeetingSdk;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The meeting SDK's start as LaunchManager runs it (libraries, module install, the application view model), then
 * the in-meeting screen opened as the core opens it: its router's event with the scheme wemeet://page/inmeeting.
 */
public final class InMeetingScreen {
    private static final int CHILDREN = 537923584; // an extension group's children, as StatefulViewModel binds them

    private InMeetingScreen() {
    }

    public static InMeetingActivity open() {
        MeetingSdk.start(); // the SDK's start in its process: ModuleBase first, which the modules the core loads read

        ModuleManager.Companion.getInternal().startLoad("screen_share", ""); // the in-meeting screen installs its views
        return openPage("app", "wemeet://page/inmeeting", InMeetingActivity.class);
    }

    /**
     * The core's router opening [scheme] through module [module]'s router (its event 0, as the core hands a page to the
     * module that maps it); returns the activity started, resumed.
     */
    public static <T extends Activity> T openPage(String module, String scheme, Class<T> expected) {
        return openPage(module, scheme, new LinkedHashMap<String, Object>(), expected);
    }

    /** As [openPage], with the page's [params] as the core hands them. */
    public static <T extends Activity> T openPage(String module, String scheme, Map<String, Object> params,
            Class<T> expected) {
        Map<String, Object> open = new LinkedHashMap<>();
        open.put("scheme", scheme);
        open.put("params", params);
        open.put("action_flags", 0);
        MeetingCore.service(module, -1).publish(0, open);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Intent started; // the page's start, after what the screens started before (a permission request...)
        do {
            started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (started != null && (started.getComponent() == null
                || !expected.getName().equals(started.getComponent().getClassName())));
        if (started == null) {
            throw new AssertionError(scheme + " started no " + expected.getSimpleName());
        }
        T activity = Robolectric.buildActivity(expected, started).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * The core placing module [module]'s extension view [viewType] into [parent] (an extension view group whose
     * view model is [parentVm]): it loads the module, has the module's extension-view service create the view under
     * the parent, then hands the parent its children (the extension group's children property).
     */
    public static void placeExtension(String module, String viewType, MeetingCore.Vm parentVm) {
        ModuleManager.Companion.getInternal().startLoad(module, "");
        Object parentRef = ((Map<?, ?>) parentVm.attachedParams()).get("view_context");
        Map<String, Object> create = new LinkedHashMap<>();
        create.put("view_type", viewType);
        create.put("parent_view", parentRef);
        create.put("extension_id", viewType);
        MeetingCore.Svc extensions = MeetingCore.service(module, -3);
        extensions.publish(0, create);
        List<MeetingCore.Call> calls = extensions.calls();
        Object childRef = ((Map<?, ?>) calls.get(calls.size() - 1).params).get("view"); // "view created", with its ref

        Map<String, Object> child = new LinkedHashMap<>();
        child.put("view", childRef);
        child.put("visible", true);
        child.put("position", 0);
        child.put("extension_id", viewType);
        List<Object> children = new ArrayList<>();
        children.add(child);
        parentVm.setProp(CHILDREN, children);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** The newest view model of [type] that module [module]'s runtime built. */
    public static MeetingCore.Vm viewModel(String module, int type) {
        List<MeetingCore.Vm> vms = MeetingCore.viewModels(type);
        for (int i = vms.size() - 1; i >= 0; i--) {
            if (vms.get(i).runtime.name.equals(module)) {
                return vms.get(i);
            }
        }
        throw new AssertionError("no view model " + type + " of module " + module);
    }

    /** The first view under [root] of class [type]. */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                T found = find(g.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

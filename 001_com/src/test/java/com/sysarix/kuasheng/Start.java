package com.sysarix.kuasheng;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsabex.opensdk.base_http.RetrofitFactory;
import com.sysarix.android.app.site.viewmodel.PlayVideoDDViewModel;
import com.sysarix.kuasheng.common.http.util.KvEnvironmentKvUtils;
import com.sysarix.kuasheng.host.BsjPlatform;
import com.sysarix.kuasheng.host.Gateway;
import com.sysarix.kuasheng.host.VideoPlatform;
import com.sysarix.utils.SpUtil;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;

/**
 * Starts the program under Robolectric as Android would: the manifest's Application, then the
 * launcher activity (or the activity class or ARouter path given), following each activity that a
 * screen starts, with the app pointed at the gateway stand-in. Prints the view tree of the screen reached and saves it as a PNG.
 * Usage: mvn -B -Prun test [-Dstart=/module_login/LoginActivity]
 */
public class Start {

    public static void main(String[] args) throws Exception {
        System.setProperty("start.png", args[0]);
        System.setProperty("start.what", args.length > 1 ? args[1] : "");
        Result result = JUnitCore.runClasses(Screen.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Robolectric keeps ARouter's statics from an earlier test (its init runs once); on a device each
     * process binds ARouter to its own Application.
     */
    public static void bindRouter(Application app) throws ClassNotFoundException {
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext", app);
    }

    /** Starts what {@code what} names (empty: the launcher) and follows the screens it opens. */
    public static Activity launch(String what) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        bindRouter(app);
        // The gateway stand-in on this machine, reached through the environment URL setting.
        KvEnvironmentKvUtils.INSTANCE.setEnvironmentUrl(Gateway.shared().baseUrl());
        // The work circle's pictures, served from the COS stand-in through the gateway, reached through the post screen's picture server setting.
        com.torrelia.workcircle.ui.activity.WorkCirclePostDynamicActivity.setPictureServer(Gateway.shared().baseUrl() + "cos");
        // The DD vehicles' video platform stand-in, reached through the player's platform address setting.
        PlayVideoDDViewModel.setPlatformAddress(BsjPlatform.shared().address());
        // The site cameras' video platform stand-in, reached through the player SDK's base URL setting.
        RetrofitFactory.setBaseUrl(VideoPlatform.shared().baseUrl());
        // The location SDK's HTTP calls go to the gateway through its service URL setting.
        SpUtil.saveServiceUrl(app, Gateway.shared().baseUrl() + "router/rest/");
        // The truck navigation SDK's gateway calls go to the gateway through its base URL setting.
        com.sysarix.kyebaselib.net.NetConfig.setBaseUrl(Gateway.shared().baseUrl() + "router/rest/");
        Intent intent;
        if (what == null || what.isEmpty()) {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        } else if (what.startsWith("/")) {
            ARouter.getInstance().build(what).navigation(app);
            intent = awaitStarted(null);
        } else {
            intent = new Intent(app, Class.forName(what));
        }
        return follow(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get());
    }

    /**
     * Routes with interceptors start their activity from ARouter's pool: waits for the activity
     * that {@code from} (or, with null, the app) starts.
     */
    static Intent awaitStarted(Activity from) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            peekStarted(from);
            Intent next = from != null ? shadowOf(from).getNextStartedActivity() : null;
            if (next == null) {
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            if (next != null) {
                return next;
            }
            Thread.sleep(10);
        }
        return null;
    }

    /**
     * The next screen that {@code from} (or the app) has started, left to be followed; the permission
     * requests that Robolectric records as started activities (the system's dialog, no screen of the
     * app) are dropped, whenever the app asks.
     */
    public static Intent peekStarted(Activity from) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        while (from != null && isPermissionRequest(shadowOf(from).peekNextStartedActivity())) {
            shadowOf(from).getNextStartedActivity();
        }
        while (isPermissionRequest(app.peekNextStartedActivity())) {
            app.getNextStartedActivity();
        }
        Intent next = from != null ? shadowOf(from).peekNextStartedActivity() : null;
        return next != null ? next : app.peekNextStartedActivity();
    }

    private static boolean isPermissionRequest(Intent intent) {
        return intent != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction());
    }

    /** Starts each activity that the given one (or the app) has started, until none is left. */
    public static Activity follow(Activity current) throws Exception {
        for (int hops = 0; hops < 8; hops++) {
            Intent next = awaitStarted(current);
            if (next == null || next.getComponent() == null) {
                break;
            }
            current = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
        }
        shadowOf(Looper.getMainLooper()).idle();
        return current;
    }

    static void print(View view, String indent, StringBuilder out) {
        String id = "";
        if (view.getId() > 0) {
            try {
                id = " @" + view.getResources().getResourceEntryName(view.getId());
            } catch (android.content.res.Resources.NotFoundException e) {
                id = " #" + view.getId(); // an id set in code, not a resource
            }
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        out.append(indent).append(view.getClass().getSimpleName()).append(id)
                .append(" [").append(view.getLeft()).append(',').append(view.getTop()).append(' ')
                .append(view.getWidth()).append('x').append(view.getHeight()).append(']')
                .append(view.getVisibility() == View.VISIBLE ? "" : " (hidden)").append(text).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ", out);
            }
        }
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Screen {
        @Test
        public void show() throws Exception {
            Activity activity = launch(System.getProperty("start.what"));
            View root = activity.getWindow().getDecorView();
            StringBuilder tree = new StringBuilder();
            print(root, "  ", tree);
            System.out.println("Application: " + activity.getApplication().getClass().getName());
            System.out.println("Screen: " + activity.getClass().getName() + ", view tree:\n" + tree);
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                    Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream png = new FileOutputStream(System.getProperty("start.png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            }
            System.out.println("Saved " + System.getProperty("start.png"));
        }
    }
}

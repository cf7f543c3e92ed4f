package com.sysarix.kuasheng.biz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.biz.login.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** For the main-app core tests: the real login on the login screen, waiting for the gateway, reading a screen. */
public final class CoreUi {

    private CoreUi() {
    }

    /** Logs in as a seed employee (password Ks123456) and returns the screen the login opens. */
    public static Activity logIn(String employeeNumber) throws Exception {
        Activity login = Start.launch("/module_login/LoginActivity");
        ((EditText) login.findViewById(R.id.state_account_et_account)).setText(employeeNumber);
        ((CheckBox) login.findViewById(R.id.state_account_cb_protocol)).setChecked(true);
        login.findViewById(R.id.state_account_tv_operation).performClick();
        passwordStep(login);
        ((EditText) login.findViewById(R.id.state_pwd_et_password)).setText("Ks123456");
        login.findViewById(R.id.state_pwd_tv_operation).performClick();
        return next(login);
    }

    /** Waits past the login screen's account step and, where it offers the login modes, picks the password. */
    public static void passwordStep(Activity login) throws InterruptedException {
        View modes = login.findViewById(R.id.include_login_state_sel_type);
        settleUntil(() -> modes.isShown() || login.findViewById(R.id.state_pwd_et_password).isShown());
        if (modes.isShown()) {
            login.findViewById(R.id.state_sel_type_tv_password_login).performClick();
        }
    }

    /** The text of the latest toast (the app's toasts carry their own view), or null. */
    public static String toast() {
        return ShadowToast.getLatestToast() == null ? null : ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(com.sysarix.kuasheng.common.kit.R.id.tv_text)).getText().toString();
    }

    /** Waits until the screen (or the app, through the router) starts another, and follows it. */
    public static Activity next(Activity from) throws Exception {
        settleUntil(() -> Start.peekStarted(from) != null);
        return Start.follow(from);
    }

    /** Lets the main looper run (while the gateway answers) until the condition holds, at most ~30 s (a busy machine answers slower). */
    public static boolean settleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(30);
        }
        return done.getAsBoolean();
    }

    /** The shown dialog holding the view, or null: home's pop-up chain may show its own over it at any time. */
    public static Dialog dialogWith(int viewId) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog dialog = shown.get(i);
            if (dialog.isShowing() && dialog.findViewById(viewId) != null) {
                return dialog;
            }
        }
        return null;
    }

    /** Taps the text in whichever shown dialog holds it (the latest first; see {@link #dialogWith}); false if none. */
    public static boolean tapInDialogs(String text) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog dialog = shown.get(i);
            if (dialog.isShowing() && tap(dialog.getWindow().getDecorView(), text)) {
                return true;
            }
        }
        return false;
    }

    /** Taps the text in any window shown (a popup menu's too); false if none shows it. */
    public static boolean tapInWindows(String text) throws Exception {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        for (Object root : new ArrayList<>((List<?>) views.get(global.getMethod("getInstance").invoke(null)))) {
            if (tap((View) root, text)) {
                return true;
            }
        }
        return false;
    }

    /** The first shown text view equal to {@code text} under v, or null. */
    public static View find(View v, String text) {
        if (v.isShown() && v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether v shows on the screen with a size, so that a user can see and tap it (a listener alone is not enough). */
    public static boolean showsWithSize(View v) {
        return v.isShown() && v.getWidth() > 0 && v.getHeight() > 0;
    }

    /** The texts shown on the activity's screen. */
    public static List<String> texts(Activity screen) {
        List<String> out = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), out);
        return out;
    }

    /** Taps the (clickable parent of the) first shown text equal to {@code text}; false if none. */
    public static boolean tap(View v, String text) {
        if (v.isShown() && v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            View clickable = v;
            while (clickable != null && !clickable.hasOnClickListeners()) {
                clickable = clickable.getParent() instanceof View ? (View) clickable.getParent() : null;
            }
            if (clickable != null) {
                clickable.performClick();
                return true;
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (tap(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}

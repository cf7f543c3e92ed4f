package com.sysarix.kuasheng.biz.calendar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.sysarix.kuasheng.biz.CoreUi;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sysarix.kuasheng.func.SignedIn;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** For the calendar and to-do tests: signing in, waiting for the gateway, reading and tapping a screen. */
public final class OfficeUi {

    private OfficeUi() {
    }

    /**
     * Signs in as a seed employee the way a finished login leaves the app (func/SignedIn: the
     * gateway stand-in's session and the app's token), then starts nothing.
     */
    public static void signIn(String employeeNumber) throws Exception {
        SignedIn.as(employeeNumber);
    }

    /** Runs the main looper (and its delayed posts) while the gateway answers, until done holds; at most ~3 s. */
    public static boolean settleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return done.getAsBoolean();
    }

    /** The texts shown on the screen. */
    public static List<String> texts(Activity screen) {
        return CoreUi.texts(screen);
    }

    /** Whether some text on the screen contains part. */
    public static boolean shows(Activity screen, String part) {
        return texts(screen).stream().anyMatch(t -> t.contains(part));
    }

    /** Clicks the shown view whose text is exactly text. */
    public static void tap(Activity screen, String text) {
        View v = find(screen.getWindow().getDecorView(), text);
        if (v == null) {
            throw new AssertionError("no \"" + text + "\" on " + texts(screen));
        }
        v.performClick();
    }

    /** Clicks the clickable view holding the first shown text that contains part. */
    public static void tapContaining(Activity screen, String part) {
        View v = findContaining(screen.getWindow().getDecorView(), part);
        while (v != null && !v.hasOnClickListeners()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        if (v == null) {
            throw new AssertionError("no \"" + part + "\" to tap on " + texts(screen));
        }
        v.performClick();
    }

    private static View findContaining(View v, String part) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(part)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findContaining(((ViewGroup) v).getChildAt(i), part);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View find(View v, String text) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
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
}

package com.sysarix.kuasheng.contacts;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.sysarix.kuasheng.Start;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** For the P05 tests: a host for the app's fragments, and reading and tapping what a screen shows. */
final class Ui {

    private Ui() {
    }

    /** A screen of the app holding the fragment that the app's router hands out. */
    static FragmentActivity host(Fragment fragment) throws Exception {
        Start.bindRouter(RuntimeEnvironment.getApplication());
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        settle();
        return host;
    }

    /** Lets the main looper run while the gateway answers. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
    }

    /** The texts shown on the activity's screen. */
    static List<String> texts(Activity screen) {
        List<String> out = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), out, null);
        return out;
    }

    /** Taps the (clickable parent of the) first shown text equal to {@code text}. */
    static void tap(Activity screen, String text) throws InterruptedException {
        List<View> found = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), new ArrayList<>(), text == null ? null : v -> {
            if (found.isEmpty() && text.contentEquals(((TextView) v).getText())) {
                found.add(v);
            }
        });
        View v = found.isEmpty() ? null : found.get(0);
        while (v != null && !v.hasOnClickListeners()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        if (v == null) {
            throw new AssertionError("nothing to tap shows \"" + text + "\" in " + texts(screen));
        }
        v.performClick();
        settle();
    }

    private static void collect(View v, List<String> out, java.util.function.Consumer<View> each) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
            if (each != null) {
                each.accept(v);
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out, each);
            }
        }
    }
}

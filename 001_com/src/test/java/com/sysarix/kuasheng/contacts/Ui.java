package com.sysarix.kuasheng.contacts;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.biz.CoreUi;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** For the contacts tests: a host for the app's fragments, and reading and tapping what a screen shows. */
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
        return CoreUi.texts(screen);
    }

    /** Taps the (clickable parent of the) first shown text equal to {@code text}. */
    static void tap(Activity screen, String text) throws InterruptedException {
        if (!CoreUi.tap(screen.getWindow().getDecorView(), text)) {
            throw new AssertionError("nothing to tap shows \"" + text + "\" in " + texts(screen));
        }
        settle();
    }

    /** The first search box shown on the screen. */
    static EditText searchBox(View v) {
        if (v instanceof EditText && v.isShown()) {
            return (EditText) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText box = searchBox(((ViewGroup) v).getChildAt(i));
                if (box != null) {
                    return box;
                }
            }
        }
        return null;
    }

    /** Taps the view with this id name. */
    static void click(Activity screen, String idName) throws InterruptedException {
        screen.findViewById(screen.getResources().getIdentifier(idName, "id", screen.getPackageName())).performClick();
        settle();
    }
}

package com.sysarix.kuasheng.biz.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.host.Gateway;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * A web app opened from the Work tab after the gateway has published a
 * new version with release notes (explainFlag 1) shows its update notice once its page has loaded;
 * the version the user had used before is what makes it new.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkAppUpdateNoticeTest {

    /** What the page does under a real WebView: it finishes loading the app's URL. */
    private static void pageFinishes(Activity container) {
        WebAppFragment fragment = (WebAppFragment) ((WebAppContainerActivity) container)
                .getSupportFragmentManager().findFragmentById(R.id.container);
        WebView page = (WebView) fragment.getWebView().getView();
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private static boolean shows(View v, String text) {
        if (v.isShown() && v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return true;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aNewVersionWithReleaseNotesShowsTheUpdateNoticeOnOpening() throws Exception {
        Activity home = CoreUi.logIn("100001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity first = WorkAppMenuTest.open(home, "运单查询");
        pageFinishes(first); // version 1.0.0 is now the one used; it has no notice
        assertNull(CoreUi.dialogWith(R.id.tv_update_time));
        first.finish();

        // The app's publisher releases 1.1.0 with release notes.
        JsonObject app = Gateway.shared().find("apps", "appId", 204);
        app.addProperty("versionNumber", "1.1.0");
        app.addProperty("versionId", 2);
        app.addProperty("explainFlag", 1);
        app.addProperty("createVersionTime", "2026-12-01");
        JsonArray notes = new JsonArray();
        JsonObject note = new JsonObject();
        note.addProperty("applicationVersionId", 2);
        note.addProperty("versionExplain", "运单轨迹支持地图查看");
        note.addProperty("proposer", "李娜");
        note.addProperty("displayIndex", 1);
        note.addProperty("id", 1);
        notes.add(note);
        app.add("versionExplainList", notes);

        // Opening the app asks the gateway for its current version: the Work tab now marks it new,
        // and the next opening shows what changed.
        Activity second = WorkAppMenuTest.open(home, "运单查询");
        pageFinishes(second);
        assertNull(CoreUi.dialogWith(R.id.tv_update_time));
        second.finish();
        Activity third = WorkAppMenuTest.open(home, "运单查询");
        pageFinishes(third);
        CoreUi.settleUntil(() -> CoreUi.dialogWith(R.id.tv_update_time) != null);
        Dialog notice = CoreUi.dialogWith(R.id.tv_update_time);
        assertNotNull(notice);
        assertEquals("2026-12-01", ((TextView) notice.findViewById(R.id.tv_update_time)).getText().toString());
        CoreUi.settleUntil(() -> shows(notice.getWindow().getDecorView(), "运单轨迹支持地图查看"));
        assertTrue(shows(notice.getWindow().getDecorView(), "运单轨迹支持地图查看"));
    }
}

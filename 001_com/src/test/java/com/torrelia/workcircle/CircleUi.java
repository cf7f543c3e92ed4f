package com.torrelia.workcircle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.host.Gateway;
import com.sysarix.kuasheng.my.SettingsTest;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;

/** For the work-circle tests: the Me tab, the feed it opens, waiting with the clock moving, a colleague's device. */
final class CircleUi {

    private CircleUi() {
    }

    /** Logs in as 100001 and opens the Me tab; returns home. */
    static Activity meTab() throws Exception {
        Activity home = CoreUi.logIn("100001");
        SettingsTest.readyToTap(home);
        assertTrue(CoreUi.tap(home.getWindow().getDecorView(), "我的"));
        CoreUi.settleUntil(() -> CoreUi.texts(home).contains("工作圈"));
        return home;
    }

    /** From the Me tab, the work circle's feed (its first page loaded). */
    static Activity feed(Activity home) throws Exception {
        SettingsTest.readyToTap(home);
        assertTrue(CoreUi.tap(home.getWindow().getDecorView(), "工作圈"));
        Activity circle = Start.follow(home);
        settle(() -> CoreUi.texts(circle).contains("新版工作圈上线了，欢迎大家分享工作日常"));
        return circle;
    }

    /**
     * Signed in as 100001 (the home screen it then starts not opened), the feed the Me tab's 工作圈
     * opens, through the same route (RouterManager.jumpWorkCircleActivity).
     */
    static Activity myFeed() throws Exception {
        com.sysarix.kuansheng.profile.ProfileCardTest.signIn("100001");
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        com.sysarix.kuasheng.router.navigation.RouterManager.INSTANCE.jumpWorkCircleActivity(
                org.robolectric.RuntimeEnvironment.getApplication(), 10001L, null, null, 1);
        Activity circle = Start.follow(null);
        settle(() -> CoreUi.texts(circle).contains("新版工作圈上线了，欢迎大家分享工作日常"));
        return circle;
    }

    /** Lets the main looper run with its clock moving (the screens post delayed work) until the condition holds, at most ~15 s. */
    static boolean settle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return done.getAsBoolean();
    }

    /** What a colleague's device sends the gateway: the method with its body, signed in as that employee; the reply. */
    static JsonObject asColleague(String employeeNumber, String method, String body) throws Exception {
        Gateway gateway = Gateway.shared();
        String token = Gateway.token();
        JsonObject session = new JsonObject();
        session.addProperty("accessToken", token);
        session.addProperty("employeeNumber", employeeNumber);
        session.addProperty("loginTime", System.currentTimeMillis());
        session.addProperty("expiresIn", 600);
        gateway.list("sessions").add(session);
        HttpURLConnection c = (HttpURLConnection) new URL(gateway.baseUrl() + "router/rest/").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("method", method);
        c.setRequestProperty("token", token);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** The device's media store, holding the pictures the test put there. */
    public static class Media extends android.content.ContentProvider {
        static final java.util.List<java.io.File> pictures = new java.util.ArrayList<>();
        @Override public boolean onCreate() { return true; }
        @Override public android.database.Cursor query(android.net.Uri uri, String[] p, String s, String[] a, String o) {
            android.database.MatrixCursor c = new android.database.MatrixCursor(p);
            if (uri.equals(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
                for (int i = 0; i < pictures.size(); i++) {
                    java.io.File f = pictures.get(i);
                    c.addRow(new Object[]{i + 1L, f.getAbsolutePath(), "image/jpeg", 300, 200, f.length(), f.getName(), 0});
                }
            }
            return c;
        }
        @Override public String getType(android.net.Uri uri) { return null; }
        @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues v) { return null; }
        @Override public int delete(android.net.Uri uri, String s, String[] a) { return 0; }
        @Override public int update(android.net.Uri uri, android.content.ContentValues v, String s, String[] a) { return 0; }
    }

    /** A 300x200 picture in the device's media store. */
    static java.io.File pictureInTheAlbum(Activity screen, String name) throws Exception {
        java.io.File picture = new java.io.File(screen.getCacheDir(), name);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(300, 200, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        Media.pictures.clear();
        Media.pictures.add(picture);
        android.content.pm.ProviderInfo info = new android.content.pm.ProviderInfo();
        info.authority = android.provider.MediaStore.AUTHORITY;
        org.robolectric.Robolectric.buildContentProvider(Media.class).create(info);
        return picture;
    }

    /** In the album the screen opened, picks its first picture and completes; returns the screen the result opens. */
    static Activity pickFirstInAlbum(Activity from) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        android.content.Intent started = shadowOf(from).getNextStartedActivity();
        Activity album = org.robolectric.Robolectric.buildActivity(
                com.sysarix.kuasheng.func.album.selector.basic.PictureSelectorSupporterActivity.class, started).setup().get();
        androidx.recyclerview.widget.RecyclerView grid = album.findViewById(com.sysarix.kuasheng.func.album.R.id.recycler);
        settle(() -> grid.getChildCount() > 0);
        grid.getChildAt(0).findViewById(com.sysarix.kuasheng.func.album.R.id.tvCheck).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        album.findViewById(com.sysarix.kuasheng.func.album.R.id.ps_tv_complete).performClick();
        return Start.follow(from);
    }

    /** The feed's post button, then the kind of post chosen in its sheet; returns the screen it opens (or the feed). */
    static Activity post(Activity circle, String kind) throws Exception {
        circle.findViewById(com.torrelia.app_work_circle.R.id.iv_work_circle_camera).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(CoreUi.tapInDialogs(kind));
        return "从相册选择".equals(kind) ? pickFirstInAlbum(circle) : Start.follow(circle);
    }

    /** Back from a screen it opened, Android starts the screen again (it reloads what it shows then). */
    static void startedAgain(Activity screen) {
        new android.app.Instrumentation().callActivityOnStart(screen);
    }

    /** Taps the text on the screen (the double-tap guard cleared first). */
    static void tap(Activity screen, String text) {
        SettingsTest.readyToTap(screen);
        assertTrue(CoreUi.texts(screen).toString(), CoreUi.tap(screen.getWindow().getDecorView(), text));
    }
}

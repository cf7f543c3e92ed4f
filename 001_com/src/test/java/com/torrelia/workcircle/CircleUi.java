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

    /** Taps the text on the screen (the double-tap guard cleared first). */
    static void tap(Activity screen, String text) {
        SettingsTest.readyToTap(screen);
        assertTrue(CoreUi.texts(screen).toString(), CoreUi.tap(screen.getWindow().getDecorView(), text));
    }
}

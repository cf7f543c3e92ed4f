package com.sysarix.kuasheng.im.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.services.core.PlatformGeocoder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sysarix.kimlib.sdk.models.Message;
import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil;
import com.sysarix.kuasheng.host.ShadowKimSDK;
import com.sysarix.kuasheng.im.ImUiKit;
import com.sysarix.kuasheng.im.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Voice, location: 张伟 (100001) in his chat with 李娜 (IM 10002) holds the voice button
 * and lets go; the recording goes out as a voice message, shown in the chat and as the
 * conversation's last message. A press shorter than a second sends nothing. From the "+" panel he
 * picks a place on the map; it goes out as a location message.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceLocationSendTest {

    @Before
    public void device() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats("/", 262144, 262144, 262144);
        // The microphone: a 440 Hz tone, as fast as a microphone gives it.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            private long n;

            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                for (int i = offset; i + 1 < offset + size; i += 2, n++) {
                    short s = (short) (8000 * Math.sin(2 * Math.PI * 440 * n / 16000.0));
                    data[i] = (byte) s;
                    data[i + 1] = (byte) (s >> 8);
                }
                try {
                    Thread.sleep(Math.max(1, size * 1000L / 32000));
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return size;
            }
        });
    }

    @After
    public void noMicrophone() {
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void heldVoiceButtonSendsAVoiceMessage() throws Exception {
        Activity home = CoreUi.logIn("100001");
        Activity chat = openChat(home);
        View button = pressVoiceButton(chat);
        hold(1500);
        finger(button, MotionEvent.ACTION_UP);

        assertTrue(CoreUi.settleUntil(() -> last(10002L) != null && last(10002L).getMsgType() == 2));
        JsonObject audio = JsonParser.parseString(last(10002L).getContent()).getAsJsonObject();
        int duration = audio.get("duration").getAsInt();
        assertTrue(audio.toString(), duration >= 1000 && duration < 3000);
        // 李娜's phone has it, and the chat shows the clip's length
        List<Message> hers = ShadowKimSDK.historyOf(10002L, 10001L, 0);
        assertEquals(2, hers.get(hers.size() - 1).getMsgType());
        assertTrue(CoreUi.texts(chat).toString(), CoreUi.settleUntil(() -> CoreUi.texts(chat).stream().anyMatch(t -> t.matches("\\d+\""))));
        chat.finish();
        assertTrue(CoreUi.texts(home).toString(),
                CoreUi.settleUntil(() -> CoreUi.texts(home).stream().anyMatch(t -> t.contains("[语音]"))));
    }

    @Test
    public void tooShortAPressSendsNothing() throws Exception {
        Activity home = CoreUi.logIn("100001");
        Activity chat = openChat(home);
        Message before = last(10002L);
        View button = pressVoiceButton(chat);
        hold(500);
        finger(button, MotionEvent.ACTION_UP);

        String tooShort = chat.getString(com.sysarix.kuasheng.func.audiorecord.R.string.recording_time_short);
        assertTrue(CoreUi.toast(), CoreUi.settleUntil(() -> tooShort.equals(CoreUi.toast())));
        CoreUi.settleUntil(() -> false);
        Message after = last(10002L);
        assertTrue(after == null || before != null && after.getMessageId() == before.getMessageId());
    }

    @Test
    public void pickedPlaceIsSentAsALocation() throws Exception {
        Activity home = CoreUi.logIn("100001");
        Activity chat = openChat(home);
        deviceAt(22.5431, 114.0579);
        shadowOf(PlatformGeocoder.geocoder(chat)).setFromLocation(Arrays.asList(
                place("市民中心", 22.5431, 114.0579), place("少年宫", 22.5465, 114.0560)));
        chat.findViewById(R.id.editText).requestFocus();
        chat.findViewById(R.id.extImageView).performClick(); // "+"
        String location = chat.getString(R.string.location);
        assertTrue(CoreUi.texts(chat).toString(), CoreUi.settleUntil(() -> CoreUi.texts(chat).contains(location)));
        View action = CoreUi.find(chat.getWindow().getDecorView(), location);
        while (!action.hasOnClickListeners()) {
            action = (View) action.getParent();
        }
        readyToTap();
        action.performClick();

        shadowOf(Looper.getMainLooper()).idle();
        Intent selectIntent = shadowOf(chat).getNextStartedActivity();
        Activity select = Robolectric.buildActivity(Class.forName(selectIntent.getComponent().getClassName())
                .asSubclass(Activity.class), selectIntent).setup().get();
        assertTrue(CoreUi.texts(select).toString(), CoreUi.settleUntil(() -> CoreUi.texts(select).contains("少年宫")));
        assertTrue(CoreUi.tap(select.getWindow().getDecorView(), "发送"));
        shadowOf(chat).receiveResult(selectIntent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());

        assertTrue(CoreUi.settleUntil(() -> last(10002L) != null && last(10002L).getMsgType() == 4));
        assertTrue(last(10002L).getContent(), last(10002L).getContent().contains("市民中心"));
        assertTrue(CoreUi.texts(chat).toString(), CoreUi.settleUntil(() -> CoreUi.texts(chat).contains("市民中心")));
        chat.finish();
        assertTrue(CoreUi.texts(home).toString(),
                CoreUi.settleUntil(() -> CoreUi.texts(home).stream().anyMatch(t -> t.contains("[位置]"))));
    }

    private static Activity openChat(Activity home) throws Exception {
        ImUiKit.INSTANCE.startP2PSession(home, 10002L, 0L, null);
        Activity chat = Start.follow(home);
        CoreUi.settleUntil(() -> chat.findViewById(R.id.editText) != null);
        return chat;
    }

    /** Switches the input to voice (the microphone button) and puts a finger on "按住说话". */
    private static View pressVoiceButton(Activity chat) throws Exception {
        readyToTap();
        chat.findViewById(R.id.audioImageView).performClick();
        View button = chat.findViewById(R.id.audioButton);
        assertTrue(CoreUi.settleUntil(button::isShown));
        // While the finger is down, the screen's frames (and the recording's timer) follow the device
        // clock, not each idle.
        ShadowChoreographer.setPaused(true);
        finger(button, MotionEvent.ACTION_DOWN);
        return button;
    }

    private static void finger(View button, int action) {
        long t = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10, 10, 0));
        if (action == MotionEvent.ACTION_UP) {
            ShadowChoreographer.setPaused(false);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // the frame asked for while paused
        }
    }

    /** The button held for a while: the device clock and the microphone both run. */
    private static void hold(int millis) throws InterruptedException {
        for (int t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
    }

    /** The last message this user keeps with 李娜. */
    private static Message last(long with) {
        List<Message> mine = ShadowKimSDK.historyOf(10001L, with, 0);
        return mine.isEmpty() ? null : mine.get(mine.size() - 1);
    }


    static void readyToTap() {
        Map<?, ?> lastClicks = ReflectionHelpers.getStaticField(ViewClickUtil.class, "lastClickTimeMap");
        lastClicks.clear(); // the double-tap guard (the clock stands still)
    }

    private static void deviceAt(double lat, double lng) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setAccuracy(10);
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).simulateLocation(fix);
    }

    private static Address place(String name, double lat, double lng) {
        Address address = new Address(Locale.CHINA);
        address.setFeatureName(name);
        address.setAddressLine(0, "深圳市福田区" + name);
        address.setLocality("深圳市");
        address.setLatitude(lat);
        address.setLongitude(lng);
        return address;
    }
}

package com.sysarix.kuasheng.func.audiorecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.sysarix.kuasheng.func.audiorecord.audio.RecordStartType;
import com.sysarix.kuasheng.func.audiorecord.audio.RecordUIStyle;
import com.sysarix.kuasheng.func.audiorecord.callback.AudioRecordCallback;
import com.sysarix.kuasheng.func.audiorecord.manager.H5AudioRecordManager;
import com.sysarix.kuasheng.func.audiorecord.manager.InputAudioRecordManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The chat's voice button (MessageInputPanel.onTouch) holds a recording; let go,
 * it is a voice clip; let go on 转文字, the recording goes to speech recognition, which cannot start
 * without the app's iFlytek app id.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioRecordTest {

    private final List<File> clips = new ArrayList<>();
    private final List<Long> lengths = new ArrayList<>();
    private FragmentActivity chat;

    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The device's storage is mounted and has room: 1 GB free.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats("/", 262144, 262144, 262144);
        // The device microphone: a 440 Hz tone, delivered as fast as a microphone gives it.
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
        // Screen frames (and the recording's timer) follow the device clock, not each idle.
        ShadowChoreographer.setPaused(true);
        chat = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        InputAudioRecordManager.setCallback(new AudioRecordCallback() {
            @Override public void onAudioSendResult(File audioFile, long duration) {
                clips.add(audioFile);
                lengths.add(duration);
            }
            @Override public void onCancel() { }
            @Override public void onTextSend(String text) { }
            @Override public void onAudioAutoTranslateFinish(String text) { }
            @Override public void onStopRecord() { }
        });
        // A press on the voice button: the recording starts and its panel shows.
        InputAudioRecordManager.initAndShow(chat, RecordStartType.AUTO_START, RecordUIStyle.SESSION);
    }

    @After
    public void tearDown() {
        // The panel closed, as 取消 closes it, so the next press opens a new one.
        InputAudioRecordManager.INSTANCE.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAudioRecord.clearSource();
    }

    /** The button held for a while (the device clock and the microphone both run). */
    private static void hold(int millis) throws InterruptedException {
        for (int t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
    }

    /** Lets the device clock run, frame by frame, until the condition holds (at most ~6 s). */
    private static boolean settleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        return done.getAsBoolean();
    }

    private static void fingerTo(int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        InputAudioRecordManager.handleEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    @Test
    public void lettingGoSendsTheRecordingAsAWavClip() throws Exception {
        hold(1500);
        fingerTo(MotionEvent.ACTION_UP, 10, 10);
        settleUntil(() -> !clips.isEmpty());
        assertEquals(1, clips.size());
        assertTrue("length " + lengths.get(0), lengths.get(0) >= 1000);
        File clip = clips.get(0);
        settleUntil(() -> clip.length() > 44 && new String(head(clip), 0, 4).equals("RIFF"));
        byte[] wav = Files.readAllBytes(clip.toPath());
        assertEquals("RIFF", new String(wav, 0, 4));
        assertEquals("WAVE", new String(wav, 8, 4));
        // The microphone's tone is in the clip: its loudest sample is near 8000.
        int loudest = 0;
        for (int i = 44; i + 1 < wav.length; i += 2) loudest = Math.max(loudest, Math.abs((short) ((wav[i] & 0xFF) | (wav[i + 1] << 8))));
        assertTrue("loudest " + loudest, loudest > 7000);
    }

    @Test
    public void lettingGoOnVoiceToTextFindsNoRecognizerWithoutAnAppId() throws Exception {
        hold(1500);
        View panel = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        View toText = panel.findViewById(R.id.rl_voice_to_text);
        int[] at = new int[2];
        toText.getLocationOnScreen(at);
        float x = at[0] + toText.getWidth() / 2f, y = at[1] + toText.getHeight() / 2f;
        fingerTo(MotionEvent.ACTION_MOVE, x, y);
        fingerTo(MotionEvent.ACTION_UP, x, y);

        // The app holds no iFlytek app id, so the recognizer's start-up failed with the SDK's
        // error and it starts no session, neither for the sound streamed while held nor for the
        // whole clip handed over after: the app logs each refusal, and the clip's reaches the
        // panel, which stops waiting and says nothing was recognized.
        assertTrue("the recording is refused", settleUntil(() -> logged("识别失败,错误码：10407") >= 2));
        View waiting = panel.findViewById(R.id.pb_translating);
        assertTrue("the panel stops waiting", settleUntil(() -> !waiting.isShown()));
        assertTrue(panel.findViewById(R.id.tv_unrecognized_prompt).isShown());
        assertTrue(clips.isEmpty());
        assertFalse(new File(RuntimeEnvironment.getApplication().getFilesDir(), "msc/translation.wav").exists());
    }

    @Test
    public void aWebPageRecordingShowsNoCountdownInItsFirstSeconds() throws Exception {
        InputAudioRecordManager.INSTANCE.dismiss();
        H5AudioRecordManager.INSTANCE.initAndShow(chat, RecordStartType.AUTO_START, RecordUIStyle.H5);
        hold(1500);
        TextView time = ShadowDialog.getLatestDialog().findViewById(R.id.tv_audio_time1);
        H5AudioRecordManager.INSTANCE.dismiss();
        assertEquals(time.getText().toString(), View.GONE, time.getVisibility());
    }

    /** How many of the app's log lines hold the text. */
    private static int logged(String text) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            n += item.msg != null && item.msg.contains(text) ? 1 : 0;
        }
        return n;
    }

    private static byte[] head(File f) {
        try {
            return Files.readAllBytes(f.toPath());
        } catch (Exception e) {
            return new byte[4];
        }
    }
}

// Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud, not served): the cloud recognizer. Without an app id
// (SpeechUtility) its start-up fails with the SDK's user-check error 10407, and it starts no session. Without the
// service no text is ever recognised: a session takes the audio written to it, keeps it where "asr_audio_path"
// says (as the SDK saves a session's audio), and ends as the SDK ends one: no speech in the audio (silence) is
// error 10118; speech ends with a last result that holds no words.
package com.iflytek.cloud;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {
    /** Loudest 16-bit sample that still counts as silence. */
    private static final int SILENCE = 500;
    /** The SDK's error when the app id does not pass its user check (here: none given). */
    static final int ERROR_USER_CHECK = 10407;

    private int initCode;

    private final Map<String, String> parameters = new HashMap<>();
    private RecognizerListener listener;
    private final ByteArrayOutputStream audio = new ByteArrayOutputStream();

    private SpeechRecognizer() {
    }

    public static SpeechRecognizer createRecognizer(Context context, InitListener initListener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        recognizer.initCode = SpeechUtility.appId() == null ? ERROR_USER_CHECK : 0;
        if (initListener != null) {
            initListener.onInit(recognizer.initCode);
        }
        return recognizer;
    }

    public boolean setParameter(String key, String value) {
        if ("params".equals(key) && value == null) {
            parameters.clear();
        } else {
            parameters.put(key, value);
        }
        return true;
    }

    public int startListening(RecognizerListener listener) {
        if (initCode != 0) {
            return initCode;
        }
        this.listener = listener;
        audio.reset();
        listener.onBeginOfSpeech();
        return 0;
    }

    public int writeAudio(byte[] buffer, int offset, int length) {
        if (listener == null) {
            return 21004;
        }
        audio.write(buffer, offset, length);
        return 0;
    }

    public void stopListening() {
        RecognizerListener l = listener;
        listener = null;
        if (l == null) {
            return;
        }
        byte[] taken = audio.toByteArray();
        String path = parameters.get("asr_audio_path");
        if (path != null && !path.isEmpty()) {
            File file = new File(path);
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(taken);
            } catch (IOException e) {
                l.onError(new SpeechError(10102, "音频保存失败"));
                return;
            }
        }
        l.onEndOfSpeech();
        if (!hasSpeech(taken)) {
            l.onError(new SpeechError(10118, "您好像没有说话哦"));
        } else {
            l.onResult(new RecognizerResult("{\"sn\":1,\"ls\":true,\"bg\":0,\"ed\":0,\"ws\":[]}"), true);
        }
    }

    /** 16-bit little-endian PCM (after a RIFF header, if any) with a sample louder than silence. */
    private static boolean hasSpeech(byte[] pcm) {
        int start = pcm.length >= 44 && pcm[0] == 'R' && pcm[1] == 'I' && pcm[2] == 'F' && pcm[3] == 'F' ? 44 : 0;
        for (int i = start; i + 1 < pcm.length; i += 2) {
            int sample = (short) ((pcm[i] & 0xFF) | (pcm[i + 1] << 8));
            if (Math.abs(sample) > SILENCE) {
                return true;
            }
        }
        return false;
    }

    public void cancel() {
        listener = null;
    }

    public boolean destroy() {
        listener = null;
        return true;
    }

    public boolean isListening() {
        return listener != null;
    }
}

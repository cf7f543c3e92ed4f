package im.yixin.b.qiye.common.config.audio;

import android.content.Context;
import android.media.AudioManager;

import im.yixin.b.qiye.model.account.AccountHelper;

/**
 * Where the chat's voice messages play.
 */
public class AudioConfig {

    /** Whether sound goes to the speakerphone now (the device's audio route). */
    public static boolean isSpeakerOn() {
        AudioManager audioManager = (AudioManager) AccountHelper.getContext().getSystemService(Context.AUDIO_SERVICE);
        return audioManager.isSpeakerphoneOn();
    }
}

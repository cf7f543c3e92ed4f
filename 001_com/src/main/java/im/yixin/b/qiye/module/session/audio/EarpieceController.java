package im.yixin.b.qiye.module.session.audio;

import android.content.Context;
import android.media.AudioManager;

import im.yixin.b.qiye.model.account.AccountHelper;

/**
 * The chat's voice playback route: the earpiece when the phone is held to the ear, else the speaker. It acts only
 * while earpiece switching is enabled (a voice message is playing); silenced stops the next move away from the ear
 * from switching back to the speaker.
 */
public class EarpieceController {

    public static boolean enabled;

    public static boolean silenced;

    private static EarpieceController instance;

    private final AudioManager audioManager;

    private EarpieceController(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public static synchronized EarpieceController getInstance() {
        if (instance == null) {
            instance = new EarpieceController(AccountHelper.getContext());
        }
        return instance;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** The audio mode (AudioManager.MODE_NORMAL, MODE_IN_COMMUNICATION...) voice messages play in. */
    public void setAudioMode(int mode) {
        audioManager.setMode(mode);
    }

    public void setSpeakerOn(boolean on) {
        audioManager.setSpeakerphoneOn(on);
    }
}

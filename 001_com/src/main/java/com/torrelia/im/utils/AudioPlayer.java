package com.torrelia.im.utils;

import android.media.MediaPlayer;

public class AudioPlayer {
    private static final AudioPlayer INSTANCE = new AudioPlayer();

    public MediaPlayer mediaPlayer;

    public static AudioPlayer getInstance() {
        return INSTANCE;
    }
}

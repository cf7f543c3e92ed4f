/*
 * Shared audio constants: a cache folder name, the 16000 Hz sampling rate that AudioManger applies
 * to recordings, and file extension strings.
 */
package com.sysarix.kuasheng.biz.h5.tools;

/**
 * 存放常量
 */
public class AudioConfig {
    public static final String AUDIO_CACHE_FOLDER = "audio";
    public static final int AUDIO_SAMPLING_RATE = 16000;
    public static final String AUDIO_FILE_SUFFIX = ".amr";
    public static final String AUDIO_FILE_SUFFIX_RAW = ".raw";
    public static final String AUDIO_FILE_SUFFIX_MP3 = ".mp3";
    public static final String AUDIO_FILE_SUFFIX_AAC = ".aac";
    public static final String AUDIO_FILE_SUFFIX_WAV = ".wav";
}

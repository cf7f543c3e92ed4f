package com.sysarix.kuasheng.func.transcoder.strategy;

import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import com.sysarix.kuasheng.func.transcoder.common.TrackStatus;

/**
 * Audio to AAC with the given channel count and sample rate (-1 keeps the input's); AAC that
 * already matches is copied as it is.
 */
public class DefaultAudioStrategy implements TrackStrategy {
    public static final int CHANNELS_AS_INPUT = -1;
    public static final int SAMPLE_RATE_AS_INPUT = -1;
    public static final long BITRATE_UNKNOWN = Long.MIN_VALUE;

    private final int mChannels;
    private final int mSampleRate;
    private final long mBitRate;

    private DefaultAudioStrategy(Builder builder) {
        mChannels = builder.channels;
        mSampleRate = builder.sampleRate;
        mBitRate = builder.bitRate;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public TrackStatus createOutputFormat(MediaFormat inputFormat, MediaFormat outputFormat) {
        int inChannels = inputFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
        int inSampleRate = inputFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
        int channels = mChannels == CHANNELS_AS_INPUT ? inChannels : mChannels;
        int sampleRate = mSampleRate == SAMPLE_RATE_AS_INPUT ? inSampleRate : mSampleRate;
        if (channels == inChannels && sampleRate == inSampleRate
                && MediaFormat.MIMETYPE_AUDIO_AAC.equals(inputFormat.getString(MediaFormat.KEY_MIME))) {
            return TrackStatus.PASS_THROUGH;
        }
        long bitRate = mBitRate == BITRATE_UNKNOWN ? 64000L * channels : mBitRate;
        outputFormat.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_AUDIO_AAC);
        outputFormat.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        outputFormat.setInteger(MediaFormat.KEY_CHANNEL_COUNT, channels);
        outputFormat.setInteger(MediaFormat.KEY_SAMPLE_RATE, sampleRate);
        outputFormat.setInteger(MediaFormat.KEY_BIT_RATE, (int) bitRate);
        return TrackStatus.COMPRESSING;
    }

    public static class Builder {
        private int channels = CHANNELS_AS_INPUT;
        private int sampleRate = SAMPLE_RATE_AS_INPUT;
        private long bitRate = BITRATE_UNKNOWN;

        public Builder channels(int channels) {
            this.channels = channels;
            return this;
        }

        public Builder sampleRate(int sampleRate) {
            this.sampleRate = sampleRate;
            return this;
        }

        public Builder bitRate(long bitRate) {
            this.bitRate = bitRate;
            return this;
        }

        public DefaultAudioStrategy build() {
            return new DefaultAudioStrategy(this);
        }
    }
}

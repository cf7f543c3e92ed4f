package com.sysarix.kuasheng.func.transcoder.strategy;

import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.util.Size;

import com.sysarix.kuasheng.func.transcoder.common.TrackStatus;
import com.sysarix.kuasheng.func.transcoder.resize.Resizer;

import java.util.ArrayList;
import java.util.List;

/**
 * Video to H.264 at the size the resizers give (even sides) and at most the given frame rate;
 * when neither size nor frame rate change, the track is copied as it is.
 */
public class DefaultVideoStrategy implements TrackStrategy {
    public static final long BITRATE_UNKNOWN = Long.MIN_VALUE;
    public static final int DEFAULT_FRAME_RATE = 30;
    public static final float DEFAULT_KEY_FRAME_INTERVAL = 3;

    private final List<Resizer> mResizers;
    private final int mTargetFrameRate;
    private final long mTargetBitRate;
    private final float mKeyFrameInterval;

    private DefaultVideoStrategy(Builder builder) {
        mResizers = builder.resizers;
        mTargetFrameRate = builder.frameRate;
        mTargetBitRate = builder.bitRate;
        mKeyFrameInterval = builder.keyFrameInterval;
    }

    @Override
    public TrackStatus createOutputFormat(MediaFormat inputFormat, MediaFormat outputFormat) {
        Size inSize = new Size(inputFormat.getInteger(MediaFormat.KEY_WIDTH), inputFormat.getInteger(MediaFormat.KEY_HEIGHT));
        Size size = inSize;
        for (Resizer resizer : mResizers) {
            size = resizer.getOutputSize(size);
        }
        int width = size.getWidth() - size.getWidth() % 2;
        int height = size.getHeight() - size.getHeight() % 2;
        int inFrameRate = inputFormat.containsKey(MediaFormat.KEY_FRAME_RATE)
                ? inputFormat.getInteger(MediaFormat.KEY_FRAME_RATE) : mTargetFrameRate;
        int frameRate = Math.min(inFrameRate, mTargetFrameRate);
        if (width == inSize.getWidth() && height == inSize.getHeight() && frameRate == inFrameRate
                && MediaFormat.MIMETYPE_VIDEO_AVC.equals(inputFormat.getString(MediaFormat.KEY_MIME))) {
            return TrackStatus.PASS_THROUGH;
        }
        long bitRate = mTargetBitRate == BITRATE_UNKNOWN ? estimateBitRate(width, height, frameRate) : mTargetBitRate;
        outputFormat.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_VIDEO_AVC);
        outputFormat.setInteger(MediaFormat.KEY_WIDTH, width);
        outputFormat.setInteger(MediaFormat.KEY_HEIGHT, height);
        outputFormat.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
        outputFormat.setInteger(MediaFormat.KEY_BIT_RATE, (int) bitRate);
        outputFormat.setFloat(MediaFormat.KEY_I_FRAME_INTERVAL, mKeyFrameInterval);
        outputFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar);
        return TrackStatus.COMPRESSING;
    }

    /**
     * About 0.25 bits per pixel and frame.
     */
    private static long estimateBitRate(int width, int height, int frameRate) {
        return (long) (0.25f * width * height * frameRate);
    }

    public static class Builder {
        private final List<Resizer> resizers = new ArrayList<>();
        private int frameRate = DEFAULT_FRAME_RATE;
        private long bitRate = BITRATE_UNKNOWN;
        private float keyFrameInterval = DEFAULT_KEY_FRAME_INTERVAL;

        public Builder addResizer(Resizer resizer) {
            resizers.add(resizer);
            return this;
        }

        public Builder frameRate(int frameRate) {
            this.frameRate = frameRate;
            return this;
        }

        public Builder bitRate(long bitRate) {
            this.bitRate = bitRate;
            return this;
        }

        public Builder keyFrameInterval(float keyFrameInterval) {
            this.keyFrameInterval = keyFrameInterval;
            return this;
        }

        public DefaultVideoStrategy build() {
            return new DefaultVideoStrategy(this);
        }
    }
}

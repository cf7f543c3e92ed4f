package com.sysarix.kuasheng.func.transcoder;

import com.sysarix.kuasheng.func.transcoder.source.DataSource;
import com.sysarix.kuasheng.func.transcoder.strategy.DefaultAudioStrategy;
import com.sysarix.kuasheng.func.transcoder.strategy.DefaultVideoStrategy;
import com.sysarix.kuasheng.func.transcoder.strategy.TrackStrategy;
import com.sysarix.kuasheng.func.transcoder.validator.DefaultValidator;
import com.sysarix.kuasheng.func.transcoder.validator.Validator;

import java.util.ArrayList;
import java.util.List;

/**
 * What to transcode into where: the output path, the sources (joined in order), the track
 * strategies, the validator, the speed and the listener.
 */
public class TranscoderOptions {
    String outPath;
    List<DataSource> dataSources;
    TrackStrategy audioTrackStrategy;
    TrackStrategy videoTrackStrategy;
    Validator validator;
    float speed;
    TranscoderListener listener;

    public String getOutputPath() {
        return outPath;
    }

    public List<DataSource> getDataSources() {
        return dataSources;
    }

    public TrackStrategy getAudioTrackStrategy() {
        return audioTrackStrategy;
    }

    public TrackStrategy getVideoTrackStrategy() {
        return videoTrackStrategy;
    }

    public Validator getValidator() {
        return validator;
    }

    public float getSpeed() {
        return speed;
    }

    public TranscoderListener getListener() {
        return listener;
    }

    public static class Builder {
        private final String outPath;
        private final List<DataSource> dataSources = new ArrayList<>();
        private TrackStrategy audioTrackStrategy;
        private TrackStrategy videoTrackStrategy;
        private Validator validator;
        private float speed = 1f;
        private TranscoderListener listener;

        Builder(String outPath) {
            this.outPath = outPath;
        }

        public Builder addDataSource(DataSource dataSource) {
            dataSources.add(dataSource);
            return this;
        }

        public Builder setListener(TranscoderListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setAudioTrackStrategy(TrackStrategy strategy) {
            audioTrackStrategy = strategy;
            return this;
        }

        public Builder setVideoTrackStrategy(TrackStrategy strategy) {
            videoTrackStrategy = strategy;
            return this;
        }

        public Builder setValidator(Validator validator) {
            this.validator = validator;
            return this;
        }

        /**
         * Above 1 plays faster (the output is shorter), below 1 slower.
         */
        public Builder setSpeed(float speed) {
            if (speed <= 0) throw new IllegalArgumentException("Speed must be > 0");
            this.speed = speed;
            return this;
        }

        public TranscoderOptions build() {
            if (listener == null) throw new IllegalStateException("listener can't be null");
            if (dataSources.isEmpty()) throw new IllegalStateException("we need at least one data source");
            TranscoderOptions options = new TranscoderOptions();
            options.outPath = outPath;
            options.dataSources = dataSources;
            options.audioTrackStrategy = audioTrackStrategy != null ? audioTrackStrategy : DefaultAudioStrategy.builder().build();
            options.videoTrackStrategy = videoTrackStrategy != null ? videoTrackStrategy : new DefaultVideoStrategy.Builder().build();
            options.validator = validator != null ? validator : new DefaultValidator();
            options.speed = speed;
            options.listener = listener;
            return options;
        }

        public java.util.concurrent.Future<Void> transcode() {
            return Transcoder.getInstance().transcode(build());
        }
    }
}

package com.sysarix.kuasheng.func.transcoder.internal.transcode;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import com.sysarix.kuasheng.func.transcoder.TranscoderOptions;
import com.sysarix.kuasheng.func.transcoder.common.TrackStatus;
import com.sysarix.kuasheng.func.transcoder.common.TrackType;
import com.sysarix.kuasheng.func.transcoder.internal.utils.Logger;
import com.sysarix.kuasheng.func.transcoder.source.DataSource;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * One transcode: reads the sources' video and audio tracks in order, copies or re-encodes each
 * as its strategy decides, and writes them into an MP4. The first source's tracks set the output.
 */
public class TranscodeEngine {
    private static final Logger LOG = new Logger("TranscodeEngine");
    private static final long TIMEOUT_US = 10000;

    public interface ProgressCallback {
        void onProgress(double progress);
    }

    private final TranscoderOptions mOptions;
    private final ProgressCallback mProgress;

    public TranscodeEngine(TranscoderOptions options, ProgressCallback progress) {
        mOptions = options;
        mProgress = progress;
    }

    /**
     * @return true when the file was written, false when the validator found nothing to do
     */
    public boolean transcode() throws IOException, InterruptedException {
        List<DataSource> sources = mOptions.getDataSources();
        MediaExtractor first = open(sources.get(0));
        int videoIndex = findTrack(first, "video/");
        int audioIndex = findTrack(first, "audio/");
        MediaFormat videoOut = new MediaFormat();
        MediaFormat audioOut = new MediaFormat();
        TrackStatus videoStatus = videoIndex < 0 ? TrackStatus.ABSENT
                : mOptions.getVideoTrackStrategy().createOutputFormat(first.getTrackFormat(videoIndex), videoOut);
        TrackStatus audioStatus = audioIndex < 0 ? TrackStatus.ABSENT
                : mOptions.getAudioTrackStrategy().createOutputFormat(first.getTrackFormat(audioIndex), audioOut);
        LOG.i("video " + videoStatus + ", audio " + audioStatus);
        if (!mOptions.getValidator().validate(videoStatus, audioStatus)) {
            first.release();
            return false;
        }
        if (!videoStatus.isTranscoding() && !audioStatus.isTranscoding()) {
            first.release();
            throw new IllegalStateException("Neither audio nor video can be transcoded.");
        }
        long totalUs = durationOf(first);
        first.release();
        for (int i = 1; i < sources.size(); i++) {
            MediaExtractor extractor = open(sources.get(i));
            totalUs += durationOf(extractor);
            extractor.release();
        }
        Muxer muxer = new Muxer(mOptions.getOutputPath(), (videoStatus.isTranscoding() ? 1 : 0) + (audioStatus.isTranscoding() ? 1 : 0));
        List<Track> tracks = new ArrayList<>();
        try {
            if (videoStatus.isTranscoding()) {
                tracks.add(videoStatus == TrackStatus.PASS_THROUGH
                        ? new PassThroughTrack(TrackType.VIDEO, sources, muxer)
                        : new VideoTrack(sources, muxer, videoOut));
            }
            if (audioStatus.isTranscoding()) {
                tracks.add(audioStatus == TrackStatus.PASS_THROUGH
                        ? new PassThroughTrack(TrackType.AUDIO, sources, muxer)
                        : new AudioTrack(sources, muxer, audioOut));
            }
            double lastProgress = -1;
            boolean done = false;
            while (!done) {
                if (Thread.interrupted()) throw new InterruptedException();
                done = true;
                long minUs = Long.MAX_VALUE;
                for (Track track : tracks) {
                    if (!track.finished) {
                        track.step();
                        done = false;
                    }
                    minUs = Math.min(minUs, track.finished ? totalUs : track.lastInputUs);
                }
                double progress = totalUs <= 0 ? 0 : Math.min(1d, (double) minUs / totalUs);
                if (progress - lastProgress >= 0.01 || (done && lastProgress < 1)) {
                    lastProgress = done ? 1 : progress;
                    mProgress.onProgress(lastProgress);
                }
            }
            muxer.stop();
        } finally {
            for (Track track : tracks) track.release();
            muxer.release();
        }
        return true;
    }

    private static MediaExtractor open(DataSource source) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        source.applyExtractor(extractor);
        return extractor;
    }

    static int findTrack(MediaExtractor extractor, String mimePrefix) {
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
            if (mime != null && mime.startsWith(mimePrefix)) return i;
        }
        return -1;
    }

    private static long durationOf(MediaExtractor extractor) {
        long duration = 0;
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            MediaFormat format = extractor.getTrackFormat(i);
            if (format.containsKey(MediaFormat.KEY_DURATION)) {
                duration = Math.max(duration, format.getLong(MediaFormat.KEY_DURATION));
            }
        }
        return duration;
    }

    /**
     * MediaMuxer that holds samples back until every track has its format.
     */
    static class Muxer {
        private final MediaMuxer mMuxer;
        private final int mTrackCount;
        private int mAdded;
        private boolean mStarted;
        private final List<Object[]> mPending = new ArrayList<>();

        Muxer(String path, int trackCount) throws IOException {
            mMuxer = new MediaMuxer(path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            mTrackCount = trackCount;
        }

        int addTrack(MediaFormat format) {
            int index = mMuxer.addTrack(format);
            if (++mAdded == mTrackCount) {
                mMuxer.start();
                mStarted = true;
                for (Object[] p : mPending) {
                    mMuxer.writeSampleData((Integer) p[0], (ByteBuffer) p[1], (MediaCodec.BufferInfo) p[2]);
                }
                mPending.clear();
            }
            return index;
        }

        void write(int track, ByteBuffer data, MediaCodec.BufferInfo info) {
            if (mStarted) {
                mMuxer.writeSampleData(track, data, info);
            } else {
                ByteBuffer copy = ByteBuffer.allocate(info.size);
                data.position(info.offset);
                data.limit(info.offset + info.size);
                copy.put(data);
                copy.flip();
                MediaCodec.BufferInfo i = new MediaCodec.BufferInfo();
                i.set(0, info.size, info.presentationTimeUs, info.flags);
                mPending.add(new Object[]{track, copy, i});
            }
        }

        void stop() {
            if (mStarted) mMuxer.stop();
        }

        void release() {
            mMuxer.release();
        }
    }

    /**
     * Reads one kind of track through the sources in turn (with its own extractor), shifting each
     * source's times so they follow the previous one's.
     */
    abstract class Track {
        final TrackType type;
        final List<DataSource> sources;
        final Muxer muxer;
        MediaExtractor extractor;
        int source = -1;
        int trackIndex = -1;
        long offsetUs;
        long sourceEndUs;
        long lastInputUs;
        boolean inputDone;
        boolean finished;

        Track(TrackType type, List<DataSource> sources, Muxer muxer) throws IOException {
            this.type = type;
            this.sources = sources;
            this.muxer = muxer;
            nextSource();
        }

        /** Moves to the next source that has this kind of track; false when none is left. */
        boolean nextSource() throws IOException {
            offsetUs = extractor == null ? sourceEndUs : Math.max(sourceEndUs + 1, offsetUs + durationOf(extractor));
            while (++source < sources.size()) {
                if (extractor != null) extractor.release();
                extractor = open(sources.get(source));
                trackIndex = findTrack(extractor, type == TrackType.VIDEO ? "video/" : "audio/");
                if (trackIndex >= 0) {
                    extractor.selectTrack(trackIndex);
                    return true;
                }
            }
            return false;
        }

        MediaExtractor extractor() {
            return extractor;
        }

        /** The output time of an input sample time, with the speed applied. */
        long outputTimeUs(long sampleUs) {
            return (long) ((offsetUs + sampleUs) / mOptions.getSpeed());
        }

        /** Next sample of this track into the buffer; -1 when all sources are read. */
        int readSample(ByteBuffer buffer, MediaCodec.BufferInfo info) throws IOException {
            while (true) {
                MediaExtractor extractor = extractor();
                int size = extractor.readSampleData(buffer, 0);
                if (size >= 0) {
                    long sampleUs = extractor.getSampleTime();
                    sourceEndUs = Math.max(sourceEndUs, offsetUs + sampleUs);
                    lastInputUs = offsetUs + sampleUs;
                    info.set(0, size, outputTimeUs(sampleUs), extractor.getSampleFlags() & MediaCodec.BUFFER_FLAG_KEY_FRAME);
                    extractor.advance();
                    return size;
                }
                if (!nextSource()) return -1;
            }
        }

        abstract void step() throws IOException;

        void release() {
            if (extractor != null) extractor.release();
        }
    }

    class PassThroughTrack extends Track {
        private final ByteBuffer buffer;
        private final MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        private final int muxerTrack;

        PassThroughTrack(TrackType type, List<DataSource> sources, Muxer muxer) throws IOException {
            super(type, sources, muxer);
            MediaFormat format = extractor().getTrackFormat(trackIndex);
            int max = format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE) ? format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE) : 1024 * 1024;
            buffer = ByteBuffer.allocateDirect(max);
            muxerTrack = muxer.addTrack(format);
        }

        @Override
        void step() throws IOException {
            buffer.clear();
            if (readSample(buffer, info) < 0) {
                finished = true;
                return;
            }
            muxer.write(muxerTrack, buffer, info);
        }
    }

    /**
     * Decoder, a conversion of the decoded data, and an encoder.
     */
    abstract class CodecTrack extends Track {
        final MediaCodec decoder;
        final MediaCodec encoder;
        final MediaFormat outputFormat;
        final MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        int muxerTrack = -1;
        boolean decoderDone;

        CodecTrack(TrackType type, List<DataSource> sources, Muxer muxer, MediaFormat outputFormat) throws IOException {
            super(type, sources, muxer);
            this.outputFormat = outputFormat;
            MediaFormat inputFormat = extractor().getTrackFormat(trackIndex);
            decoder = MediaCodec.createDecoderByType(inputFormat.getString(MediaFormat.KEY_MIME));
            decoder.configure(inputFormat, null, null, 0);
            decoder.start();
            MediaCodec enc = null;
            try {
                enc = MediaCodec.createEncoderByType(outputFormat.getString(MediaFormat.KEY_MIME));
                enc.configure(outputFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
                enc.start();
            } catch (IOException | RuntimeException e) {
                if (enc != null) enc.release();
                decoder.release();
                super.release();
                throw e;
            }
            encoder = enc;
        }

        @Override
        void step() throws IOException {
            feedDecoder();
            drainDecoder();
            drainEncoder();
        }

        private void feedDecoder() throws IOException {
            if (inputDone) return;
            int in = decoder.dequeueInputBuffer(TIMEOUT_US);
            if (in < 0) return;
            ByteBuffer buffer = decoder.getInputBuffer(in);
            MediaCodec.BufferInfo sample = new MediaCodec.BufferInfo();
            if (readSample(buffer, sample) < 0) {
                decoder.queueInputBuffer(in, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                inputDone = true;
            } else {
                decoder.queueInputBuffer(in, 0, sample.size, sample.presentationTimeUs, sample.flags);
            }
        }

        private void drainDecoder() {
            if (decoderDone) return;
            MediaCodec.BufferInfo decoded = new MediaCodec.BufferInfo();
            int out = decoder.dequeueOutputBuffer(decoded, TIMEOUT_US);
            if (out == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                onDecoderFormat(decoder.getOutputFormat());
                return;
            }
            if (out < 0) return;
            boolean end = (decoded.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
            if (decoded.size > 0) {
                ByteBuffer data = decoder.getOutputBuffer(out);
                data.position(decoded.offset);
                data.limit(decoded.offset + decoded.size);
                convertAndEncode(data, decoded.presentationTimeUs);
            }
            decoder.releaseOutputBuffer(out, false);
            if (end) {
                decoderDone = true;
                int in;
                while ((in = encoder.dequeueInputBuffer(TIMEOUT_US)) < 0) {
                    drainEncoder();
                }
                encoder.queueInputBuffer(in, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            }
        }

        /** Puts bytes for the encoder into an input buffer, waiting for one while draining. */
        void queueEncoder(byte[] bytes, long timeUs) {
            int offset = 0;
            do {
                int in;
                while ((in = encoder.dequeueInputBuffer(TIMEOUT_US)) < 0) {
                    drainEncoder();
                }
                ByteBuffer buffer = encoder.getInputBuffer(in);
                buffer.clear();
                int size = Math.min(bytes.length - offset, buffer.remaining());
                buffer.put(bytes, offset, size);
                encoder.queueInputBuffer(in, 0, size, timeUs + chunkOffsetUs(offset), 0);
                offset += size;
            } while (offset < bytes.length);
        }

        /** Time of a byte offset into 16-bit PCM in the output format; 0 when not audio. */
        private long chunkOffsetUs(int offset) {
            if (offset == 0 || !outputFormat.containsKey(MediaFormat.KEY_SAMPLE_RATE)) return 0;
            return offset * 1000000L / (2L * outputFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
                    * outputFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE));
        }

        private void drainEncoder() {
            int out = encoder.dequeueOutputBuffer(info, TIMEOUT_US);
            if (out == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                muxerTrack = muxer.addTrack(encoder.getOutputFormat());
                return;
            }
            if (out < 0) return;
            if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                info.size = 0;
            }
            if (info.size > 0) {
                if (muxerTrack < 0) muxerTrack = muxer.addTrack(encoder.getOutputFormat());
                muxer.write(muxerTrack, encoder.getOutputBuffer(out), info);
            }
            encoder.releaseOutputBuffer(out, false);
            if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                finished = true;
            }
        }

        abstract void onDecoderFormat(MediaFormat format);

        abstract void convertAndEncode(ByteBuffer decoded, long timeUs);

        @Override
        void release() {
            super.release();
            decoder.release();
            encoder.release();
        }
    }

    /**
     * YUV 4:2:0 frames scaled to the output size (nearest neighbour) as NV12, frames closer than
     * the output frame rate allows dropped.
     */
    class VideoTrack extends CodecTrack {
        private int inWidth;
        private int inHeight;
        private boolean inSemiPlanar;
        private final int outWidth;
        private final int outHeight;
        private final long frameIntervalUs;
        private long lastFrameUs = Long.MIN_VALUE;

        VideoTrack(List<DataSource> sources, Muxer muxer, MediaFormat outputFormat) throws IOException {
            super(TrackType.VIDEO, sources, muxer, outputFormat);
            MediaFormat in = extractor().getTrackFormat(trackIndex);
            inWidth = in.getInteger(MediaFormat.KEY_WIDTH);
            inHeight = in.getInteger(MediaFormat.KEY_HEIGHT);
            outWidth = outputFormat.getInteger(MediaFormat.KEY_WIDTH);
            outHeight = outputFormat.getInteger(MediaFormat.KEY_HEIGHT);
            frameIntervalUs = 1000000L / outputFormat.getInteger(MediaFormat.KEY_FRAME_RATE);
        }

        @Override
        void onDecoderFormat(MediaFormat format) {
            if (format.containsKey(MediaFormat.KEY_WIDTH)) inWidth = format.getInteger(MediaFormat.KEY_WIDTH);
            if (format.containsKey(MediaFormat.KEY_HEIGHT)) inHeight = format.getInteger(MediaFormat.KEY_HEIGHT);
            if (format.containsKey(MediaFormat.KEY_COLOR_FORMAT)) {
                int color = format.getInteger(MediaFormat.KEY_COLOR_FORMAT);
                inSemiPlanar = color == android.media.MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar;
            }
        }

        @Override
        void convertAndEncode(ByteBuffer decoded, long timeUs) {
            // A frame closer to the last kept one than the output frame interval is dropped; a
            // small tolerance keeps frames that are only slightly early.
            if (lastFrameUs != Long.MIN_VALUE && timeUs - lastFrameUs < frameIntervalUs * 9 / 10) return;
            lastFrameUs = timeUs;
            byte[] in = new byte[decoded.remaining()];
            decoded.get(in);
            int inFrame = inWidth * inHeight;
            byte[] out = new byte[outWidth * outHeight * 3 / 2];
            int outFrame = outWidth * outHeight;
            for (int y = 0; y < outHeight; y++) {
                int sy = y * inHeight / outHeight;
                for (int x = 0; x < outWidth; x++) {
                    int sx = x * inWidth / outWidth;
                    int src = sy * inWidth + sx;
                    out[y * outWidth + x] = src < in.length ? in[src] : 0;
                }
            }
            for (int y = 0; y < outHeight / 2; y++) {
                int sy = y * inHeight / outHeight;
                for (int x = 0; x < outWidth / 2; x++) {
                    int sx = x * inWidth / outWidth;
                    int u, v;
                    if (inSemiPlanar) {
                        u = inFrame + sy * inWidth + sx * 2;
                        v = u + 1;
                    } else {
                        u = inFrame + sy * (inWidth / 2) + sx;
                        v = inFrame + inFrame / 4 + sy * (inWidth / 2) + sx;
                    }
                    int o = outFrame + y * outWidth + x * 2;
                    out[o] = u < in.length ? in[u] : (byte) 128;
                    out[o + 1] = v < in.length ? in[v] : (byte) 128;
                }
            }
            queueEncoder(out, timeUs);
        }
    }

    /**
     * 16-bit PCM remixed to the output channel count and resampled (linear) to the output rate.
     */
    class AudioTrack extends CodecTrack {
        private int inChannels;
        private int inSampleRate;
        private final int outChannels;
        private final int outSampleRate;

        AudioTrack(List<DataSource> sources, Muxer muxer, MediaFormat outputFormat) throws IOException {
            super(TrackType.AUDIO, sources, muxer, outputFormat);
            MediaFormat in = extractor().getTrackFormat(trackIndex);
            inChannels = in.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
            inSampleRate = in.getInteger(MediaFormat.KEY_SAMPLE_RATE);
            outChannels = outputFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
            outSampleRate = outputFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
        }

        @Override
        void onDecoderFormat(MediaFormat format) {
            if (format.containsKey(MediaFormat.KEY_CHANNEL_COUNT)) inChannels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
            if (format.containsKey(MediaFormat.KEY_SAMPLE_RATE)) inSampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
        }

        @Override
        void convertAndEncode(ByteBuffer decoded, long timeUs) {
            java.nio.ShortBuffer pcm = decoded.order(java.nio.ByteOrder.nativeOrder()).asShortBuffer();
            int inFrames = pcm.remaining() / inChannels;
            double inRate = inSampleRate * (double) mOptions.getSpeed();
            int outFrames = (int) ((double) inFrames * outSampleRate / inRate);
            ByteBuffer out = ByteBuffer.allocate(outFrames * outChannels * 2).order(java.nio.ByteOrder.nativeOrder());
            for (int f = 0; f < outFrames; f++) {
                double pos = (double) f * inRate / outSampleRate;
                int i0 = Math.min((int) pos, inFrames - 1);
                int i1 = Math.min(i0 + 1, inFrames - 1);
                double t = pos - i0;
                for (int c = 0; c < outChannels; c++) {
                    out.putShort((short) Math.round(sample(pcm, i0, c) * (1 - t) + sample(pcm, i1, c) * t));
                }
            }
            queueEncoder(out.array(), timeUs);
        }

        /** Sample of an output channel in an input frame: mono is spread, stereo to mono averaged. */
        private double sample(java.nio.ShortBuffer pcm, int frame, int channel) {
            int base = pcm.position() + frame * inChannels;
            if (inChannels == outChannels) return pcm.get(base + channel);
            if (inChannels == 1) return pcm.get(base);
            return (pcm.get(base) + pcm.get(base + 1)) / 2d;
        }
    }
}

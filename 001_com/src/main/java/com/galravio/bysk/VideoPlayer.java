/*
 * Decodes live H.264 frames onto a TextureView and plays talkback audio, either G.711 a-law
 * through a MediaCodec or G726_32k and Adpcm through software decoders, all into one AudioTrack.
 * initData must run first: it creates both codecs and the track, and the video decoder is
 * configured with the view's surface only when that surface becomes available. play dispatches
 * each packet by channel id under the object's lock, and pauseDevRec holds it off until
 * reStartDevRec. stop releases the codecs and the track.
 */
package com.galravio.bysk;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.view.Surface;
import android.view.TextureView;

import com.galravio.bysk.G726.G726_32k;
import com.galravio.bysk.G726.G726_state_s;
import com.galravio.bysk.utils.Adpcm;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class VideoPlayer {

    /**
     * Decoder state reused by playVideo between calls; inputBufferIndex keeps its last value if
     * the dequeue throws.
     */
    private MediaCodec.BufferInfo bufferInfo;
    private int inputBufferIndex;
    private ByteBuffer[] inputBuffers;
    private ByteBuffer inputBuffer;
    private int outputBufferIndex;

    private final static String MIME_TYPE = "video/avc";
    private static final int VIDEO_WIDTH = 320;
    private static final int VIDEO_HEIGHT = 240;
    private MediaCodec mMediaCodec;
    private MediaCodec mMcVoice;
    private MediaCodec mMcFirst;
    private MediaCodec mMcSecond;
    private MediaCodec mMcThird;
    private MediaCodec mMcFourth;
    /**
     * Gates video on channel 0 and compressed audio on channels 2 and 3; starts true.
     */
    private boolean isPlay = true;
    private boolean isVoice = false;    //是否对讲
    /**
     * Set by pauseDevRec; volatile so play, spinning on it, sees a change made on another thread.
     */
    private volatile boolean isPlayBack = false;

    private ByteBuffer[] audioInputBuffers;
    private ByteBuffer audioInputBuffer;
    private int audioInputBufferIndex;
    private MediaCodec.BufferInfo audioBufferInfo;
    private byte[] audioPcmData;
    private ByteBuffer[] audioOutputBuffers;
    private ByteBuffer audioOutputBuffer;
    private int audioOutputBufferIndex;
    private AudioTrack audioTrack;
    private boolean isInit = false;
    /**
     * G726 decoder state created in initData and carried across packets.
     */
    private G726_state_s mBitstream_state_s;
    private TextureView mSurfaceView;

    /**
     * 构造函数
     * @param textureView  --view
     */
    public VideoPlayer(TextureView textureView) {
        this.mSurfaceView = textureView;
    }

    /**
     * 初始化变量MediaCodec
     */
    public void initData() {
        MediaFormat mediaFormat = MediaFormat.createVideoFormat(MIME_TYPE, VIDEO_WIDTH, VIDEO_HEIGHT);
        ByteBuffer csd0 = ByteBuffer.wrap(new byte[]{});
        mediaFormat.setByteBuffer("", csd0);
        ByteBuffer csd1 = ByteBuffer.wrap(new byte[]{});
        mediaFormat.setByteBuffer("", csd1);
        try {
            mMediaCodec = MediaCodec.createDecoderByType(MIME_TYPE);

            mMcVoice = MediaCodec.createDecoderByType("audio/g711-alaw");
            // The video decoder is configured and started only once the view's surface exists.
            mSurfaceView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture surface,
                                                        int width, int height) {

                }

                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture surface,
                                                      int width, int height) {
                    Surface surfaceView = new Surface(surface);
                    mMediaCodec.configure(mediaFormat, surfaceView, null, 0);
                    mMediaCodec.start();
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                    try {
                        mMediaCodec.stop();
                    } catch (Exception e) {
                        e.printStackTrace();
                        mMediaCodec = null;
                    }
                    return false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }



        // A-law audio at 8000 Hz mono runs through its own codec with no output surface; its PCM
        // output is written to audioTrack in playAudio.
        MediaFormat format = MediaFormat.createAudioFormat("audio/g711-alaw", 8000, 1);
        mMcVoice.configure(format, null, null, 0);
        mMcVoice.start();


        // Buffer is four times the minimum reported for 44100 Hz 16-bit PCM, while the track
        // itself runs at 8000 Hz.
        int buf = AudioTrack.getMinBufferSize(44100, 2, AudioFormat.ENCODING_PCM_16BIT) * 4;
        audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, 8000, 1, AudioFormat.ENCODING_PCM_16BIT, buf, AudioTrack.MODE_STREAM);
        audioTrack.play();
        isInit = true;
        mBitstream_state_s = G726_32k.g726_init();
    }

    /**
     * compress selects the decoder: 1 uses the a-law MediaCodec, 2 G726_32k, 3 Adpcm; -1, 0 and
     * other values play nothing.
     */
    public void playRealTalkBack(byte[] buffer, int size, int compress) {
        if (compress == -1) {
            return;
        } else if (compress == 0) {

        } else if (compress == 1) {
            playAudio(mMcVoice, buffer);
        } else if (compress == 2 || compress == 3) {

            // Decoded PCM goes into a 1520 byte scratch array and only the length returned by the
            // decoder is written.
            byte[] bytes = new byte[1520];
            int decoder;
            if (compress == 2)
                decoder = G726_32k.decoder(mBitstream_state_s, bytes, buffer, 0, buffer.length);
            else if (compress == 3)
                decoder = Adpcm.decoder(buffer, 0, buffer.length, bytes);
            else return;
            audioTrack.write(bytes, 0, decoder);
        }
    }

    /**
     * The lock serialises packets from different threads, since the codec index fields are shared.
     */
    public synchronized void play(int chId, byte[] buffer, int delay) {
        while (isPlayBack) ;
        if (chId == 0) {
            if (!isPlay) return;
            // delay is in milliseconds and the lock is held while sleeping.
            if (delay > 0) {
                try {
                    Thread.sleep(delay);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            playVideo(mMediaCodec, buffer);
        } else if (chId == 1) {
            // Audio channels play only after setVoice(true); isVoice starts false.
            if (!isVoice) return;
            playAudio(mMcVoice, buffer);
        } else if (chId == 2 || chId == 3 ) {
            if (!isVoice) return;
            if (!isPlay) return;
            // 1280 byte scratch array here, against 1520 in playRealTalkBack.
            byte[] bytes = new byte[1280];
            int decoder;
             if (chId == 2){//32kbps压缩对讲
                 decoder = G726_32k.decoder(mBitstream_state_s, bytes, buffer, 0, buffer.length);
             } else if (chId  == 3) //adpcm压缩对讲
                 decoder = Adpcm.decoder(buffer, 0, buffer.length, bytes);
            else return;
            audioTrack.write(bytes, 0, decoder);
        }
    }

    /**
     * 播放视频
     *
     * @param mc
     * @param buffer
     */
    private void playVideo(MediaCodec mc, byte[] buffer) {
        try {

            inputBuffers = mc.getInputBuffers();
            // Timeout 0 means the call never waits; with no free input buffer the frame is dropped
            // but output is still drained.
            inputBufferIndex = mc.dequeueInputBuffer(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (inputBufferIndex >= 0) {
            inputBuffer = inputBuffers[inputBufferIndex];
            ((Buffer) inputBuffer).clear();
            inputBuffer.put(buffer, 0, buffer.length);
            // Presentation time is the wall clock in milliseconds.
            mc.queueInputBuffer(inputBufferIndex, 0, buffer.length, System.currentTimeMillis(), 0);
        }
        bufferInfo = new MediaCodec.BufferInfo();
        outputBufferIndex = mc.dequeueOutputBuffer(bufferInfo, 0);
        // Drains every ready output buffer; true renders each to the configured surface.
        while (outputBufferIndex >= 0) {
            mc.releaseOutputBuffer(outputBufferIndex, true);
            outputBufferIndex = mc.dequeueOutputBuffer(bufferInfo, 0);
        }
    }

    private void playAudio(MediaCodec mc, byte[] buffer) {
        try {
            audioInputBuffers = mc.getInputBuffers();
            audioInputBufferIndex = mc.dequeueInputBuffer(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (audioInputBufferIndex >= 0) {
            audioInputBuffer = audioInputBuffers[audioInputBufferIndex];
            ((Buffer) audioInputBuffer).clear();
            audioInputBuffer.put(buffer, 0, buffer.length);
            // Timestamp here is wall clock seconds.
            mc.queueInputBuffer(audioInputBufferIndex, 0, buffer.length, System.currentTimeMillis() / 1000, 0);
        }
        audioOutputBuffers = mc.getOutputBuffers();
        audioBufferInfo = new MediaCodec.BufferInfo();
        audioOutputBufferIndex = mc.dequeueOutputBuffer(audioBufferInfo, 0);
        while (audioOutputBufferIndex >= 0) {

            // Each ready output buffer is copied into a fresh array of its size and written to the
            // track before release.
            audioPcmData = new byte[audioBufferInfo.size];

            audioOutputBuffer = audioOutputBuffers[audioOutputBufferIndex];
            audioOutputBuffer.get(audioPcmData);//读取缓冲区的内容到字节数组audioPcmData

            ((Buffer) audioOutputBuffer).clear();//清空大小 为下次读取做准备

            //播放解码之后的音频
            audioTrack.write(audioPcmData, 0, audioPcmData.length); // 往播放器写audioPcmData

            mc.releaseOutputBuffer(audioOutputBufferIndex, true);
            audioOutputBufferIndex = mc.dequeueOutputBuffer(audioBufferInfo, 0);
        }
    }

    /**
     * 停止播放资源
     */
    public void stop() {
        // All steps share one try, so an exception in an earlier step skips the rest.
        try {
            mMediaCodec.stop();
            mMediaCodec.release();
            mMediaCodec = null;

            mMcVoice.stop();
            mMcVoice.release();
            mMcVoice = null;

            audioTrack.pause();
            audioTrack.flush();
            audioTrack.stop();
            audioTrack.release();

            isInit = false;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 暂停播放回调视频数据
     */
    public void pauseDevRec() {
        // Holds play in its spin loop until reStartDevRec.
        this.isPlayBack = true;
    }

    /**
     * 重新启动DevRec 解除暂停回调视频数据
     */
    public void reStartDevRec() {
        this.isPlayBack = false;
    }

    public void setVoice(boolean voice) {
        isVoice = voice;
    }

    public boolean isVoice() {
        return isVoice;
    }

    public boolean isPlay() {
        return isPlay;
    }
    public boolean isInit() {
        return isInit;
    }

    public void setPlay(boolean play) {
        this.isPlay = play;
    }

    /**
     * Returns the view's current frame as a bitmap, or null without a view.
     */
    public Bitmap getScreenShot() {
        if (mSurfaceView != null) {
            return mSurfaceView.getBitmap();
        }
        return null;
    }
}

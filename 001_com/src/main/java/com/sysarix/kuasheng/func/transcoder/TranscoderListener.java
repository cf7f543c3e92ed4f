package com.sysarix.kuasheng.func.transcoder;

/**
 * Progress and outcome of a transcode, called on the main thread.
 */
public interface TranscoderListener {
    /**
     * @param progress from 0 to 1
     */
    void onTranscodeProgress(double progress);

    /**
     * @param successCode {@link Transcoder#SUCCESS_TRANSCODED}, or {@link Transcoder#SUCCESS_NOT_NEEDED}
     *                    when the validator found nothing to do and no file was written
     */
    void onTranscodeCompleted(int successCode);

    void onTranscodeCanceled();

    void onTranscodeFailed(Throwable exception);
}

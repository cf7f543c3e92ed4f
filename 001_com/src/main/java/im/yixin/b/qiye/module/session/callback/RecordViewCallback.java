package im.yixin.b.qiye.module.session.callback;

/**
 * What the voice recorder shows while it records: the wave of the sound's loudness, the seconds left near the end,
 * the prompt to send when the longest clip is reached and the one-time explanation on first use.
 */
public interface RecordViewCallback {
    void updateCountDown(int leftTime);

    /** true: the countdown instead of the wave. */
    void setWaveVisible(boolean more);

    void addWaveAmplitude(int amplitude);

    void showSendDialog();

    void showFirstEnterDialog();
}

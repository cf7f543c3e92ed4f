package im.yixin.b.qiye.common.media.audio;

public interface AudioPlayListener {
    void onPlayerInit(int duration);

    void onPlayStart();

    void onPlayStop(int currentPosition, int duration);

    void onPlaying(int currentPosition, int duration);

    void onComplete(int duration);

    void onPlayError();
}

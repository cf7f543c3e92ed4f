// Stand-in for RxFFmpeg's RxFFmpegInvoke (io.microshow:rxffmpeg, JitPack, native ffmpeg; not served): runs the command through an ffmpeg program on the PATH.
package io.microshow.rxffmpeg;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

public class RxFFmpegInvoke {

    private static volatile RxFFmpegInvoke instance;
    private boolean debug;

    public static RxFFmpegInvoke getInstance() {
        if (instance == null) {
            synchronized (RxFFmpegInvoke.class) {
                if (instance == null) {
                    instance = new RxFFmpegInvoke();
                }
            }
        }
        return instance;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /** Runs the command (cmd[0] is "ffmpeg"); completes when it exits with 0, errors otherwise. */
    public Flowable<RxFFmpegProgress> runCommandRxJava(final String[] cmd) {
        return Flowable.<RxFFmpegProgress>create(emitter -> {
            ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true);
            if (!debug) {
                pb.redirectOutput(ProcessBuilder.Redirect.DISCARD);
            } else {
                pb.inheritIO();
            }
            int code;
            try {
                code = pb.start().waitFor();
            } catch (Exception e) {
                emitter.onError(e);
                return;
            }
            if (code == 0) {
                emitter.onNext(new RxFFmpegProgress(RxFFmpegProgress.STATE_FINISH, 100, 0));
                emitter.onComplete();
            } else {
                emitter.onError(new RuntimeException("ffmpeg exit code " + code));
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io());
    }
}

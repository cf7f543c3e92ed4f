/*
 * Converts audio files between AAC, WAV and MP3 by building an ffmpeg command line and running it
 * through the RxFFmpeg library, reached through a lazily created singleton. Each conversion method
 * follows the same path: it creates a subscriber that turns finish, cancel and error into the
 * codes 0, -2 and -1. It then joins the input path, fixed options and output path into one string,
 * splits it on single spaces and subscribes to the command's RxJava stream. The result callback
 * always receives the output path, whatever the outcome.
 */
package com.sysarix.kuasheng.func.ffmpeg.app;

import android.util.Log;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

public class FfmpegManager {

    private static final String TAG = "FfmpegManager";

    /**
     * Callback for a finished conversion: result is 0 on success, -1 on error and -2 on cancel,
     * and path is the output file the caller asked for.
     */
    public interface IResult {
        void onResult(int result, String path);
    }

    /**
     * Volatile so the double-checked lock in getInstance never hands out a partly built instance.
     */
    private static volatile FfmpegManager sInstance;

    /**
     * Turns off the library's debug output once, when the singleton is first made.
     */
    private FfmpegManager() {
        RxFFmpegInvoke.getInstance().setDebug(false);
    }

    public static FfmpegManager getInstance() {
        if (sInstance == null) {
            synchronized (FfmpegManager.class) {
                if (sInstance == null) {
                    sInstance = new FfmpegManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Decodes an AAC file into mono, 16 kHz, 16-bit little-endian PCM WAV.
     */
    public void aacToWav(String aacPath, String wavPath, IResult result) {
        // The subscriber is made before the command so the same callback mapping covers every
        // outcome of the run; a null result is allowed and only skips the callback.
        RxFFmpegSubscriber rxFFmpegSubscriber = new RxFFmpegSubscriber() {

            @Override
            public void onFinish() {
                Log.d(TAG, "执行完毕了");
                if (result != null) {
                    result.onResult(0, wavPath);
                }
            }

            // Progress updates are ignored, so callers get a single callback at the end.
            @Override
            public void onProgress(int progress, long progressTime) {
            }

            @Override
            public void onCancel() {
                Log.d(TAG, "执行被取消了");
                if (result != null) {
                    result.onResult(-2, wavPath);
                }
            }

            // The ffmpeg error message is only logged generically and is not passed on; callers
            // see just -1.
            @Override
            public void onError(String message) {
                Log.d(TAG, "执行出错了");
                if (result != null) {
                    result.onResult(-1, wavPath);
                }
            }
        };
        // An exception while building or starting the command is only printed, and then no
        // callback fires at all.
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("ffmpeg -i ");
            sb.append(aacPath);
            sb.append(" -acodec pcm_s16le -ac 1 -ar 16000 ");
            sb.append(wavPath);
            Log.d(TAG, "cmd:" + sb.toString());
            // Splitting on single spaces means each path must contain no spaces; for example
            // "/a/in.aac" and "/a/out.wav" give 10 arguments: ffmpeg, -i, the input, -acodec,
            // pcm_s16le, -ac, 1, -ar, 16000 and the output.
            String[] cmd = sb.toString().split(" ");
            RxFFmpegInvoke.getInstance()
                    .runCommandRxJava(cmd)
                    .subscribe(rxFFmpegSubscriber);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ffmpeg -i filename.wav -f mp3 -acodec libmp3lame -y out.mp3
    public void wavToMp3(String wavPath, String mp3Path, IResult result) {
        // Same callback mapping as aacToWav, reporting mp3Path.
        RxFFmpegSubscriber rxFFmpegSubscriber = new RxFFmpegSubscriber() {

            @Override
            public void onFinish() {
                Log.d(TAG, "执行完毕了");
                if (result != null) {
                    result.onResult(0, mp3Path);
                }
            }

            @Override
            public void onProgress(int progress, long progressTime) {
            }

            @Override
            public void onCancel() {
                Log.d(TAG, "执行被取消了");
                if (result != null) {
                    result.onResult(-2, mp3Path);
                }
            }

            @Override
            public void onError(String message) {
                Log.d(TAG, "执行出错了");
                if (result != null) {
                    result.onResult(-1, mp3Path);
                }
            }
        };
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("ffmpeg -i ");
            sb.append(wavPath);
            // Forces the MP3 container with the LAME encoder, and -y overwrites an existing output
            // file; the other conversions leave out -y.
            sb.append(" -f mp3 -acodec libmp3lame -y ");
            sb.append(mp3Path);
            Log.d(TAG, "cmd:" + sb.toString());
            String[] cmd = sb.toString().split(" ");
            RxFFmpegInvoke.getInstance()
                    .runCommandRxJava(cmd)
                    .subscribe(rxFFmpegSubscriber);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts MP3 to WAV; no codec, channel or rate option is given, so ffmpeg picks them from
     * the input and the WAV defaults.
     */
    public void mp3ToWav(String mp3Path, String wavPath, IResult result) {
        RxFFmpegSubscriber rxFFmpegSubscriber = new RxFFmpegSubscriber() {

            @Override
            public void onFinish() {
                Log.d(TAG, "执行完毕了");
                if (result != null) {
                    result.onResult(0, wavPath);
                }
            }

            @Override
            public void onProgress(int progress, long progressTime) {
            }

            @Override
            public void onCancel() {
                Log.d(TAG, "执行被取消了");
                if (result != null) {
                    result.onResult(-2, wavPath);
                }
            }

            @Override
            public void onError(String message) {
                Log.d(TAG, "执行出错了");
                if (result != null) {
                    result.onResult(-1, wavPath);
                }
            }
        };
        try {
//            ffmpeg -i input.mp3 -f wav output.wav

            StringBuilder sb = new StringBuilder();
            sb.append("ffmpeg -i ");
            sb.append(mp3Path);
            sb.append(" -f wav ");
            sb.append(wavPath);
            Log.d(TAG, "cmd:" + sb.toString());
            String[] cmd = sb.toString().split(" ");
            RxFFmpegInvoke.getInstance()
                    .runCommandRxJava(cmd)
                    .subscribe(rxFFmpegSubscriber);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Encodes a WAV file to AAC with the same mono, 16 kHz settings that aacToWav decodes to.
     */
    public void wavToAAC(String wavPath, String aacPath, IResult result) {
        RxFFmpegSubscriber rxFFmpegSubscriber = new RxFFmpegSubscriber() {

            @Override
            public void onFinish() {
                Log.d(TAG, "执行完毕了");
                if (result != null) {
                    result.onResult(0, aacPath);
                }
            }

            @Override
            public void onProgress(int progress, long progressTime) {
            }

            @Override
            public void onCancel() {
                Log.d(TAG, "执行被取消了");
                if (result != null) {
                    result.onResult(-2, aacPath);
                }
            }

            @Override
            public void onError(String message) {
                Log.d(TAG, "执行出错了");
                if (result != null) {
                    result.onResult(-1, aacPath);
                }
            }
        };
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("ffmpeg -i ");
            sb.append(wavPath);
            sb.append(" -acodec aac -ac 1 -ar 16000 ");
            sb.append(aacPath);
            Log.d(TAG, "cmd:" + sb.toString());
            String[] cmd = sb.toString().split(" ");
            RxFFmpegInvoke.getInstance()
                    .runCommandRxJava(cmd)
                    .subscribe(rxFFmpegSubscriber);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}

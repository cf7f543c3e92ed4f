/*
 * Turns a remote audio URL into recognized text for the web page. `execute` reads `url` from the
 * params and calls `translateAudioFile`, which chains three steps: download the file as mp3,
 * convert it to wav with ffmpeg, then stream the wav to the XFYun recognizer. The download and
 * conversion feed an RxJava `Observable` through its emitter, which hands the wav path to the main
 * thread. The recognizer's final result or any failure is passed to a `Callback`, and `execute`'s
 * callback turns that into a code 0 reply with `{text}` or a code -1 reply.
 */
package com.sysarix.kuasheng.biz.h5.action;

import android.text.TextUtils;

import com.torrelia.xfyun.app.XFYunManager;
import com.sysarix.kuasheng.biz.h5.core.JsAction;
import com.sysarix.kuasheng.biz.h5.core.JsActionManager;
import com.sysarix.kuasheng.biz.h5.core.JsResult;
import com.sysarix.kuasheng.biz.h5.download.DownLoadManager;
import com.sysarix.kuasheng.biz.h5.download.OnDownLoadListener;
import com.sysarix.kuasheng.common.kit.log.KyLog;
import com.sysarix.kuasheng.common.kit.storage.StorageUtil;
import com.sysarix.kuasheng.func.ffmpeg.app.FfmpegManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * url转换成text
 */
public class AudioTranslateTextAction extends JsAction {
    @Override
    public void execute() {
        // The action registers itself with `JsActionManager` before starting the asynchronous work
        // that will later answer this message.
        JsActionManager.addAction(this);
        String params = jsMessage.params;
        try {

            JSONObject jsonObject = new JSONObject(params);
            // `optString` returns "" for a missing `url`, which then goes to the download step as
            // is.
            String url = jsonObject.optString("url");
            translateAudioFile(url, new Callback() {
                @Override
                public void onResult(String result) {
                    JsResult jsResult = JsResult.create(jsMessage);
                    HashMap<String, Object> data = new HashMap<>();
                    data.put("text", result);
                    jsResult.setData(data);
                    jsResult.setCode(0);
                    mJsApi.callJS(com.alibaba.fastjson.JSONObject.toJSONString(jsResult));
                }

                @Override
                public void onError() {
                    JsResult jsResult = JsResult.create(jsMessage);
                    jsResult.setCode(-1);
                    mJsApi.callJS(com.alibaba.fastjson.JSONObject.toJSONString(jsResult));
                }
            });

        } catch (JSONException e) {
            KyLog.e(TAG, "AudioTranslateTextAction e:" + e);
            JsResult jsResult = JsResult.create(jsMessage);
            jsResult.setCode(-1);
            mJsApi.callJS(com.alibaba.fastjson.JSONObject.toJSONString(jsResult));
        }
    }

    /**
     * With a null callback nothing is started, since no result could be delivered.
     */
    public void translateAudioFile(String url, Callback callback) {
        if (callback == null) return;
        // One timestamp names both files, so a name of 12345 gives 12345.mp3 for the download and
        // 12345.wav for the conversion, side by side in the audio directory.
        String name = String.valueOf(System.currentTimeMillis());
        String dir = StorageUtil.getAudioPath() + File.separator;
        String mp3FileName = name + ".mp3";
        String wavFileName = name + ".wav";

        // No `subscribeOn` is set, so the download is started on the subscribing thread; results
        // arrive from the download and ffmpeg callbacks, and `observeOn` moves `onNext` and
        // `onError` to the main thread.
        Observable.create((ObservableOnSubscribe<String>) emitter -> downloadFileAndAnalynsis(emitter, url, dir, mp3FileName, wavFileName))
                .flatMap(Observable::just)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String wavPath) {
                        //科笛讯飞
                        XFYunManager.initXFYun(activity);
                        // The recognizer may report several partial results; only the one flagged
                        // `isLast` reaches the callback, and earlier partial results are dropped.
                        XFYunManager.getInstance(activity).executeStream(wavPath, new XFYunManager.TranslateListener() {
                            @Override
                            public void onSuccess(String result, boolean isLast) {
                                if (isLast) {
                                    callback.onResult(result);
                                }
                            }

                            @Override
                            public void onError(String errorMsg) {
                                callback.onError();
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Download errors and ffmpeg conversion failures both end here as a bare
                        // `onError` with no message.
                        callback.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 下载并且解析
     */
    private void downloadFileAndAnalynsis(ObservableEmitter<String> emitter, String url, String dir, String mp3FileName, String wavFileName) {
        /*1.下载到本地*/
        DownLoadManager.downLoad(url, dir, mp3FileName, new OnDownLoadListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                /*2. 格式转换mp3--》wav*/
                FfmpegManager.getInstance().mp3ToWav(file.getAbsolutePath(), dir + wavFileName, (code, result) -> {
                    // Success needs both a zero code and a non-empty output path; either check
                    // failing is reported with the same error text.
                    if (code == 0) {
                        if (!TextUtils.isEmpty(result)) {
                            emitter.onNext(result);
                            emitter.onComplete();
                        }else {
                            emitter.onError(new Throwable("File is not exist"));
                        }
                    } else {
                        emitter.onError(new Throwable("File is not exist"));
                    }
                });
            }

            @Override
            public void onError(Throwable throwable) {
                emitter.onError(throwable);
            }

            @Override
            public void onProgress(float progress, long total) {

            }
        });

    }

    /**
     * Completion contract for `translateAudioFile`. `onResult` receives only the final recognized
     * text, and `onError` carries no detail about which step failed.
     */
    public interface Callback {
        void onResult(String result);

        void onError();
    }

}

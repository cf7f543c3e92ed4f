/*
 * Lets the page pick images or videos from local storage and returns their details. execute stores
 * the options in fields, requests storage permissions, and opens the Matisse picker with request
 * code 1001. onActivityResult, which relies on those fields, builds one background Observable per
 * picked item. Images are compressed with Luban unless originals are requested, and external
 * videos are transcoded. Each PickAssetsBean is added to a shared synchronized list. The streams
 * run either in order or concurrently, and completion sends the whole list with code 0, while an
 * error sends code -1.
 */
package com.sysarix.kuasheng.biz.h5.action;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.torrelia.func_matisse.Matisse;
import com.torrelia.func_matisse.MimeType;
import com.torrelia.func_matisse.R;
import com.torrelia.func_matisse.engine.impl.GlideEngine;
import com.torrelia.func_matisse.internal.entity.Item;
import com.torrelia.func_matisse.internal.utils.PathUtils;
import com.sysarix.kuasheng.biz.h5.core.JsAction;
import com.sysarix.kuasheng.biz.h5.core.JsActionManager;
import com.sysarix.kuasheng.biz.h5.core.JsResult;
import com.sysarix.kuasheng.biz.h5.model.PickAssetsBean;
import com.sysarix.kuasheng.common.kit.log.KyLog;
import com.sysarix.kuasheng.common.kit.storage.StorageUtil;
import com.sysarix.kuasheng.common.kit.util.Base64FileUtils;
import com.sysarix.kuasheng.common.kit.util.Base64Utils;
import com.sysarix.kuasheng.common.kit.util.RxPermissionsManager;
import com.sysarix.kuasheng.func.transcoder.CompressorListener;
import com.sysarix.kuasheng.func.transcoder.VideoCompressorKt;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;

/**
 * jsbridge-- 打开相册
 */
public class PickAssetsAction extends JsAction {
    private static final String TAG = "PickAssetsAction";

    //0-全部 ， 1-图片， 2-视频
    public static final int TYPE_SELECT_ALL = 0;
    public static final int TYPE_SELECT_IMAGE = 1;
    public static final int TYPE_SELECT_VIDEO = 2;

    //视频分辨率压缩比率
    private int mRatioOfCompressionOfVideoResolution = 1;
    private boolean mIsOrder = false; //是否按顺序输出

    private boolean mIsUsedOriginal = false; //是否使用原图

    public PickAssetsAction() {
        this.requestCode = 1001;
    }

    @Override
    public void execute() {

        // Registering with the action manager lets the picker's result reach this action's
        // onActivityResult.
        JsActionManager.addAction(this);
        String json = jsMessage.params;
        try {

            JSONObject jsonObject = new JSONObject(json);
            boolean allowRecordVideo = jsonObject.optBoolean("allowRecordVideo");
            //是否使用原图
            mIsUsedOriginal = jsonObject.optBoolean("usedOriginal", false);
            // A missing totalCount defaults to 0, and maxVideoSize defaults to 50.
            int totalCount = jsonObject.optInt("totalCount"); //相册选择最大数量
            int selectType = jsonObject.optInt("selectType");//0-全部 ， 1-图片， 2-视频
            int maxVideoSize = jsonObject.optInt("maxVideoSize", 50);
            //选择是否按顺序压缩 和 上传  默认flase  无序
            mIsOrder = jsonObject.optBoolean("isOrder", false);
            mRatioOfCompressionOfVideoResolution = jsonObject.optInt("ratioOfCompressionOfVideoResolution", 1);
            // The picker opens only when both storage permissions are granted. On denial the page
            // gets no reply.
            RxPermissionsManager.get(activity, "无法进行跨声存储", "需在【设置-应用-跨声-权限】中开启定位权限", (succeed) -> {
                if (succeed) {

                    pickMediaForLocal(totalCount,allowRecordVideo,selectType,maxVideoSize);
                }
            }, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE});


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //本地文件获取
    private void pickMediaForLocal(int totalCount, boolean allowRecordVideo, int selectType, int maxVideoSize) {
        // Any selectType other than 0, 1 or 2 keeps the image-only default; for example, 5 picks
        // only images.
        Set<MimeType> types = MimeType.ofImage();
        if (selectType == TYPE_SELECT_ALL) {
            types = MimeType.ofCustomizedAll();
        } else if (selectType == TYPE_SELECT_IMAGE) {
            types = MimeType.ofImage();
        } else if (selectType == TYPE_SELECT_VIDEO) {
            types = MimeType.ofCustomizedVideo();
        }

        Matisse.from(activity)
                .choose(types, false)
                .showSingleMediaType(true)
                .countable(false)
                .maxSelectable(totalCount)//媒体选择上限
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.8f)
                .theme(R.style.Matisse_Zhihu)
                .imageEngine(new GlideEngine())
                .originalEnable(true)
                .maxOriginalSize(10)
                .maxVideoSize(maxVideoSize)//视频选择上限 参数MB
                .maxVideoDuration(5 * 60)//单位是秒
                .openVideoCompress(true) //是否开启压缩
                .fromType(1)
                .forResult(requestCode);
    }


    /**
     * onActivityResult调回参数 包含了之前请求的requestCode
     *
     * @param requestCodes
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCodes, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The reply is -1 when the returned code differs from 1001 or when no data Intent came
        // back.
        if (requestCode != requestCodes || data == null) {
            error();
            return;
        }
        List<Item> items = Matisse.obtainItem(data);
        // An empty selection returns without any reply to the page.
        if (items == null || items.size() <= 0) return;

        // The list is synchronized because in merge mode several io threads can add beans at the
        // same time.
        final List<PickAssetsBean> beans = Collections.synchronizedList(new ArrayList<>());
        List<Observable<PickAssetsBean>> observableList = new ArrayList<>();
        for (Item item : items) {
            Observable<PickAssetsBean> pickAssetsBeanObservable = Observable.create(emitter -> {
                PickAssetsBean assetsBean = new PickAssetsBean();
                String path = PathUtils.getPath(activity, item.getContentUri());
                try {
                    if (MimeType.isImage(item.getMimeType())) {
                        if (!mIsUsedOriginal) {
                            // Luban compresses synchronously on the io thread. Only the first
                            // output file is used, and no output means the item completes without
                            // being emitted.
                            List<File> imageList = Luban.with(activity)
                                    .load(path)
                                    .get();
                            if (imageList == null || imageList.size() == 0) {
                                emitter.onComplete();
                                return;
                            }
                            String base64 = Base64FileUtils.fileToBase64String(imageList.get(0).getAbsolutePath());
                            // Builds a data URI from the compressed file's contents, for example
                            // "data:image/jpeg;base64,...".
                            assetsBean.setBase64("data:" + item.getMimeType() + ";base64," + base64);
                            assetsBean.setFilePath(imageList.get(0).getAbsolutePath());
                            assetsBean.setFileSize(imageList.get(0).length());
                        } else {
                            // With originals, no base64 is sent, and the size is 0 when the
                            // resolved path does not exist.
                            File file = new File(path);
                            assetsBean.setBase64("");
                            assetsBean.setFilePath(path);
                            if (file.exists()) {
                                assetsBean.setFileSize(file.length());
                            } else {
                                assetsBean.setFileSize(0);
                            }
                        }
                        // The file name is the current time in milliseconds as text.
                        assetsBean.setFileName(System.currentTimeMillis() + "");
                        beans.add(assetsBean);
                        emitter.onNext(assetsBean);
                        emitter.onComplete();
                    } else {
                        // A video with no resolvable path or no file on disk completes without
                        // emitting, so it is silently left out of the result.
                        if (path == null) {
                            emitter.onComplete();
                            return;
                        }
                        File file = new File(path);
                        if (!file.exists()) {
                            emitter.onComplete();
                            return;
                        }
                        KyLog.d(TAG, "video src:" + path, true);

                        // Transcoding runs only when the path is outside the system image
                        // directory and the ratio is not 0. Otherwise the original file is packed
                        // directly.
                        if (!path.contains(StorageUtil.getSystemImageDirectory()) && mRatioOfCompressionOfVideoResolution != 0) { //外部视频才压缩
                            VideoCompressorKt.mp4CompressorByUri(activity, item.getContentUri(), null, mRatioOfCompressionOfVideoResolution, new CompressorListener() {
                                @Override
                                public void onResult(boolean success, int what, Throwable error, String outputPath) {
                                    KyLog.d(TAG, success + " " + what + " " + outputPath, true);
                                    if (error != null) {
                                        error.printStackTrace();
                                        KyLog.e(TAG, error.getMessage(), true);
                                    }
                                    // The original file is kept when transcoding failed or its
                                    // output is missing or empty.
                                    File outputFile = file;
                                    if (success) {
                                        //转码成功
                                        outputFile = new File(outputPath);
                                        // 输出文件无效时使用原文件
                                        if (!outputFile.exists() || outputFile.length() == 0) {
                                            outputFile = file;
                                        }
                                    }
                                    // The emitter completes inside this callback, so this item's
                                    // stream stays open until transcoding reports.
                                    packVideoInfo(beans, item, emitter, assetsBean, outputFile);
                                }

                                @Override
                                public void onProgress(double progress) {
                                    KyLog.dt(TAG, progress + " " + item.getContentUri().getPath());
                                }
                            });
                        } else {
                            packVideoInfo(beans, item, emitter, assetsBean, file);
                        }
                    }

                } catch (Exception e) {
                    // After onError the emitter ignores the onComplete that follows. The error
                    // then reaches retry.
                    emitter.onError(new Throwable(e.getMessage()));
                    emitter.onComplete();
                    e.printStackTrace();
                }
            });

            // retry(2) runs the whole creation block up to two more times after an error.
            // subscribeOn moves the work off the main thread.
            observableList.add(pickAssetsBeanObservable.retry(2).subscribeOn(Schedulers.io()));
        }

        Observer<PickAssetsBean> observer = new Observer<PickAssetsBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(PickAssetsBean s) {
                KyLog.dt(TAG, s.toString());
            }

            @Override
            public void onError(Throwable e) {
                // With either operator, one item's final error ends the whole stream, so the page
                // receives -1 instead of the collected list.
                error();
                KyLog.et(TAG, e.getMessage() == null ? "null" : e.getMessage());
            }

            @Override
            public void onComplete() {
                KyLog.dt(TAG, "===onComplete===");
                // Runs once after every item stream completes and sends all collected beans with
                // code 0.
                JsResult jsResult = JsResult.create(jsMessage);
                jsResult.setData(beans);
                jsResult.setCode(0);
                mJsApi.callJS(com.alibaba.fastjson.JSONObject.toJSONString(jsResult));
            }
        };

        // concat runs the items one after another, so the list follows selection order. merge runs
        // them at once, so the list follows completion order.
        if (mIsOrder) {
            Observable.concat(observableList)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        } else {
            Observable.merge(observableList)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }
    }


    /**
     * Replies to the page with code -1 and no data.
     */
    private void error() {
        JsResult jsResult = JsResult.create(jsMessage);
        jsResult.setCode(-1);
        mJsApi.callJS(com.alibaba.fastjson.JSONObject.toJSONString(jsResult));
    }

    private void packVideoInfo(List<PickAssetsBean> beans, Item item, ObservableEmitter<PickAssetsBean> emitter, PickAssetsBean assetsBean, File file) {
        String base64 = "";
        try {
            // This encodes the bytes of the file's absolute path string, not the video's contents.
            base64 = Base64Utils.encode(file.getAbsolutePath().getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
        assetsBean.setFileName(System.currentTimeMillis() + "");
        assetsBean.setBase64("data:" + item.getMimeType() + ";base64," + base64);
        assetsBean.setFilePath(file.getAbsolutePath());
        assetsBean.setFileSize(file.length());
        beans.add(assetsBean);
        // The null check allows calls with no stream to signal. When an emitter is given, the bean
        // is emitted and that item's stream ends.
        if (emitter != null) {
            emitter.onNext(assetsBean);
            emitter.onComplete();
        }
    }
}

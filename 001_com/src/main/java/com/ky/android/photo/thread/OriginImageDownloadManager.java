/*
 * Downloads full-size images by URL, one background task per URL on ThreadPoolsMgr's other-task
 * pool, writing into the local file FileUtils.findOriginFile gives for that URL. Per-URL state
 * lives in a DownloadBean in mDownloadMap, and imagesSet records URLs still in progress. Callers
 * start work with addOriginImage and steer it with cancelTask or pauseDownloadTask, which only
 * flip bean flags or drop state; the worker loop reads those flags after each chunk. Progress goes
 * to IDownloadProgress listeners and outcomes to IDownloadAction callbacks, both delivered through
 * a main-thread Handler.
 */
package com.ky.android.photo.thread;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.ky.android.photo.bean.ImageModel;
import com.ky.android.photo.util.FileUtils;
import com.sysarix.kuasheng.common.kit.log.KyLog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * @desc 原图下载管理类，由于开启原图功能
 */
public class OriginImageDownloadManager {

    /**
     * Created lazily by the synchronized getInstance; the private constructor keeps it the only
     * instance.
     */
    private static OriginImageDownloadManager mInstance;
    /**
     * Bound to the main looper, so every progress, success and failure callback runs on the main
     * thread in posting order.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Concurrent because worker threads and the main thread both remove entries.
     */
    private Map<String, DownloadBean> mDownloadMap = new ConcurrentHashMap<>();
    /**
     * Both callback lists are iterated on the main thread inside posted runnables; add and remove
     * skip duplicates and absent entries.
     */
    private List<IDownloadProgress> mDownloadListenerList = new ArrayList<>();
    private List<IDownloadAction> mActionList = new ArrayList<>();

    //正在下载的图片地址
    private Set<String> imagesSet = Collections.synchronizedSet(new HashSet<String>());

    public static final int DOWNLOAD_CHUNK_SIZE = 2048;

    private OriginImageDownloadManager() {

    }

    public static synchronized OriginImageDownloadManager getInstance() {
        if (mInstance == null) {
            mInstance = new OriginImageDownloadManager();
        }
        return mInstance;
    }

    /**
     * Empty or non-network URLs are logged and dropped. A bean is created once per URL, and a call
     * for a URL whose bean is already marked downloading returns without queuing again.
     */
    public void addOriginImage(ImageModel imageModel) {

        final String url = imageModel.getUrl();

        if (TextUtils.isEmpty(url) || !URLUtil.isNetworkUrl(url)) {
            KyLog.i("OriginImageDownloadManager", "下载地址异常:" + url);
            return;
        }
        if (!mDownloadMap.containsKey(url)) {
            mDownloadMap.put(url, new DownloadBean(url));
            imagesSet.add(url);
        }

        final DownloadBean bean = mDownloadMap.get(url);
        if (bean.isDownloading.get()) return;

        ThreadPoolsMgr.getInstance().getOtherTaskThreadPool().addTask(
                new Runnable() {
                    @Override
                    public void run() {
                        // A cancelTask that lands before the task runs is honoured here, so
                        // nothing is fetched.
                        if (bean.isCancel.get()) {
                            // 用户取消，则删除,并且删除本地文件
                            cancelDownloadTask(imageModel, bean);
                            return;
                        }
                        bean.isDownloading.set(true);
                        File downloadFile = FileUtils.findOriginFile(url);
                        Request.Builder builder = new Request.Builder().url(url);

                        // Starts from the size the model reports, then replaces it with the
                        // Content-Length from a separate connection; if the URL or connection
                        // fails, the model's size is kept.
                        long contentLength = imageModel.getFileSize();
                        URL tempUrl = null;
                        try {
                            tempUrl = new URL(url);
                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                        }
                        if (tempUrl != null) {
                            try {
                                HttpURLConnection conn = (HttpURLConnection) tempUrl.openConnection();
                                contentLength = conn.getContentLength();
                                conn.disconnect();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                        //如果存在文件大小为0，则表示是下载新文件，这里重头开始
                        if (contentLength != 0) {
                            // With 0 bytes already written and a size of 1024000, this sends
                            // "bytes=0-1024000".
                            builder.addHeader("RANGE",  "bytes=" + bean.downloadLength + "-" + contentLength);
                        }

                        RandomAccessFile accessFile = null;
                        InputStream is = null;
                        // 16384 bytes: DOWNLOAD_CHUNK_SIZE 2048 shifted left by 3.
                        byte[] buffer = new byte[DOWNLOAD_CHUNK_SIZE << 3];
                        int len = 0;
                        try {
                            // Mode "rwd" writes content straight through to storage; seeking to
                            // downloadLength makes incoming bytes land after those already
                            // written.
                            accessFile = new RandomAccessFile(downloadFile, "rwd");
                            //断点续传
                            accessFile.seek(bean.downloadLength);

                            final Request request = builder.build();
                            OkHttpClient client = new OkHttpClient();
                            final Call call = client.newCall(request);
                            Response response = call.execute();
                            // A non-success status becomes an IOException, so it reaches the same
                            // downloadError path as network failures.
                            if (!response.isSuccessful()) {
                                response.close();
                                throw new IOException("HTTP " + response.code());
                            }
                            is = response.body().byteStream();

                            while ((len = is.read(buffer)) != -1) {
                                accessFile.write(buffer, 0, len);
                                bean.downloadLength += len;
                                // Percentage of the probed size: 512000 of 1024000 bytes gives 50.
                                bean.progress = (int)(bean.downloadLength * 1.0f / contentLength * 100);
                                // Cancel is checked before pause after every chunk; in both cases
                                // a file that already reached contentLength is reported as a
                                // success rather than dropped.
                                if (bean.isCancel.get()) {
                                    //如果已下载长度大于等于文件全部长度，则视为下载成功
                                    if (contentLength > 0 && bean.downloadLength >= contentLength) {
                                        downloadSuccess(imageModel, bean);
                                    } else {
                                        cancelDownloadTask(imageModel, bean);
                                    }
                                    return;
                                } else if (!bean.isDownloading.get()) {
                                    if (contentLength > 0 && bean.downloadLength >= contentLength) {
                                        downloadSuccess(imageModel, bean);
                                    } else {
                                        pauseDownloadTask(url);
                                    }
                                    return;
                                } else {
                                    downloadProgressUpdate(url, bean, contentLength);
                                }
                            }
                            downloadSuccess(imageModel, bean);
                        } catch (Exception e) {
                            e.printStackTrace();
                            downloadError(url, bean,  e);
                        } finally {
                            try {
                                if (is != null) {
                                    is.close();
                                }
                                if (accessFile != null) {
                                    accessFile.close();
                                }
                            } catch (IOException e) {

                            }
                        }
                    }
                }
        );
    }
    /**
     * Clearing isDownloading makes a running worker stop at its next chunk, where it calls this
     * method again. The partial file, the active-URL entry and the bean are all discarded, so a
     * later addOriginImage starts from byte 0 with a new bean.
     */
    public void pauseDownloadTask(String url) {
        DownloadBean bean = mDownloadMap.get(url);
        if (bean != null) {
            bean.isDownloading.set(false);
        }
        FileUtils.findOriginFile(url).delete();
        imagesSet.remove(url);
        mDownloadMap.remove(url);
    }

    /**
     * Runs on the worker thread; the flag is cleared so isDownloading reports false even to
     * holders of this bean.
     */
    private void cancelDownloadTask(ImageModel imageModel, DownloadBean bean) {
        bean.isDownloading.set(false);
        mDownloadMap.remove(imageModel.getUrl());
        // The file is deleted at once, as on pause.
        FileUtils.findOriginFile(imageModel.getUrl()).delete();
        imagesSet.remove(imageModel.getUrl());
    }

    /**
     * The state check runs at delivery time, so updates queued before a pause or cancel are
     * dropped.
     */
    private void downloadProgressUpdate(String url, DownloadBean bean, long contentLength) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Iterator<IDownloadProgress> iterator = mDownloadListenerList.iterator();
                while (iterator.hasNext()) {
                    IDownloadProgress iDownloadProgress = iterator.next();
                    if (!bean.isCancel.get() && bean.isDownloading.get()) {
                        iDownloadProgress.onDownloadProgressChanged(url, bean.downloadLength, contentLength);
                    }
                }
            }
        });
    }

    /**
     * The URL leaves imagesSet at once on the worker thread, but the bean stays in mDownloadMap
     * until the posted runnable runs, so findDownloadTaskBean can still return it briefly.
     */
    private void downloadSuccess(ImageModel imageModel, DownloadBean bean) {
        imagesSet.remove(imageModel.getUrl());
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mDownloadMap.remove(imageModel.getUrl());
                Iterator<IDownloadAction> iterator = mActionList.iterator();

                while (iterator.hasNext()) {
                    IDownloadAction action = iterator.next();
                    action.onSuccess(imageModel);
                }
            }
        });
    }

    /**
     * Removes the bean and passes the exception that ended the task to each action's onFail on the
     * main thread.
     */
    private void downloadError(String url, DownloadBean bean, Exception e) {

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mDownloadMap.remove(url);
                Iterator<IDownloadAction> iterator = mActionList.iterator();
                while (iterator.hasNext()) {
                    IDownloadAction action = iterator.next();
                    action.onFail(url, e);
                }
            }
        });

    }

    /**
     * Only sets a flag, which the worker acts on before starting or after its next chunk; unknown
     * URLs are ignored.
     */
    public void cancelTask(String url) {
        DownloadBean bean = mDownloadMap.get(url);
        if (bean != null) {
            bean.isCancel.set(true);
        }
    }

    public void addDownloadProgressListener(IDownloadProgress listener) {
        if (!mDownloadListenerList.contains(listener)) {
            mDownloadListenerList.add(listener);
        }
    }

    public void removeDownloadProgressListener(IDownloadProgress listener) {
        if (mDownloadListenerList.contains(listener)) {
            mDownloadListenerList.remove(listener);
        }
    }

    public void addDownloadAction(IDownloadAction action) {
        if (!mActionList.contains(action)) {
            mActionList.add(action);
        }
    }

    public void removeDownloadAction(IDownloadAction action) {
        if (mActionList.contains(action)) {
            mActionList.remove(action);
        }
    }
    /**
     * Returns null after success, failure, pause or cancel, since each of those removes the entry.
     */
    public DownloadBean findDownloadTaskBean(String url) {
        return mDownloadMap.get(url);
    }

    /**
     * True only when the URL is in the active set, has a bean, and that bean's flag is set;
     * between addOriginImage and the worker starting, the flag is still false.
     */
    public boolean isDownloading(ImageModel model) {
        if (model != null && imagesSet.contains(model.getUrl())) {
            String url = model.getUrl();
            if (mDownloadMap.containsKey(url)) {
                DownloadBean bean = mDownloadMap.get(url);
                if (bean != null) {
                    return bean.isDownloading.get();
                }
            }
        }
        return false;
    }

    /**
     * Per-URL state: both flags are atomic because callers and the worker each set them, while
     * downloadLength and progress are written only by the worker.
     */
    public static class DownloadBean {
        public String url;
        public AtomicBoolean isCancel = new AtomicBoolean(false);
        public AtomicBoolean isDownloading = new AtomicBoolean(false);
        public int progress = 0;
        public long downloadLength = 0;
        public long allLength = 0;
        public DownloadBean(String url) {
            this.url = url;
        }
    }

    public interface IDownloadProgress {
        void onDownloadProgressChanged(String url, long progress, long max);
    }

    public interface IDownloadAction {
        void onSuccess(ImageModel url);
        void onFail(String url, Exception e);
    }
}

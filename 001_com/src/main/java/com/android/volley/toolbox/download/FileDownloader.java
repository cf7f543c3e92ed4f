/*
 * Queues file downloads on a Volley RequestQueue and keeps at most a set number of them running at
 * once. add() wraps each file and URL in a DownloadController, appends it to a shared list and
 * calls schedule(). schedule() counts the controllers that are downloading and deploys waiting
 * ones until that limit is reached. Each controller builds a FileDownloadRequest, forwards its
 * callbacks to the caller's listener, and on finish, pause, resume or discard changes its status
 * and removes itself or reschedules, so a freed slot goes to the next waiting task. Every access
 * to the list is synchronized on the list itself.
 */
package com.android.volley.toolbox.download;

import android.os.Looper;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.request.FileDownloadRequest;

import java.io.File;
import java.lang.reflect.Field;
import java.util.LinkedList;

public class FileDownloader {

    private final RequestQueue mRequestQueue;
    private final LinkedList<DownloadController> mTaskQueue;
    private final int mParallelTaskCount;

    /**
     *
     * @param parallelTaskCount Number of tasks executed in parallel.
     *                          if parallelTaskCount >= threadPoolSize of this RequestQueue，throw IllegalArgumentException
     */
    public FileDownloader(RequestQueue requestQueue, final int parallelTaskCount) {

        // The limit must be strictly below the queue's thread count. For example, a queue with 4
        // network threads accepts a count of at most 3; 4 or more makes the constructor throw.
        if (parallelTaskCount >= threadPoolSize(requestQueue)) {
            throw new IllegalArgumentException("parallelTaskCount["+parallelTaskCount
                    +"] must less than threadPoolSize["+threadPoolSize(requestQueue)+"] of the RequestQueue.");
        }
        this.mTaskQueue = new LinkedList<>();
        this.mParallelTaskCount = parallelTaskCount;
        this.mRequestQueue = requestQueue;
    }

    /** the queue's number of network threads (the served Volley keeps them as its dispatchers, with no getter) */
    private static int threadPoolSize(RequestQueue requestQueue) {
        try {
            // Reads the queue's private mDispatchers array by reflection and returns its length. A
            // missing or inaccessible field is rethrown as IllegalStateException, so construction
            // fails.
            Field dispatchers = RequestQueue.class.getDeclaredField("mDispatchers");
            dispatchers.setAccessible(true);
            return ((Object[]) dispatchers.get(requestQueue)).length;
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Throws unless called on the main thread. The new controller starts in STATUS_WAITING, the
     * default 0 of mStatus, and goes to the end of the list. It starts at once only if fewer than
     * the limit are downloading and no earlier waiting task takes the slot. No check is made
     * against get(), so adding the same file and URL twice creates a second entry.
     */
    public DownloadController add(File storeFile, String url, FileDownLoadListener<Void> listener, boolean useHttpsVerify) {
        throwIfNotOnMainThread();

        DownloadController controller = new DownloadController(storeFile, url, listener, useHttpsVerify);

        synchronized (mTaskQueue) {
            mTaskQueue.add(controller);
        }

        schedule();

        return controller;
    }

    /**
     * call add(File storeFile, String url, FileDownLoadListener<Void> listener, boolean useHttpsVerify) ,
     * default useHttpsVerify = true
     */
    @SuppressWarnings("unused")
    public DownloadController add(String storeFilePath, String url, FileDownLoadListener<Void> listener) {

        return add(new File(storeFilePath), url, listener, true);
    }

    /**
     * Searches the list in insertion order for a match on both store file and URL, and returns the
     * first match or null. Controllers leave the list on success or discard, so only waiting,
     * downloading or paused tasks can be found.
     */
    public DownloadController get(File storeFile, String url) {

        synchronized (mTaskQueue) {
            for(DownloadController controller : mTaskQueue) {

                FileDownloader.DownloadController downloadController = controller;
                if (downloadController.mStoreFile.equals(storeFile)
                        && downloadController.mUrl.equals(url)) {

                    return controller;
                }
            }
            return null;
        }
    }

    @SuppressWarnings("unused")
    public DownloadController get(String storeFilePath, String url) {

        return get(new File(storeFilePath), url);
    }

    /**
     * Makes two passes under the lock. The first counts the controllers already downloading and
     * returns if the limit is met. The second calls deploy() on each entry in insertion order,
     * which starts only WAITING controllers, and stops when the count reaches the limit. Example:
     * with a limit of 2, one task downloading and three waiting, only the first waiting task is
     * deployed before the loop breaks.
     */
    private void schedule() {

        synchronized (mTaskQueue) {
            int downloadingCount = 0;
            for(DownloadController controller : mTaskQueue) {

                if (controller.isDownloading()) {
                    ++ downloadingCount;
                }
            }

            if (downloadingCount >= mParallelTaskCount) {
                return;
            }

            for(DownloadController controller : mTaskQueue) {

                if (controller.deploy()) {
                    ++ downloadingCount;
                    // Equality is enough here, because the first pass already returned when the
                    // count was at or above the limit.
                    if (downloadingCount == mParallelTaskCount) {
                        break;
                    }
                }
            }
        }
    }

    /**
     * Removes the controller from the list and then reschedules, so a waiting task can take the
     * slot this one held.
     */
    private void remove(DownloadController controller) {

        synchronized (mTaskQueue) {
            mTaskQueue.remove(controller);
        }

        schedule();
    }

    @SuppressWarnings("unused")
    public void clearAll() {

        // Each discard() takes the head out of the list through remove(), which also calls
        // schedule(). The lock is reentrant, so those nested synchronized blocks on the same list
        // proceed on this thread.
        synchronized (mTaskQueue) {
            while (!mTaskQueue.isEmpty()){
                mTaskQueue.get(0).discard();
            }
        }
    }

    private void throwIfNotOnMainThread() {

        // A background thread without a Looper gets null here and fails the check as well.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("FileDownloader must be invoked from the main thread.");
        }
    }

    /**
     * Per-download state machine. deploy() moves WAITING to DOWNLOADING; pause() moves WAITING or
     * DOWNLOADING to PAUSE; resume() moves PAUSE back to WAITING; a finish moves DOWNLOADING to
     * SUCCESS; discard() moves any state except SUCCESS or DISCARD to DISCARD. As an inner class
     * it reaches the outer queue, list and schedule().
     */
    public class DownloadController {

        public static final int STATUS_WAITING = 0;
        public static final int STATUS_DOWNLOADING = 1;
        public static final int STATUS_PAUSE = 2;
        public static final int STATUS_SUCCESS = 3;
        public static final int STATUS_DISCARD = 4;

        private File mStoreFile;
        private String mUrl;
        private FileDownLoadListener<Void> mListener;
        private boolean mUseHttpsVerify = true;        // https and useHttpsVerify = false 时(不验证https证书，不安全)

        // status
        private int mStatus;
        /**
         * Holds the request from the latest deploy(). A paused task that is resumed and deployed
         * again gets a new request, and the current one is cancelled on pause or discard while
         * downloading.
         */
        private FileDownloadRequest mRequest;

        private DownloadController(File storeFile, String tempUrl, FileDownLoadListener<Void> listener, boolean useHttpsVerify) {
            this.mStoreFile = storeFile;
            this.mListener = listener;
            this.mUrl = tempUrl;
            this.mUseHttpsVerify = useHttpsVerify;
        }

        private DownloadController(String storeFilePath, String tempUrl, FileDownLoadListener<Void> listener) {

            this(new File(storeFilePath), tempUrl, listener, true);
        }

        @SuppressWarnings("unused")
        public boolean isUseHttpsVerify() {
            return mUseHttpsVerify;
        }

        /**
         * 部署
         */
        private boolean deploy() {

            // Only WAITING controllers start. schedule() calls this on every list entry and relies
            // on false for all the others.
            if (mStatus != STATUS_WAITING) {
                return false;
            }

            mRequest = buildRequest(mStoreFile, mUrl);
            mRequest.setUseHttpsVerify(mUseHttpsVerify);
            // The wrapper forwards events to the caller's listener, but after onCancel it drops
            // later onFinish, onSuccess and onError. A cancelled request therefore neither marks
            // the task SUCCESS nor removes it from the list. The isCanceled flag belongs to this
            // one wrapper, so a request built by a later deploy() starts uncancelled.
            mRequest.setFileDownLoadListener(new FileDownLoadListener<Void>() {

                boolean isCanceled;

                @Override
                public void onPreExecute() {
                    mListener.onPreExecute();
                }

                @Override
                public void onFinish() {
                    if (isCanceled) {
                        return;
                    }

                    // Success is set before removal, so a discard() afterwards returns false.
                    // remove() then calls schedule() to start the next waiting task.
                    mStatus = STATUS_SUCCESS;
                    mListener.onFinish();
                    remove(DownloadController.this);
                }

                @Override
                public void onSuccess(Void response) {
                    if (isCanceled) {
                        return;
                    }
                    mListener.onSuccess(response);
                }

                @SuppressWarnings("all")
                @Override
                public void onError(VolleyError error) {
                    if (isCanceled) {
                        return;
                    }

                    mListener.onError(error);
                }

                @Override
                public void onCancel() {

                    mListener.onCancel();
                    isCanceled = true;
                }

                @Override
                public void onRetry() {
                    mListener.onRetry();
                }

                @SuppressWarnings("all")
                @Override
                public void onProgressChange(long fileSize, long downloadedSize) {

                    mListener.onProgressChange(fileSize, downloadedSize);
                }
            });

            // The status is set before queueing, so from here on this task counts as downloading
            // in any schedule() pass.
            mStatus = STATUS_DOWNLOADING;
            mRequestQueue.add(mRequest);
            return true;
        }

        public int getStatus() {
            return mStatus;
        }

        @SuppressWarnings("unused")
        public boolean isDownloading() {

            return mStatus == STATUS_DOWNLOADING;
        }

        public boolean pause() {

            switch (mStatus) {
                case STATUS_DOWNLOADING: {
                    // Cancels the running request and falls through, so both DOWNLOADING and
                    // WAITING end in PAUSE. schedule() then hands the slot a paused download gave
                    // up to another task; any other state returns false.
                    mRequest.cancel();
                }
                // fall through

                case STATUS_WAITING: {
                    mStatus = STATUS_PAUSE;
                    schedule();
                    return true;
                }

                default: {
                    return false;
                }
            }
        }

        public boolean resume() {

            // Only PAUSE goes back to WAITING. The controller keeps its list position, so
            // schedule() deploys it with a new request when it is first in line for a free slot.
            if (mStatus == STATUS_PAUSE) {
                mStatus = STATUS_WAITING;
                schedule();
                return true;
            }

            return false;
        }

        public boolean discard() {

            // SUCCESS and DISCARD return false. Otherwise a running request is cancelled, then the
            // controller is removed from the list and the queue is rescheduled.
            if (mStatus == STATUS_DISCARD) {
                return false;
            }

            if (mStatus == STATUS_SUCCESS) {
                return false;
            }

            if (mStatus == STATUS_DOWNLOADING) {
                mRequest.cancel();
            }

            mStatus = STATUS_DISCARD;

            remove(DownloadController.this);

            return true;
        }
    }

    /**
     * 创建 FileDownloadRequest，子类可重写以自定义请求
     */
    public FileDownloadRequest buildRequest(File storeFile, String tempUrl) {
        // deploy() calls this on every start, including restarts after resume, so each run uses a
        // new request object.
        return new FileDownloadRequest(storeFile, tempUrl);
    }
}

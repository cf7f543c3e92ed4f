/*
 * Holds one instance of each of six task pool classes behind a lazily created singleton and hands
 * them out through getters. The Holder class is loaded on the first getInstance call, and JVM
 * class initialization ensures the manager is built once, even under concurrent calls. The
 * constructor creates every pool, and each pool builds its executor as it is constructed. clear
 * asks each pool to clearAllTask.
 */
package com.ky.android.photo.thread;

public class ThreadPoolsMgr {

    /**
     * mMgr is created when Holder is first touched, not when ThreadPoolsMgr itself loads.
     */
    private static class Holder {
        private static ThreadPoolsMgr mMgr = new ThreadPoolsMgr();
    }

    private OtherTaskThreadPool mOtherTaskThreadPool;
    private NimSDKTaskThreadPool mNimSDKTaskThreadPool;
    private TeamMessageReadTaskThreadPool mTeamMessageReadTaskThreadPool;
    private UploadLogDataThreadPool mUploadLogDataThreadPool;
    private TeamTaskThreadPool mTeamTaskThreadPool;
    private DbSDKTaskThreadPool mDbSDKTaskThreadPool;

    public static ThreadPoolsMgr getInstance() {
        return Holder.mMgr;
    }

    private ThreadPoolsMgr() {
        init();
    }

    /**
     * Called only from the constructor, while every field is still null, so each check passes and
     * all six pools are created.
     */
    private void init() {
        if (mOtherTaskThreadPool == null) {
            mOtherTaskThreadPool = new OtherTaskThreadPool();
        }

        if (mNimSDKTaskThreadPool == null) {
            mNimSDKTaskThreadPool = new NimSDKTaskThreadPool();
        }

        if (mTeamMessageReadTaskThreadPool == null) {
            mTeamMessageReadTaskThreadPool = new TeamMessageReadTaskThreadPool();
        }

        if (mUploadLogDataThreadPool == null) {
            mUploadLogDataThreadPool = new UploadLogDataThreadPool();
        }

        if (mTeamTaskThreadPool == null) {
            mTeamTaskThreadPool = new TeamTaskThreadPool();
        }

        if (mDbSDKTaskThreadPool == null) {
            mDbSDKTaskThreadPool = new DbSDKTaskThreadPool();
        }
    }

    public TeamTaskThreadPool getTeamTaskThreadPool() {
        return mTeamTaskThreadPool;
    }

    public OtherTaskThreadPool getOtherTaskThreadPool() {
        return mOtherTaskThreadPool;
    }

    public NimSDKTaskThreadPool getNimSDKTaskThreadPool() {
        return mNimSDKTaskThreadPool;
    }

    public TeamMessageReadTaskThreadPool getTeamMessageReadTaskThreadPool() {
        return mTeamMessageReadTaskThreadPool;
    }

    public UploadLogDataThreadPool getUploadLogDataThreadPool() {
        return mUploadLogDataThreadPool;
    }

    public DbSDKTaskThreadPool getDbSDKTaskThreadPool() {
        return mDbSDKTaskThreadPool;
    }

    /**
     * Forwards to each pool's clearAllTask; the fields keep their pools, so the getters return the
     * same objects afterwards.
     */
    public void clear() {
        if (mOtherTaskThreadPool != null) {
            mOtherTaskThreadPool.clearAllTask();
        }

        if (mNimSDKTaskThreadPool != null) {
            mNimSDKTaskThreadPool.clearAllTask();
        }

        if (mTeamMessageReadTaskThreadPool != null) {
            mTeamMessageReadTaskThreadPool.clearAllTask();
        }
        if (mUploadLogDataThreadPool != null) {
            mUploadLogDataThreadPool.clearAllTask();
        }
        if (mTeamTaskThreadPool != null) {
            mTeamTaskThreadPool.clearAllTask();

        }
        if (mTeamTaskThreadPool != null) {
            mDbSDKTaskThreadPool.clearAllTask();

        }
    }
}

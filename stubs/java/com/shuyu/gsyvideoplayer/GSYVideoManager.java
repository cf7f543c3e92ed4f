// Stand-in for GSYVideoPlayer's GSYVideoManager (not served): the default, process-wide player manager.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.manager.GSYVideoBaseManager;

public class GSYVideoManager extends GSYVideoBaseManager {
    private static GSYVideoManager instance;

    public static synchronized GSYVideoManager instance() {
        if (instance == null) {
            instance = new GSYVideoManager();
        }
        return instance;
    }

    public static void releaseAllVideos() {
        instance().releaseMediaPlayer();
    }
}

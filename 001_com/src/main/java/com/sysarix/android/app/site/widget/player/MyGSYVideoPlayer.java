package com.sysarix.android.app.site.widget.player;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.manager.GSYVideoBaseManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.sysarix.android.app.site.utils.CustomManager;

/**
 * The G7 vehicle player: plays through its own keyed manager (play tag and position), so live and
 * playback players do not stop each other.
 */
public class MyGSYVideoPlayer extends StandardGSYVideoPlayer {

    public MyGSYVideoPlayer(Context context) {
        super(context);
    }

    public MyGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getKey() {
        return getPlayTag() + getPlayPosition();
    }

    @Override
    public GSYVideoBaseManager getGSYVideoManager() {
        return CustomManager.getCustomManager(getKey());
    }
}

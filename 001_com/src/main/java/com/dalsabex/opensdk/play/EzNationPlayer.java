package com.dalsabex.opensdk.play;

import android.app.Application;
import android.view.SurfaceView;

import com.dalsabex.opensdk.bean.VideoInfo;
import com.dalsabex.opensdk.play.bean.CreatePlayResult;

/**
 * Player for Ezviz devices joined through GB28181 (device type "ys.gb28181"): their connection
 * info carries the same Ezviz account as "ezviz" devices, so they play through EzPlayer.
 */
public class EzNationPlayer {

    public static CreatePlayResult create(Application context, VideoInfo videoInfo, SurfaceView surfaceView, PlayCallBack playCallBack, String clientToken) {
        return EzPlayer.create(context, videoInfo, surfaceView, playCallBack, clientToken);
    }
}

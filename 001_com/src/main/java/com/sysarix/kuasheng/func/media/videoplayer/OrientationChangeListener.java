/*
 * Switches a VideoView between inline and fullscreen as the orientation changes. For landscape and
 * reverse landscape, a new fullscreen VideoView is linked to the given one as its parent and takes
 * over its data source, data and control panel before starting fullscreen. For portrait, the panel
 * goes back to the parent and fullscreen is left.
 */
package com.sysarix.kuasheng.func.media.videoplayer;

import android.content.pm.ActivityInfo;

public class OrientationChangeListener implements OrientationEventManager.OnOrientationChangeListener {
    @Override
    public void onOrientationLandscape(VideoView videoPlayer) {
        // A new view is created rather than moving the existing one; the parent link is what
        // onOrientationPortrait later reads back.
        VideoView parentVideoPlayView = new VideoView(videoPlayer.getContext());
        parentVideoPlayView.setParentVideoView(videoPlayer);
        parentVideoPlayView.setControlPanel(videoPlayer.getControlPanel());
        parentVideoPlayView.setUp(videoPlayer.getDataSourceObject(), VideoView.WindowType.FULLSCREEN,
                videoPlayer.getData());
        parentVideoPlayView.startFullscreen(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }

    @Override
    public void onOrientationReverseLandscape(VideoView videoPlayer) {
        VideoView parentVideoPlayView = new VideoView(videoPlayer.getContext());
        parentVideoPlayView.setParentVideoView(videoPlayer);
        parentVideoPlayView.setUp(videoPlayer.getDataSourceObject(), VideoView.WindowType.FULLSCREEN,
                videoPlayer.getData());
        parentVideoPlayView.setControlPanel(videoPlayer.getControlPanel());
        parentVideoPlayView.startFullscreen(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);


        //进入全屏后，设置方向为横屏SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        Utils.setRequestedOrientation(videoPlayer.getContext(), ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }

    @Override
    public void onOrientationPortrait(VideoView videoPlayer) {
        VideoView parentVideoPlayView = videoPlayer.getParentVideoView();
        if (parentVideoPlayView != null) {

            // The fullscreen view had taken over the panel, so it is handed back to the inline
            // parent.
            parentVideoPlayView.setControlPanel(videoPlayer.getControlPanel());
        }
        // A portrait event on a view that is not fullscreen only does the panel hand-back.
        if (videoPlayer.getWindowType() == VideoView.WindowType.FULLSCREEN) {
            videoPlayer.exitFullscreen();
        }
    }
}

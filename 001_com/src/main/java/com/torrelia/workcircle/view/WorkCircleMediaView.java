/*
 * Holds either an image grid or a video frame with a play button, both inflated from one layout.
 * Which part shows depends on the setter called: setPictureList hides the video area, and each
 * setFirstFrame hides the grid. No method here sets either part back to VISIBLE. Play taps go to
 * the optional OnPlayListener and are recorded by ClickTracker. Image taps are handed straight to
 * the grid's own listener.
 */
package com.torrelia.workcircle.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.torrelia.app_work_circle.R;
import com.torrelia.workcircle.view.gridimage.NineGridTestLayout;
import com.umeng.analytics.autotrack.ClickTracker;

import java.util.List;

public class WorkCircleMediaView extends FrameLayout {

    private NineGridTestLayout nineGridTestLayout;

    private ImageView ivFirstFrame;

    private ImageView ivPlay;
    private RelativeLayout relVideo;
    private OnPlayListener listener;

    public WorkCircleMediaView(Context context) {
        this(context, null);
    }

    public WorkCircleMediaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WorkCircleMediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.work_circle_video_first_frame_view, this);
        nineGridTestLayout = findViewById(R.id.picture);
        relVideo = findViewById(R.id.rel_video);
        ivFirstFrame = findViewById(R.id.iv_first_frame);
        ivPlay = findViewById(R.id.iv_play);
        // Read at click time, so the listener may be set after init; the click is tracked even
        // with no listener.
        ivPlay.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPlay(v);
            }
            ClickTracker.trackViewOnClick(v);
        });
    }

    /**
     * Passes the URLs to the grid and hides the whole video container, which includes the frame
     * and the play button.
     */
    public void setPictureList(List<String> urlList) {
        nineGridTestLayout.setUrlList(urlList);
        relVideo.setVisibility(GONE);
    }

    public void setFirstFrame(String url) {
        nineGridTestLayout.setVisibility(GONE);
    }

    /**
     * Sets the still frame and hides the grid. The video container keeps the visibility it had.
     */
    public void setFirstFrame(Bitmap bitmap) {
        ivFirstFrame.setImageBitmap(bitmap);
        nineGridTestLayout.setVisibility(GONE);
    }

    public void setOnPlayListener(OnPlayListener listener) {
        this.listener = listener;
    }

    /**
     * Delegates to the grid, so callers never need a reference to it.
     */
    public void setOnImageClickListener(NineGridTestLayout.OnImageClickListener l) {
        nineGridTestLayout.setOnImageClickListener(l);
    }

    public interface OnPlayListener {
        void onPlay(View anchor);
    }

}

/*
 * Shows a still image with a play button over it, inflated from one layout. All three constructors
 * reach init, which finds both image views and wires the play click. A tap on play calls the
 * optional OnPlayListener and is always recorded by ClickTracker, whether or not a listener is
 * set.
 */
package com.torrelia.workcircle.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.torrelia.app_work_circle.R;
import com.umeng.analytics.autotrack.ClickTracker;

public class VideoPreview extends RelativeLayout {

    private ImageView ivFirstFrame;
    private ImageView ivPlay;
    private OnPlayListener listener;

    public VideoPreview(Context context) {
        this(context, null);
    }

    public VideoPreview(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoPreview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.work_circle_video_preview, this);
        ivFirstFrame = findViewById(R.id.iv_first_frame);
        ivPlay = findViewById(R.id.iv_play);
        // The listener field is read at click time, so setOnPlayListener may be called at any
        // point after construction.
        ivPlay.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPlay(v);
            }
            ClickTracker.trackViewOnClick(v);
        });
    }

    /**
     * Shows the given bitmap as the still frame; nothing else in the view changes.
     */
    public void setFirstFrame(Bitmap bitmap) {
        ivFirstFrame.setImageBitmap(bitmap);
    }

    public void setOnPlayListener(OnPlayListener listener) {
        this.listener = listener;
    }

    public interface OnPlayListener {
        void onPlay(View anchor);
    }

}

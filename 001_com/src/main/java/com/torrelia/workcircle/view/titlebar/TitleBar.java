package com.torrelia.workcircle.view.titlebar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torrelia.app_work_circle.R;
import com.torrelia.app_work_circle.databinding.ActivityWorkCircleTitleBarBinding;
import com.sysarix.kuasheng.common.ui.imageview.MaskImageView;
import com.umeng.analytics.autotrack.ClickTracker;

/**
 * Title bar of the user's own work circle: back, title, notices and the camera (post) button over
 * the feed's header picture. It is transparent with white icons while the header shows, and turns
 * white with dark icons and the title once the header's avatar scrolls under it.
 */
public class TitleBar extends FrameLayout {

    private static final long DOUBLE_CLICK_MS = 300;

    private ActivityWorkCircleTitleBarBinding binding;
    private OnActionClickListener onActionClickListener;
    private OnBarChangeListener onBarChangeListener;
    private boolean isDark;
    private long lastTitleClick;

    public TitleBar(@NonNull Context context) {
        super(context);
        init();
    }

    public TitleBar(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        binding = ActivityWorkCircleTitleBarBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.tvWorkCircleTitle.setText("工作圈");
        applyStyle(false);
        binding.ivWorkCircleBack.setOnClickListener(v -> {
            if (onActionClickListener != null) {
                onActionClickListener.onLeftClick();
            }
            ClickTracker.trackViewOnClick(v);
        });
        binding.ivWorkCircleCamera.setOnClickListener(v -> {
            if (onActionClickListener != null) {
                onActionClickListener.onRightClick();
            }
            ClickTracker.trackViewOnClick(v);
        });
        binding.ivWorkCircleNotice.setOnClickListener(v -> {
            if (onActionClickListener != null) {
                onActionClickListener.onIvNoticeClick();
            }
            ClickTracker.trackViewOnClick(v);
        });
        binding.tvWorkCircleTitle.setOnClickListener(v -> {
            long now = System.currentTimeMillis();
            if (now - lastTitleClick < DOUBLE_CLICK_MS && onActionClickListener != null) {
                onActionClickListener.onTitleDoubleClick();
                lastTitleClick = 0;
            } else {
                lastTitleClick = now;
            }
            ClickTracker.trackViewOnClick(v);
        });
    }

    /**
     * The bar's own layout (its height is what the status bar is added to).
     */
    @Override
    public View getRootView() {
        return binding.getRoot();
    }

    public ImageView getCameraView() {
        return binding.ivWorkCircleCamera;
    }

    public TextView getTitleView() {
        return binding.tvWorkCircleTitle;
    }

    private void applyStyle(boolean dark) {
        binding.getRoot().setBackgroundColor(dark ? Color.WHITE : Color.TRANSPARENT);
        binding.tvWorkCircleTitle.setVisibility(dark ? View.VISIBLE : View.INVISIBLE);
        binding.ivWorkCircleBack.setImageResource(dark ? R.mipmap.kye_icon_back : R.mipmap.kye_icon_back_white);
        binding.ivWorkCircleCamera.setImageResource(dark ? R.mipmap.icon_camera_black : R.mipmap.icon_camera_white);
        binding.ivWorkCircleNotice.setImageResource(dark ? R.mipmap.icon_work_circle_messages_black : R.mipmap.icon_work_circle_messages_white);
    }

    public void setOnActionClickListener(OnActionClickListener onActionClickListener) {
        this.onActionClickListener = onActionClickListener;
    }

    /**
     * Follows the feed's scrolling: the bar turns dark once the avatar's bottom goes above the
     * bar's bottom, and light again when it comes back.
     */
    public void setOnBarChangeListener(RecyclerView recyclerView, MaskImageView headView, OnBarChangeListener listener) {
        this.onBarChangeListener = listener;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                int[] head = new int[2];
                int[] bar = new int[2];
                boolean dark;
                if (headView == null || !headView.isAttachedToWindow()) {
                    dark = true;
                } else {
                    headView.getLocationOnScreen(head);
                    getLocationOnScreen(bar);
                    dark = head[1] + headView.getHeight() < bar[1] + getHeight();
                }
                if (dark != isDark) {
                    isDark = dark;
                    applyStyle(dark);
                    if (onBarChangeListener != null) {
                        onBarChangeListener.onBarBlackChange(dark);
                    }
                }
            }
        });
    }

    public interface OnActionClickListener {
        void onLeftClick();

        void onTitleDoubleClick();

        void onRightClick();

        void onIvNoticeClick();
    }

    public interface OnBarChangeListener {
        void onBarBlackChange(boolean isDark);
    }
}

/*
 * A pull-to-refresh header view that inflates a layout holding an arrow, a caption and a progress
 * image, then changes them as refresh-state callbacks arrive. The progress image's background is a
 * looping animation of 15 frames. One callback starts it, and the finish callback stops it, hides
 * the image and shows a success or failure caption. The state-change callback sets the captions
 * and the arrow's rotation and visibility. The remaining interface callbacks have empty bodies, so
 * drag progress does not change the header.
 */
package com.torrelia.im.module.widget.refresh;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrelia.im.R;
import com.scwang.smartrefresh.layout.a.f;
import com.scwang.smartrefresh.layout.a.h;
import com.scwang.smartrefresh.layout.a.i;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import im.yixin.b.qiye.common.util.ScreenUtil;

public class ClassicsHeader extends LinearLayout implements f {
    private ImageView arrowView;
    private TextView titleView;
    private ImageView progressView;
    private AnimationDrawable loadingAnimation;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Inflated with a null parent, so the XML root's own layout attributes are ignored; it is
        // then added with MATCH_PARENT params and centre gravity.
        final View view = LayoutInflater.from(context).inflate(R.layout.header, null);
        arrowView = view.findViewById(R.id.ptr_classic_header_rotate_view);
        titleView = view.findViewById(R.id.ptr_classic_header_rotate_view_header_title);
        progressView = view.findViewById(R.id.header_progressbar);

        // Each frame lasts 35 ms, so one loop of 15 frames takes 525 ms; setOneShot(false) makes
        // it repeat until stopped.
        loadingAnimation = new AnimationDrawable();
        loadingAnimation.addFrame(getContext().getResources().getDrawable(R.mipmap.loading_1), 35);
        loadingAnimation.addFrame(getContext().getResources().getDrawable(R.mipmap.loading_2), 35);
        loadingAnimation.addFrame(getContext().getResources().getDrawable(R.mipmap.loading_3), 35);
        loadingAnimation.addFrame(getContext().getResources().getDrawable(R.mipmap.loading_4), 35);
        loadingAnimation.addFrame(getContext().getResources().getDrawable(R.mipmap.loading_5), 35);
        loadingAnimation.addFrame(getContext().getResources().getDrawable(R.mipmap.loading_6), 35);
        loadingAnimation.addFrame(getContext().getResources().getDrawable(R.mipmap.loading_7), 35);
        loadingAnimation.addFrame(getContext().getResources().getDrawable(R.mipmap.loading_8), 35);
        loadingAnimation.addFrame(getContext().getResources().getDrawable(R.mipmap.loading_9), 35);
        loadingAnimation.addFrame(getContext().getResources().getDrawable(R.mipmap.loading_10), 35);
        loadingAnimation.addFrame(getContext().getResources().getDrawable(R.mipmap.loading_11), 35);
        loadingAnimation.addFrame(getContext().getResources().getDrawable(R.mipmap.loading_12), 35);
        loadingAnimation.addFrame(getContext().getResources().getDrawable(R.mipmap.loading_13), 35);
        loadingAnimation.addFrame(getContext().getResources().getDrawable(R.mipmap.loading_14), 35);
        loadingAnimation.addFrame(getContext().getResources().getDrawable(R.mipmap.loading_15), 35);
        loadingAnimation.setOneShot(false);
        // setBackground exists from API 16; older devices fall back to setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= 16) {
            progressView.setBackground(loadingAnimation);
        } else {
            progressView.setBackgroundDrawable(loadingAnimation);
        }

        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;
        addView(view, lp);

        // Keeps the header at least 60dp tall, converted to pixels for this device.
        setMinimumHeight(ScreenUtil.dip2px(context, 60.0F));
    }

    @NonNull
    @Override
    public final View a() {
        // Returns the header itself as its view.
        return this;
    }

    @NonNull
    @Override
    public final SpinnerStyle b() {
        // Reports the Translate spinner style.
        return SpinnerStyle.Translate;
    }

    @Override
    public final void a(float percent, int offset, int height) {
    }

    @Override
    public final void a(float percent, int offset, int headHeight, int extendHeight) {
    }

    @Override
    public final void a(@NonNull h kernel, int height, int extendHeight) {
    }

    @Override
    public final void a(@NonNull i refreshKernel, int headHeight, int extendHeight) {
        // Starts the loading animation only if it is not already running, so repeated calls do not
        // restart it from the first frame.
        if (loadingAnimation != null) {
            if (!loadingAnimation.isRunning()) {
                loadingAnimation.start();
            }
        }
    }

    @Override
    public final void b(float percent, int offset, int headerHeight, int extendHeight) {
    }

    @Override
    public final void b(@NonNull i refreshKernel, int height, int extendHeight) {
    }

    @Override
    public final int a(@NonNull i refreshLayout, boolean success) {
        // Stops the animation and hides its image, then shows "refresh completed" or "refresh
        // failed" depending on success; 0xffffffff is the int -1.
        if (loadingAnimation != null) {
            if (loadingAnimation.isRunning()) {
                loadingAnimation.stop();
            }
        }
        progressView.setVisibility(GONE);
        if (success) {
            titleView.setText("刷新完成");
        } else {
            titleView.setText("刷新失败");
        }
        return 0xffffffff;
    }

    @Override
    public final void a(@NonNull i refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // None and PullDownToRefresh reset the view: the pull caption shows, the arrow is visible
        // again at 0 degrees and progress is hidden. Refreshing swaps the arrow for progress, and
        // ReleaseToRefresh turns the arrow to 180. Any other state leaves the views as they are.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                titleView.setText("下拉开始刷新");
                arrowView.setVisibility(VISIBLE);
                progressView.setVisibility(GONE);
                arrowView.animate().rotation(0);
                break;
            case Refreshing:
                titleView.setText("正在刷新");
                progressView.setVisibility(VISIBLE);
                arrowView.setVisibility(GONE);
                break;
            case ReleaseToRefresh:
                titleView.setText("释放立即刷新");
                arrowView.animate().rotation(180);
                break;
        }
    }

    @Override
    public final boolean c() {
        // Returns false.
        return false;
    }

    @Override
    public final void a(int... colors) {
    }
}

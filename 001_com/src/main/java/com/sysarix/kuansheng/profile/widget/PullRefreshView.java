/*
 * Wraps QMUI's pull-to-refresh layout and replaces its refresh indicator with a custom header. The
 * library creates that header through createRefreshView and then drives it through the
 * IRefreshView callbacks. onPull swaps the status text and turns an arrow as the drag changes,
 * doRefresh swaps the arrow for a looping frame animation, and stop halts that animation. The
 * animation is built once per header from fifteen image frames of 35 ms each.
 */
package com.sysarix.kuansheng.profile.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysarix.kuansheng.biz_profile.R;
import com.sysarix.kuasheng.common.kit.log.KyLog;
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

public class PullRefreshView extends QMUIPullRefreshLayout {
    public PullRefreshView(Context context) {
        super(context);
    }

    public PullRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullRefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The parent layout calls this to get its indicator. Returning HeaderView means the library's
     * pull and refresh events reach the callbacks below.
     */
    @Override
    protected View createRefreshView() {
        return new HeaderView(getContext());
    }

    /**
     * Holds the arrow, the animated progress image and the status text. Their visibility and text
     * are changed only by the callbacks below.
     */
    static class HeaderView extends LinearLayout implements
            IRefreshView {
        private ImageView mArrowView;
        private ImageView mProgressView;
        private TextView mHeaderText;
        private AnimationDrawable animationDrawable;

        public HeaderView(Context context) {
            this(context, null);
        }

        public HeaderView(Context context, AttributeSet attrs) {
            super(context, attrs, 0);
            // Inflated with no root and then added with MATCH_PARENT params and centre gravity, so
            // the inflated content fills this header.
            View view = LayoutInflater.from(context).inflate(R.layout.refresh_header, null);
            mArrowView = (ImageView) view.findViewById(R.id.ptr_classic_header_rotate_view);
            mHeaderText = (TextView) view.findViewById(R.id.ptr_classic_header_rotate_view_header_title);
            mProgressView = (ImageView) view.findViewById(R.id.header_progressbar);
            // The drawable has to be created and filled with frames before it is set as the
            // progress view's background; otherwise the view would show an empty animation.
            animationDrawable = new AnimationDrawable();
            addFrameAnim();
            // setBackground exists only from API 16. Older versions use the deprecated
            // setBackgroundDrawable, which has the same effect.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                mProgressView.setBackground(animationDrawable);
            } else {
                mProgressView.setBackgroundDrawable(animationDrawable);
            }
            LayoutParams lp = new LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            lp.gravity = Gravity.CENTER;
            addView(view, lp);
            // Gives the header a minimum height of 60dp, whatever the inflated content measures.
            setMinimumHeight(KyDisplayUtil.dp2px(60));
        }

        @Override
        public void stop() {
            // Only halts the animation. The text and visibility stay as they were until the next
            // onPull resets them.
            if (null != animationDrawable) {
                if (animationDrawable.isRunning()) {
                    animationDrawable.stop();
                }
            }

        }

        @Override
        public void doRefresh() {
            // Shows the refreshing text and swaps the arrow for the progress image. The isRunning
            // check means repeated calls do not restart the animation from its first frame.
            mHeaderText.setText("正在刷新");
            mArrowView.setVisibility(View.GONE);
            mProgressView.setVisibility(View.VISIBLE);
            if (null != animationDrawable) {
                if (!animationDrawable.isRunning()) {
                    animationDrawable.start();
                }
            }
        }

        @Override
        public void onPull(int offSet, int total, int pullDy) {
            // Logs the offset, total and pull delta on every pull callback.
            KyLog.it("GOOD_DA", "--->" + offSet + "," +
                    total + "," +
                    pullDy);

            if (pullDy > 0) {
                mArrowView.setVisibility(View.VISIBLE);
                mHeaderText.setText("释放立即刷新");
                mArrowView.animate().rotation(180);
            } else {
                mHeaderText.setText("下拉开始刷新");
                mArrowView.setVisibility(View.VISIBLE);
                mProgressView.setVisibility(View.GONE);
                mArrowView.animate().rotation(0);
            }
        }

        private void addFrameAnim() {
            // Fifteen frames of 35 ms each make one loop of 525 ms.
            int duration = 35;
            animationDrawable.addFrame(getContext().getResources().getDrawable(com.sysarix.kuasheng.common.ui.R.mipmap.loading_1), duration);
            animationDrawable.addFrame(getContext().getResources().getDrawable(com.sysarix.kuasheng.common.ui.R.mipmap.loading_2), duration);
            animationDrawable.addFrame(getContext().getResources().getDrawable(com.sysarix.kuasheng.common.ui.R.mipmap.loading_3), duration);
            animationDrawable.addFrame(getContext().getResources().getDrawable(com.sysarix.kuasheng.common.ui.R.mipmap.loading_4), duration);
            animationDrawable.addFrame(getContext().getResources().getDrawable(com.sysarix.kuasheng.common.ui.R.mipmap.loading_5), duration);
            animationDrawable.addFrame(getContext().getResources().getDrawable(com.sysarix.kuasheng.common.ui.R.mipmap.loading_6), duration);
            animationDrawable.addFrame(getContext().getResources().getDrawable(com.sysarix.kuasheng.common.ui.R.mipmap.loading_7), duration);
            animationDrawable.addFrame(getContext().getResources().getDrawable(com.sysarix.kuasheng.common.ui.R.mipmap.loading_8), duration);
            animationDrawable.addFrame(getContext().getResources().getDrawable(com.sysarix.kuasheng.common.ui.R.mipmap.loading_9), duration);
            animationDrawable.addFrame(getContext().getResources().getDrawable(com.sysarix.kuasheng.common.ui.R.mipmap.loading_10), duration);
            animationDrawable.addFrame(getContext().getResources().getDrawable(com.sysarix.kuasheng.common.ui.R.mipmap.loading_11), duration);
            animationDrawable.addFrame(getContext().getResources().getDrawable(com.sysarix.kuasheng.common.ui.R.mipmap.loading_12), duration);
            animationDrawable.addFrame(getContext().getResources().getDrawable(com.sysarix.kuasheng.common.ui.R.mipmap.loading_13), duration);
            animationDrawable.addFrame(getContext().getResources().getDrawable(com.sysarix.kuasheng.common.ui.R.mipmap.loading_14), duration);
            animationDrawable.addFrame(getContext().getResources().getDrawable(com.sysarix.kuasheng.common.ui.R.mipmap.loading_15), duration);
            // 设置为false，图片就不会只播放一次就结束
            animationDrawable.setOneShot(false);
        }
    }

}

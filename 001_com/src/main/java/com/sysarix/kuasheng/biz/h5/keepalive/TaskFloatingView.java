/*
 * Drives a floating task panel that grows out of a floating button into a list of up to five
 * KeepAliveItem entries and shrinks back into it. init inflates the layout, looks up the views and
 * wires the close, work and chat buttons. refreshData fills the app slots and marks the current
 * module. setStatus, show and dismiss animate between STATUS_FLOAT and STATUS_TASK, using the
 * button geometry given by setFloatViewPoint. Taps and state changes go out through
 * OnTaskFloatListener, and each status change is also copied into FloatViewUtils.curShowStatus.
 */
package com.sysarix.kuasheng.biz.h5.keepalive;

import android.animation.Animator;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sysarix.kuasheng.biz.h5.R;
import com.sysarix.kuasheng.common.kit.log.KyLog;
import com.sysarix.kuasheng.common.kit.util.AnimationUtil;
import com.sysarix.kuasheng.common.kit.util.AppGlobals;
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil;
import com.sysarix.kuasheng.common.kit.util.ListUtil;
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil;
import com.umeng.analytics.autotrack.ClickTracker;

import java.util.Arrays;
import java.util.List;

/**
 * 浮窗
 */
public class TaskFloatingView {

    /**
     * Implemented by the owner of this view; every call site checks it for null, so an unset
     * listener simply drops the events.
     */
    public interface OnTaskFloatListener {
        /**
         * 状态出现显示 、收起隐藏、打开的时候回调
         */
        void onStateChange(int status, float[] scale, long duration);

        /**
         * 关闭浮标
         */
        void onHide();

        /**
         * 打开聊天窗口
         */
        void toChat();

        /**
         * 打开工作台
         */
        void toWork();

        /**
         * 打开appId模块
         */
        void openModule(String appId, String curModuleId);

        /**
         * 删除一个后台保活的app
         */
        void delModule(String removeModuleId, String curModuleId);
    }

    private static final String TAG = TaskFloatingView.class.getSimpleName();

    // 视图view
    private View mContentView;
    private View mLayoutRecents;
    private View mLayoutToChat;
    private View mLayoutRecentsClose;
    private View mLayoutRecentsWork;
    private ViewGroup mAppViews;
    private ViewGroup mAppNotView;
    /**
     * Five fixed slots from the layout; refreshData puts item i into slot i, so a list must hold
     * at most five items.
     */
    private ViewGroup[] mAppViewGroups;
    /**
     * Index-aligned with mAppViewGroups; the selected state of these views marks the current
     * module.
     */
    private View[] mAppViewGroupsBg;

    private int mScreenWidth = 0;
    private int mScreenHeight = 0;

    private OnTaskFloatListener mOnTaskFloatListener;
    // float前起始位置x
    private int x;
    // float前起始位置y
    private int y;

    /**
     * Changed only by showTaskView after a transition starts, or directly by setCurStatus.
     */
    private int mCurStatus = FloatViewUtils.STATUS_FLOAT; //当前状态

    /**
     * needAnimate picks a 150 or zero duration; the result is false when the panel is already in
     * the requested status and nothing happens.
     */
    public boolean setStatus(int status, boolean needAnimate) {
        long showTaskViewDuration = 0;
        if (needAnimate) {
            showTaskViewDuration = FloatViewUtils.ANIMATION_DURATION;
        }
        return showTaskView(status, showTaskViewDuration);
    }

    public void show(boolean needAnimate) {
        setStatus(FloatViewUtils.STATUS_TASK, needAnimate);
    }

    public void dismiss(boolean needAnimate) {
        setStatus(FloatViewUtils.STATUS_FLOAT, needAnimate);
    }

    /**
     * Last module id passed to refreshData, used to skip a rebuild.
     */
    private String mSelectedModuleId;
    /**
     * The one background currently marked selected, so a new selection can clear it.
     */
    private View mCurSelectBg;

    /**
     * 初始化
     */
    public void init(int x, int y, OnTaskFloatListener onTaskFloatListener) {
        this.x = x;
        this.y = y;
        this.mOnTaskFloatListener = onTaskFloatListener;
        initViews();
        initRecentsView();
    }

    public void refreshData(String currentCheckedModuleId, List<KeepAliveItem> mItems) {
        // Skips the rebuild only when the same non-empty module is selected and the list fills all
        // five slots; the same id with three items still rebuilds.
        if (!TextUtils.isEmpty(getSelectedModuleId())
                && TextUtils.equals(getSelectedModuleId(), currentCheckedModuleId)
                && mItems != null && mAppViewGroups != null && mItems.size() == mAppViewGroups.length) {
            return;
        }
        setSelectedModuleId(currentCheckedModuleId);
        // Every slot is cleared first, so slots beyond a shorter new list do not keep old items.
        for (int i = 0; i < mAppViewGroups.length; i++) {
            updateItems(mAppViewGroups[i], mAppViewGroupsBg[i], null, null);
        }
        // A null or empty list shows the placeholder view instead of app slots.
        if (ListUtil.listEmpty(mItems)) {
            mAppNotView.setVisibility(View.VISIBLE);
            KyLog.i(TAG, "refreshData: listEmpty ");
        } else {
            mAppNotView.setVisibility(View.GONE);
            // Builds a log line such as [Mail:m1][Docs:m2] from app names and module ids.
            StringBuilder modules = new StringBuilder();
            for (int i = 0; i < mItems.size(); i++) {
                updateItems(mAppViewGroups[i], mAppViewGroupsBg[i], mItems.get(i), currentCheckedModuleId);
                modules.append("[").append(mItems.get(i).appName).append(":").append(mItems.get(i).moduleId).append("]");
            }
            KyLog.i(TAG, "refreshData: selectedModuleId = " + (TextUtils.isEmpty(currentCheckedModuleId) ? "-" : currentCheckedModuleId) + ", list = " + modules);
        }
    }

    public String getSelectedModuleId() {
        return mSelectedModuleId;
    }

    public void setSelectedModuleId(String selectedModuleId) {
        this.mSelectedModuleId = selectedModuleId;
    }

    /**
     * 屏蔽快速点击
     */
    public boolean isFastDoubleClick() {
        long curTime = System.currentTimeMillis();
        if (FloatViewUtils.ANIMATION_DURATION * 2 >= curTime - lastClickTime) {
            return true;
        } else {
            lastClickTime = curTime;
            return false;
        }
    }

    private long lastClickTime;

    /**
     * 更新item
     *
     * @param appItem 数据项，为空时清空该item
     */
    private void updateItems(ViewGroup itemView, View itemViewSelectBg, final KeepAliveItem appItem, final String currentCheckedModuleId) {
        ImageView iv_app_icon = (ImageView) itemView.findViewById(R.id.iv_app_icon);
        TextView tv_app_name = (TextView) itemView.findViewById(R.id.tv_app_name);
        ImageView iv_app_del = (ImageView) itemView.findViewById(R.id.iv_app_del);
        if (appItem != null) {
            iv_app_icon.setVisibility(View.VISIBLE);
            iv_app_del.setVisibility(View.VISIBLE);
            tv_app_name.setVisibility(View.VISIBLE);
            // currentCheckedModuleId is captured at refresh time, so a tap compares against the
            // selection of the last refresh; tapping the selected app only records the click.
            itemView.setOnClickListener(view -> {
                if (isFastDoubleClick()) {
                    ClickTracker.trackViewOnClick(view);
                    return;
                }
                if (!TextUtils.equals(currentCheckedModuleId, appItem.moduleId)) {
                    openModule(appItem.moduleId, currentCheckedModuleId);
                }
                ClickTracker.trackViewOnClick(view);
            });
            // Unlike the slot tap, deletion has no double-click guard.
            iv_app_del.setOnClickListener(view -> {
                delModule(appItem.moduleId, currentCheckedModuleId);
                ClickTracker.trackViewOnClick(view);
            });
            Glide.with(iv_app_icon.getContext())
                    .load(appItem.appIcon)
                    .into(iv_app_icon);
            tv_app_name.setText(appItem.appName);
            // Moves the selection mark: the previous background is cleared before this one is set
            // and remembered.
            if (TextUtils.equals(currentCheckedModuleId, appItem.moduleId)) {
                if (mCurSelectBg != null) {
                    mCurSelectBg.setSelected(false);
                }
                itemViewSelectBg.setSelected(true);
                mCurSelectBg = itemViewSelectBg;
            }
        } else {
            itemViewSelectBg.setSelected(false);
            // Clearing also drops the slot's background and listeners; icon and name become
            // INVISIBLE, keeping their space, while the delete icon becomes GONE.
            itemView.setBackgroundResource(0);
            iv_app_icon.setVisibility(View.INVISIBLE);
            iv_app_del.setVisibility(View.GONE);
            tv_app_name.setVisibility(View.INVISIBLE);
            itemView.setOnClickListener(null);
            iv_app_del.setOnClickListener(null);
            iv_app_icon.setImageResource(0);
            tv_app_name.setText("");
        }
    }

    private void openModule(String appId, String curModuleId) {
        if (mOnTaskFloatListener != null) {
            mOnTaskFloatListener.openModule(appId, curModuleId);
        }
    }

    private void delModule(String moduleId, String curModuleId) {
        if (mOnTaskFloatListener != null) {
            mOnTaskFloatListener.delModule(moduleId, curModuleId);
        }
    }

    /**
     * 悬浮view 宽度
     */
    private int getFloatViewWidth() {
        // Defaults to 60 dp until setFloatViewPoint supplies the measured size.
        return mFloatViewMeasuredWidth0;
    }

    /**
     * 悬浮view 高度
     */
    private int getFloatViewHeight() {
        return mFloatViewMeasuredHeight0;
    }

    /**
     * 任务列表项布局宽度
     */
    private int getTaskLayoutWidth() {
        // Before the panel is measured, its width reads 0, so the screen width stands in; the
        // height below falls back to 123 dp the same way.
        return mLayoutRecents.getMeasuredWidth() == 0 ? KyDisplayUtil.getScreenWidth(getContext()) : mLayoutRecents.getMeasuredWidth();
    }

    /**
     * 任务列表项布局高度
     */
    private int getTaskLayoutHeight() {
        return mLayoutRecents.getMeasuredHeight() == 0 ? dp2px(FloatViewUtils.TASK_SIZE_H) : mLayoutRecents.getMeasuredHeight();
    }

    /**
     * 通过获取的悬浮按钮宽度 计算任务项可平移到的X坐标
     */
    private int getTranslationX(boolean floatViewAtLeft) {
        return floatViewAtLeft ? 0 : (mScreenWidth - getFloatViewWidth());
    }

    /**
     * 悬浮view 左上角X坐标
     */
    private int mFloatViewTranslationX0;
    /**
     * 悬浮view 左上角Y坐标
     */
    private int mFloatViewTranslationY0;
    /**
     * 悬浮view 宽度
     */
    private int mFloatViewMeasuredWidth0 = dp2px(60);
    /**
     * 悬浮view 高度
     */
    private int mFloatViewMeasuredHeight0 = dp2px(60);

    /**
     * @param tX     左上角x
     * @param tY     左上角y
     * @param width  悬浮View 的宽度
     * @param height 悬浮view 的高度
     */
    public void setFloatViewPoint(int tX, int tY, int width, int height) {
        mFloatViewTranslationX0 = tX;
        mFloatViewTranslationY0 = tY;
        mFloatViewMeasuredWidth0 = width;
        mFloatViewMeasuredHeight0 = height;
    }

    /**
     * Reused across calls and never reset, and the same scale array is handed to onStateChange, so
     * a listener that keeps it sees the next transition's values.
     */
    float[] scale = new float[2];
    float[] fromPoint = new float[2];
    float[] toPoint = new float[2];

    /**
     * 显示任务列表
     *
     * @param showStatus status 显示状态 0 还原悬浮按钮状态 1显示任务列表
     */
    private boolean showTaskView(final int showStatus, long duration) {
        // A request for the current status returns false at once, with no animation, listener call
        // or state change.
        if (mCurStatus == showStatus) return false;
        if (mCurStatus == FloatViewUtils.STATUS_FLOAT) {
            if (showStatus == FloatViewUtils.STATUS_TASK) {
                scale[0] = 0f;
                scale[1] = 1f;
                // The start offset centres the panel on the button: a button at (900, 1500) sized
                // 150, a panel 1080 by 369 and y = 200 give 900 + 75 - 540 = 435 and 1500 + 75 -
                // 184 - 200 = 1191, with integer division truncating 369 / 2 to 184.
                fromPoint[0] = mFloatViewTranslationX0 + getFloatViewWidth() / 2 - getTaskLayoutWidth() / 2;
                fromPoint[1] = mFloatViewTranslationY0 + getFloatViewHeight() / 2 - getTaskLayoutHeight() / 2 - y;
                toPoint[0] = 0f;
                toPoint[1] = 0f;
            } else if (showStatus == FloatViewUtils.STATUS_FLOAT) {
                toPoint[0] = mFloatViewTranslationX0 + getFloatViewWidth() / 2 - getTaskLayoutWidth() / 2;
                toPoint[1] = mFloatViewTranslationY0 + getFloatViewHeight() / 2 - getTaskLayoutHeight() / 2;
            }
        } else if (mCurStatus == FloatViewUtils.STATUS_TASK) {
            if (showStatus == FloatViewUtils.STATUS_FLOAT) {
                // The reverse of opening: the panel shrinks from its rest position at scale 1 to
                // scale 0 over the button.
                scale[0] = 1f;
                scale[1] = 0f;
                fromPoint[0] = 0f;
                fromPoint[1] = 0f;
                toPoint[0] = mFloatViewTranslationX0 + getFloatViewWidth() / 2 - getTaskLayoutWidth() / 2;
                toPoint[1] = mFloatViewTranslationY0 + getFloatViewHeight() / 2 - getTaskLayoutHeight() / 2 - y;
            } else if (showStatus == FloatViewUtils.STATUS_TASK) {
                scale[0] = 0f;
                scale[1] = 1f;
                toPoint[0] = 0f;
                toPoint[1] = Math.max(mFloatViewTranslationY0 - getTaskLayoutHeight(), 0);
            }
        }
        KyLog.it(TAG, "showTaskView: showStatus = " + showStatus + ", scale = " + Arrays.toString(scale) + ", fromPoint = " + Arrays.toString(fromPoint) + ", toPoint = " + Arrays.toString(toPoint));
        // clearAnimation removes any view Animation still attached before the animator set starts.
        mLayoutRecents.clearAnimation();
        taskLayoutAnimation(showStatus, scale, fromPoint, toPoint, duration);
        // The listener runs before mCurStatus is updated, so a setStatus call made from
        // onStateChange still sees the old status.
        if (mOnTaskFloatListener != null) {
            mOnTaskFloatListener.onStateChange(showStatus, scale, duration);
        }
        mCurStatus = showStatus;
        // Mirrors the status into the shared FloatViewUtils field for code outside this instance.
        if (FloatViewUtils.curShowStatus != showStatus) {
            FloatViewUtils.curShowStatus = showStatus;
        }
        return true;
    }

    /**
     * INVISIBLE rather than GONE keeps the panel laid out, so getTaskLayoutWidth and
     * getTaskLayoutHeight keep reading its measured size.
     */
    private void setRecentsVisible(boolean isShow) {
        mLayoutRecents.clearAnimation();
        if (isShow) {
            mLayoutRecents.setVisibility(View.VISIBLE);
        } else {
            mLayoutRecents.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Sets the status without animating, calling the listener or updating
     * FloatViewUtils.curShowStatus.
     */
    public void setCurStatus(int status) {
        this.mCurStatus = status;
    }

    private void taskLayoutAnimation(int showStatus, float[] scale, float[] fromPoint, float[] toPoint, long duration) {
        AnimationUtil.translationsAndcaleAnimationSet(mLayoutRecents, duration, scale, fromPoint, toPoint, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Opening makes the panel visible as the animation starts so the growth is seen;
                // closing hides it only when the animation ends.
                if (showStatus == FloatViewUtils.STATUS_TASK) {
                    setRecentsVisible(true);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (showStatus == FloatViewUtils.STATUS_TASK) {
                    setRecentsVisible(true);
                } else {
                    setRecentsVisible(false);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    public View getContentView() {
        if (mContentView == null) {
            KyLog.i(TAG, "mContentView create");
            // Inflated once with no parent and cached; later calls return the same view.
            mContentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_task_view_test, null);
        }
        return mContentView;
    }

    private void initViews() {
        getContentView();
        mLayoutRecents = getContentView().findViewById(R.id.layout_recents_task);
        mLayoutToChat = getContentView().findViewById(R.id.layout_to_chat);
        mLayoutRecentsClose = getContentView().findViewById(R.id.layout_recents_close);
        mLayoutRecentsWork = getContentView().findViewById(R.id.layout_recents_work);
        mAppViews = getContentView().findViewById(R.id.app_views);
        mAppNotView = getContentView().findViewById(R.id.layout_app_not);
        // Slot order here fixes which item index each layout entry shows.
        mAppViewGroups = new ViewGroup[]{
                getContentView().findViewById(R.id.task_app1),
                getContentView().findViewById(R.id.task_app2),
                getContentView().findViewById(R.id.task_app3),
                getContentView().findViewById(R.id.task_app4),
                getContentView().findViewById(R.id.task_app5)
        };
        mAppViewGroupsBg = new View[]{
                getContentView().findViewById(R.id.task_app1_bg),
                getContentView().findViewById(R.id.task_app2_bg),
                getContentView().findViewById(R.id.task_app3_bg),
                getContentView().findViewById(R.id.task_app4_bg),
                getContentView().findViewById(R.id.task_app5_bg),
        };
    }

    /**
     * Wires the close, work and chat buttons; each uses ViewClickUtil's guard, not
     * isFastDoubleClick, and records the click on both paths.
     */
    public void initRecentsView() {
        mLayoutRecentsClose.setOnClickListener(view -> {
            if (ViewClickUtil.isFastDoubleClick(view)) {
                ClickTracker.trackViewOnClick(view);
                return;
            }
            if (mOnTaskFloatListener != null) {
                // Close tells the listener first, then animates the panel back to the floating
                // button.
                mOnTaskFloatListener.onHide();
            }
            setStatus(FloatViewUtils.STATUS_FLOAT, true);
            ClickTracker.trackViewOnClick(view);
        });
        mLayoutRecentsWork.setOnClickListener(view -> {
            if (ViewClickUtil.isFastDoubleClick(view)) {
                ClickTracker.trackViewOnClick(view);
                return;
            }
            if (mOnTaskFloatListener != null) {
                mOnTaskFloatListener.toWork();
            }
            ClickTracker.trackViewOnClick(view);
        });
        mLayoutToChat.setOnClickListener(view -> {
            if (ViewClickUtil.isFastDoubleClick(view)) {
                ClickTracker.trackViewOnClick(view);
                return;
            }
            if (mOnTaskFloatListener != null) {
                mOnTaskFloatListener.toChat();
            }
            ClickTracker.trackViewOnClick(view);
        });
    }

    private int dp2px(float dpValue) {
        return KyDisplayUtil.dp2px(dpValue);
    }

    private Context getContext() {
        return AppGlobals.get();
    }
}

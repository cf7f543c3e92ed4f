/*
 * Shows a popup preview of an emoji while the user long-presses an emoji grid and drags across it.
 * A long click sets longPressed and shows the first preview. Later ACTION_MOVE events map the
 * finger to a grid cell and rebuild the popup when the cell changes, while up, cancel or outside
 * events hide it. While a preview is showing, the enclosing pager is told not to intercept
 * touches, so a sideways drag does not turn the page. The popup is placed above the touched cell,
 * either centred on it or pinned to a screen edge as chosen by computedState.
 */
package com.torrelia.workcircle.view.emoticon;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.torrelia.app_work_circle.R;
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil;
import com.sysarix.kuasheng.common.ui.emoji.EmojiManager;

/**
 * 为emoji grid添加长按预览
 * 主要处理逻辑基于view的touch event，消费条件基于点击事件作用位置以及item
 */
public class EmojiPreviewHelper {
    private boolean longPressed = false; // 用以标识是否弹出预览
    private int previewingPosition = -1; // 预览位置
    private PopupWindow previewToast = null; // 预览弹窗
    protected View previewView = null; // 预览根布局
    private int lastPosition = -1; // 上次处理的position
    protected GridView gridView; // emoji展示的gridView
    protected int startIndex; // emoji grid第一项的emoji在所有emoji资源中的位置
    protected Context context; // 上下文环境
    /**
     * Used to find the delete key on the first page; 0 turns that check off.
     */
    private int columns;

    private int recentEmojiCount; // 最近使用的emoji数量

    /**
     * isShowPreview casts this to EmotPager and showPreview uses it without a null check, so it
     * must be a non-null EmotPager.
     */
    private ViewPager container;

    public EmojiPreviewHelper(Context context, GridView gridView, ViewPager container, int startIndex, int columns, int recentEmojiCount) {
        this.context = context;
        this.gridView = gridView;
        this.container = container;
        this.startIndex = startIndex;
        this.columns = columns;
        this.recentEmojiCount = recentEmojiCount;
        // Listeners are attached here, so the grid is wired as soon as the helper is built.
        init();
    }

    /**
     * Resets all preview state and lets the pager intercept touches again.
     */
    private void hidePreview() {
        if (previewToast != null) {
            previewToast.dismiss();
            previewToast = null;
        }
        previewingPosition = -1;
        longPressed = false;

        if (container != null) {
            container.requestDisallowInterceptTouchEvent(false);
        }
    }

    private void init() {
        gridView.setOnTouchListener(touchListner);
        // longPressed must be set before showPreview so that later ACTION_MOVE events keep
        // updating the preview; returning true consumes the long click.
        gridView.setOnItemLongClickListener((parent, view, position, id) -> {
            longPressed = true;
            showPreview(position);
            return true;
        });
    }

    /**
     * Returns true only for moves after a long press, which keeps those moves from the grid's own
     * handling; every other event falls through to the GridView.
     */
    private View.OnTouchListener touchListner = (v, event) -> {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                if (longPressed) {
                    // pointToPosition gives -1 when the finger is not over any cell, and
                    // showPreview treats -1 as a request to close the popup.
                    int position = ((GridView) v).pointToPosition((int) event.getX(), (int) event.getY());
                    if (position != lastPosition) {
                        lastPosition = position;
                    }
                    // Repeated moves over the same cell are ignored inside showPreview because
                    // previewingPosition already matches.
                    showPreview(position);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                hidePreview();
                break;
        }
        return false;
    };

    private void showPreview(int position) {
        // A -1 closes the popup but leaves longPressed set, so dragging back onto a cell shows a
        // preview again.
        if (position == -1 || position == previewingPosition) {
            if (position == -1) {
                if (previewToast != null) {
                    previewToast.dismiss();
                    previewToast = null;
                }
                // 表明此次监听事件为无效事件
                previewingPosition = -1;
            }
            return;
        }
        if (!isShowPreview(position)) {
            return;
        }
        previewingPosition = position;
        makePreview(position);
        container.requestDisallowInterceptTouchEvent(true);
    }

    /**
     * Builds a new layout and popup for each cell and dismisses the previous popup first, so only
     * one is on screen.
     */
    private void makePreview(int position) {
        previewView = LayoutInflater.from(context).inflate(R.layout.emoji_popup_layout, null);
        if (previewToast != null) {
            previewToast.dismiss();
        }
        previewToast = new PopupWindow(previewView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ImageView iconImage = previewView.findViewById(R.id.iv_emoji);
        TextView iconText = previewView.findViewById(R.id.tv_emoji);
        // getChildAt indexes the visible children, so this matches the adapter position only while
        // the grid shows its items from position 0.
        View anchorView = gridView.getChildAt(position);
        int[] state = {0};
        // computedState sets previewView's background, so it must run after previewView is
        // inflated and before it is measured.
        state[0] = computedState(position);
        int[] pos = new int[2];
        anchorView.getLocationInWindow(pos);
        // UNSPECIFIED measuring gives the popup's natural size, which is needed to place it before
        // it is shown.
        previewView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int measuredWidth = previewView.getMeasuredWidth();
        int measuredHeight = previewView.getMeasuredHeight();
        // Centres the popup on the cell; e.g. a cell at x = 100 with width 60 and a popup 120 wide
        // gives 100 + 30 - 60 = 70.
        int x = pos[0] + anchorView.getWidth() / 2 - measuredWidth / 2;
        // The popup's bottom lines up with the cell's bottom: top = cellTop - popupHeight +
        // cellHeight.
        int y = pos[1] - measuredHeight + anchorView.getMeasuredHeight();

        int paddingRight = KyDisplayUtil.dp2px(15.0F);
        setContent(position, iconImage, iconText);
        // Edge states replace the centred x: 1 pins the popup 15dp from the left, and 2 puts its
        // right edge 15dp from the screen's right.
        if (state[0] == 1) {
            x = paddingRight;
        } else if (state[0] == 2) {
            x = context.getResources().getDisplayMetrics().widthPixels - paddingRight - measuredWidth;
        }
        previewToast.showAtLocation(anchorView, Gravity.NO_GRAVITY, x, y);
    }

    /**
     * 设置预览emoji
     *
     * @param position  当前选中item的位置
     * @param iconImage 预览的图片
     * @param iconText  预览的文字
     */
    protected void setContent(int position, ImageView iconImage, TextView iconText) {
        // Bracketed text loses its brackets, and then its first character if it contains '#'; e.g.
        // "[#abc]" becomes "#abc" and then "abc".
        String text = EmojiManager.getDisplayText(startIndex + position);
        if (text.contains("[") && text.contains("]")) {
            text = text.substring(1, text.length() - 1);
            if (text.contains("#")) {
                text = text.substring(1);
            }
        }
        iconText.setText(text);
        // Clearing the image resource leaves the emoji drawn only as the background.
        iconImage.setImageResource(0);
        iconImage.setBackground(EmojiManager.getDisplayDrawable(context, position + startIndex));
    }

    private boolean isShowPreview(int position) {
        // 如果为最后一位（删除按钮位置），则不预览
        int total = EmojiManager.getDisplayExceptCount();
        // Cell 20 holds the delete key and cells past the last emoji are empty, so neither gets a
        // preview.
        if (position == 20 || startIndex + position >= total) {
            return false;
        }
        // 第一页中删除按钮所在位置不预览
        if (((EmotPager) container).getCurrentItem() == 0) {
            if (columns != 0 && position == (20 - (columns + 1))) { // 删除按钮所在位置
                return false;
            }
        }
        return true;
    }

    /**
     * 设置预览背景，返回弹出预览的位置
     *
     * @param position 当前position
     * @return 0 居中，1 靠左，2 靠右
     */
    protected int computedState(int position) {
        // Starts as 1 (pin left), which stays for first-column cells on ordinary pages.
        int state = 1;
        int currentPageIndex = container.getCurrentItem();
        if (currentPageIndex == 0 && recentEmojiCount > 0) // 当前处于最近使用emoji页
        {
            // With 3 or fewer recent emoji, the cell where position + count is 5 or 12 pins right
            // (e.g. count 2, position 3); with more recent emoji, cells 2 and 9 pin right.
            if (recentEmojiCount <= 3 && (position + recentEmojiCount == 5 || position + recentEmojiCount == 12)
                    || recentEmojiCount > 3 && (position == 2 || position == 9)) {
                previewView.setBackgroundResource(R.mipmap.emoji_preview_bg_right);
                state = 2;
            } else {
                previewView.setBackgroundResource(R.mipmap.emoji_preview_bg_center);
                state = 0;
            }
        } else {
            if (position % gridView.getNumColumns() == 0) {
                previewView.setBackgroundResource(R.mipmap.emoji_preview_bg_left);
            } else if ((position - gridView.getNumColumns() + 1) % gridView.getNumColumns() == 0) { // position+1为每行最后一个
                previewView.setBackgroundResource(R.mipmap.emoji_preview_bg_right);
                state = 2;
            } else {
                previewView.setBackgroundResource(R.mipmap.emoji_preview_bg_center);
                state = 0;
            }
        }
        return state;
    }
}

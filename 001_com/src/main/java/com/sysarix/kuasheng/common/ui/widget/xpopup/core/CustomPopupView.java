/*
 * Positions a popup next to an anchor view or touch point and gives it a background that matches
 * its direction. The constructor inflates the subclass layout into a fixed-height bubble inside
 * attachPopupContainer. initPopupContent checks that an anchor exists, fixes the vertical offset
 * and sizes the content, then calls doAttach once sizing is done. doAttach measures the anchor and
 * chooses TOP, BOTTOM or CENTER. It then posts the computed translations and the matching bubble
 * background to the UI thread. Subclasses supply the layout and getHeightMax.
 */
package com.sysarix.kuasheng.common.ui.widget.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil;
import com.sysarix.kuasheng.common.ui.R;
import com.sysarix.kuasheng.common.ui.widget.xpopup.animator.PopupAnimator;
import com.sysarix.kuasheng.common.ui.widget.xpopup.animator.ScrollScaleAnimator;
import com.sysarix.kuasheng.common.ui.widget.xpopup.enums.PopupAnimation;
import com.sysarix.kuasheng.common.ui.widget.xpopup.util.ScreenUtil;
import com.sysarix.kuasheng.common.ui.widget.xpopup.util.XPopupUtils;
import com.sysarix.kuasheng.common.ui.widget.xpopup.widget.PartShadowContainer;

public abstract class CustomPopupView extends BasePopupView {

    /**
     * Vertical gap between anchor and popup, used both to choose the direction and to compute
     * translationY.
     */
    protected int defaultOffsetY = 0;
    /**
     * Subtracted from the centred x and added back when clamping to the 10dp side margin.
     */
    protected int defaultOffsetX = 0;
    private BasePopupView.Location gravity = BasePopupView.Location.CENTER; // 弹窗相对于指定View的方向，内部自动推算
    /**
     * These are fields rather than locals, so the posted Runnable reads the values from the latest
     * doAttach call.
     */
    float translationX = 0;
    float translationY = 0;
    /**
     * Attach 所在的窗体的最大y值
     */
    protected float maxY;
    protected float maxX;
    protected PartShadowContainer attachPopupContainer;
    private final RelativeLayout bubbleView;

    public boolean isShowUp;

    public CustomPopupView(Context context) {
        super(context);
        // Window size is read once here; it serves as the fallback touch point and as the
        // right-hand bound for clamping.
        maxY = XPopupUtils.getWindowHeight(getContext());
        maxX = XPopupUtils.getWindowWidth(getContext());
        attachPopupContainer = findViewById(R.id.attachPopupContainer);
        // The view is inflated against attachPopupContainer for its layout params but not attached
        // to it; it is added to bubbleView instead.
        View view = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), attachPopupContainer, false);
        //创建箭头和内容背景
        bubbleView = new RelativeLayout(getContext());
        bubbleView.setBackgroundColor(Color.TRANSPARENT);
        // The bubble's width wraps its content, and its height is fixed at 93dp.
        bubbleView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, KyDisplayUtil.dp2px(93)));
        bubbleView.addView(view);
        attachPopupContainer.addView(bubbleView);
    }

    @Override
    protected int getPopupLayoutId() {
        return R.layout._xpopup_attach_popup_view;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();

        if (popupInfo.getAtView() == null && popupInfo.touchPoint == null) {
            throw new IllegalArgumentException("atView() or touchPoint must not be null for AttachPopupView ！");
        }
        // An offsetY of 0 becomes 26dp, and any other value is used as given. The container
        // translation below still uses the raw popupInfo.offsetY.
        defaultOffsetY = popupInfo.offsetY == 0 ? XPopupUtils.dp2px(getContext(), 26) : popupInfo.offsetY;

        attachPopupContainer.setTranslationX(popupInfo.offsetX);
        attachPopupContainer.setTranslationY(popupInfo.offsetY);
        // doAttach runs as the completion callback so that measured width and height are
        // available.
        XPopupUtils.applyPopupSize((ViewGroup) getPopupContentView(), getMaxWidth(), getMaxHeight(), new Runnable() {
            @Override
            public void run() {
                doAttach();
            }
        });

    }

    public void doAttach() {
        int popupWidth = getPopupContentView().getMeasuredWidth();
        int popupHeight = getPopupContentView().getMeasuredHeight();
        if (popupInfo.touchPoint == null) {
            // A window-centre default; when watchView is set, this point is overwritten with the
            // view's centre.
            popupInfo.touchPoint = new PointF(maxX / 2f, maxY / 2f);
        }
        // 1. get location of atView on screen
        int[] locations = new int[2];
        int rectLeft = 0;
        int rectTop = 0;
        int rectWidth = 0;
        int rectHeight = 0;

        if (popupInfo.watchView != null) {
            View attachedView = popupInfo.watchView;
            //获取点击的view在屏幕的位置
            attachedView.getLocationOnScreen(locations);
            rectLeft = locations[0];
            rectTop = locations[1];
            rectWidth = attachedView.getMeasuredWidth();
            rectHeight = attachedView.getMeasuredHeight();

            popupInfo.touchPoint.x = rectLeft + rectWidth / 2f;
            popupInfo.touchPoint.y = rectTop + rectHeight / 2f;


        } else {
            // A bare touch point leaves rectWidth and rectHeight at 0.
            rectLeft = (int) popupInfo.touchPoint.x;
            rectTop = (int) popupInfo.touchPoint.y;
        }


        float dy = popupInfo.touchPoint.y;
        float dx = popupInfo.touchPoint.x;

        // 2. decide the popup is on top or bottom

        int decorH = 0;
        // Without a decorView, decorH stays 0, so the BOTTOM test fails and the popup is centred
        // unless TOP fits.
        if (popupInfo.decorView != null) {
            decorH = popupInfo.decorView.getHeight() - ScreenUtil.dp2px(getContext(), 60);
        }
        // Above is chosen only if the space over the anchor exceeds getHeightMax() plus the
        // offset. Otherwise below, if the decor height less a 60dp reserve leaves more than
        // getHeightMax() under it. If neither fits, the popup is centred. With no watchView,
        // rectTop is the touch point's y and rectHeight stays 0.
        if (rectTop > getHeightMax() + defaultOffsetY) { // 上方
            gravity = Location.TOP;
        } else if (decorH - (rectTop + rectHeight + defaultOffsetY) > getHeightMax()) {// 下方
            gravity = Location.BOTTOM;
        } else {
            gravity = Location.CENTER;
        }

        if (gravity == Location.TOP) {// 弹窗定位在点击view的上方
            // Example: rectTop 800, popupHeight 200 and an offset of 78px give a translationY of
            // 678.
            translationY = rectTop - popupHeight + defaultOffsetY;
            //取底边对齐的距离
            if (popupInfo.isTeam) {
                // 取下顶边对齐 加上高度差
                int[] a1 = new int[2];
                // In team mode with an alignView, the popup's bottom is placed one offset above
                // alignView's top edge.
                if (popupInfo.alignView != null) {
                    popupInfo.alignView.getLocationOnScreen(a1);
                    translationY = a1[1] - popupHeight - defaultOffsetY;
                }
            }

        } else if (gravity == Location.BOTTOM) {
            // The popup's top sits at the anchor's bottom edge, moved up by the offset.
            translationY = rectTop + rectHeight - defaultOffsetY;
        } else {
            // Centring uses the screen height rather than maxY.
            translationY = (ScreenUtil.getScreenHeight(getContext()) - popupHeight) / 2f;
        }
        // 推算水平方向的偏移量
        // 修改为窗口自适应宽高并且距离水平两边10dp左右的增距
        if (popupWidth >= XPopupUtils.dp2px(getContext(), 314)) {
            translationX = (maxX - popupWidth) / 2f;

        } else {//自适应
            // Narrower popups are centred on dx and then clamped to the margin. With a 30px
            // margin: dx 100 and width 400 give -100, clamped to 30. dx 1000 gives 800, which
            // overflows 1080, so the value becomes 650.
            translationX = dx - popupWidth / 2f - defaultOffsetX;
            int marginX = XPopupUtils.dp2px(getContext(), 10);
            if (translationX < marginX) {
                translationX = marginX + defaultOffsetX;
            } else {
                if ((translationX + popupWidth) > maxX) {
                    translationX = maxX - popupWidth - marginX + defaultOffsetX;
                }
            }

        }
        //对箭头的位置进行调整
        float leg = popupWidth - (translationX + popupWidth - dx);

        // Posting applies the translation and background on a later UI-thread pass, after the
        // current layout work.
        getPopupContentView().post(new Runnable() {
            @Override
            public void run() {
                getPopupContentView().setTranslationX(translationX);
                getPopupContentView().setTranslationY(translationY);
                setPopDirect(leg);
            }
        });

    }

    /**
     * Uses bg_collect_edit_down for TOP and CENTER and bg_collect_edit_up for BOTTOM, chosen by
     * the gravity field.
     */
    private void setPopDirect(float dy) {

        if (gravity == Location.TOP) {
            bubbleView.setBackground(ContextCompat.getDrawable(getContext(), R.mipmap.bg_collect_edit_down));
        } else if (gravity == Location.BOTTOM) {
            bubbleView.setBackground(ContextCompat.getDrawable(getContext(), R.mipmap.bg_collect_edit_up));
        } else {
            bubbleView.setBackground(ContextCompat.getDrawable(getContext(), R.mipmap.bg_collect_edit_down));
        }
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        // Both branches build a scale-and-alpha animation from the centre of the content view.
        return isShowUp ? new ScrollScaleAnimator(getPopupContentView(), PopupAnimation.ScaleAlphaFromCenter) : new ScrollScaleAnimator(getPopupContentView(), PopupAnimation.ScaleAlphaFromCenter);
    }

    /**
     * Height threshold for the direction choice, compared with screen pixel coordinates from
     * getLocationOnScreen.
     */
    protected abstract int getHeightMax();
}

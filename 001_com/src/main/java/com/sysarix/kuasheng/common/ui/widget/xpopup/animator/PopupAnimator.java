package com.sysarix.kuasheng.common.ui.widget.xpopup.animator;

import android.view.View;

import com.sysarix.kuasheng.common.ui.widget.xpopup.enums.PopupAnimation;

/**
 * Shows and hides a popup's content view: initAnimator puts it in its hidden state before the
 * popup is shown, animateShow and animateDismiss run over animationDuration ms.
 */
public abstract class PopupAnimator {
    public View targetView;
    public PopupAnimation popupAnimation;
    public int animationDuration = 250;

    public PopupAnimator(View target, PopupAnimation popupAnimation) {
        this.targetView = target;
        this.popupAnimation = popupAnimation;
    }

    public abstract void initAnimator();

    public abstract void animateShow();

    public abstract void animateDismiss();
}

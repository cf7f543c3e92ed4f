/*
 * Waits for doRotateIn's slide-back animation to end and then puts the view into its spinning
 * state. enabled is final and set true in the constructor, so every end event leads to
 * startSpinning.
 */
package im.yixin.b.qiye.common.ui.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class TrigleLoadingView$2 extends AnimatorListenerAdapter
{

    final boolean enabled;
    final TrigleLoadingView view;
    
    public TrigleLoadingView$2(TrigleLoadingView view)
    {
        super();
    	this.view = view;
        enabled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animator)
    {
        if(enabled) {
            view.startSpinning();
        }
    }
}

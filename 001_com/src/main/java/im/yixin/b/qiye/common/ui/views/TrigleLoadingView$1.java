/*
 * Feeds each animated float from doRotateIn's ValueAnimator into the view's progress field, then
 * repositions both triangles through updateTriangles, which also schedules a redraw.
 */
package im.yixin.b.qiye.common.ui.views;

import android.animation.ValueAnimator;

public final class TrigleLoadingView$1 implements ValueAnimator.AnimatorUpdateListener
{
    final TrigleLoadingView view;

    public TrigleLoadingView$1(TrigleLoadingView view)
    {
        super();
    	this.view = view;
    }

	@Override
    public final void onAnimationUpdate(ValueAnimator valueanimator)
    {
        float f = ((Float)valueanimator.getAnimatedValue()).floatValue();
        this.view.progress = f;
        this.view.updateTriangles();
    }
}

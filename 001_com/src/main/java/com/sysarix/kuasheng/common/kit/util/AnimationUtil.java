/*
 * Static helpers that build an animation for one view and start it at once. Property animators
 * change real view properties (scale, translation, x/y, alpha, or layout width and height), so
 * their end values persist. The TranslateAnimation, ScaleAnimation and XML-based helpers only
 * change how the view is drawn. Some helpers return the animator or set so the caller can cancel
 * it. A few clean up when they end, either by setting the view GONE or by removing it from its
 * parent.
 */
package com.sysarix.kuasheng.common.kit.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import com.sysarix.kuasheng.common.kit.R;

public class AnimationUtil {
    /**
     * 一个view的缩放动画组合动画集
     */

    public static AnimatorSet scaleAnimationSet(View view, long duration, float scales, float scale, int repeatCount, Animator.AnimatorListener listener) {
        // Both axes get the same from/to values, so the view scales uniformly. With repeatCount >
        // 0 each child reverses on every repeat; for example, repeatCount 1 runs
        // scales→scale→scales.
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleY", scales, scale);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleX", scales, scale);
        if (repeatCount > 0) {
            scaleXAnimator.setRepeatCount(repeatCount);
            scaleXAnimator.setRepeatMode(ValueAnimator.REVERSE);
            scaleYAnimator.setRepeatCount(repeatCount);
            scaleYAnimator.setRepeatMode(ValueAnimator.REVERSE);
        }
        AnimatorSet animatorSet = new AnimatorSet();
        if (listener != null) {
            animatorSet.addListener(listener);
        }
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator);
        // The set's duration overrides each child's own duration, so with repeats the whole run
        // lasts duration × (repeatCount + 1).
        animatorSet.setDuration(duration);
        animatorSet.start();
        return animatorSet;
    }

    public static void scaleXAnimation(View view, float scale1, float scale2, long duration, Animator.AnimatorListener listener) {
        // AccelerateInterpolator makes the change start slowly and speed up towards scale2.
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", scale1, scale2);
        if (listener != null) {
            scaleXAnimator.addListener(listener);
        }
        scaleXAnimator.setInterpolator(new AccelerateInterpolator());
        scaleXAnimator.setDuration(duration);
        scaleXAnimator.start();
    }

    /**
     * 放缩平移组合动画集
     */
    public static AnimatorSet translationsAndcaleAnimationSet(View view, long duration, float scales[], float start[], float end[], Animator.AnimatorListener listener) {
        // Each array needs at least two entries. scales[0]/scales[1] are the from/to values for
        // both scale axes and also for alpha. start[0]/end[0] drive X translation and
        // start[1]/end[1] drive Y. For example, scales {0.5, 1} grows from half size while fading
        // from 50% to full opacity.
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleY", scales[0], scales[1]);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleX", scales[0], scales[1]);
        ObjectAnimator translationXAnimator = ObjectAnimator.ofFloat(view, "translationX", start[0], end[0]);
        ObjectAnimator translationYAnimator = ObjectAnimator.ofFloat(view, "translationY", start[1], end[1]);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", scales[0], scales[1]);
        AnimatorSet set = new AnimatorSet();
        if (listener != null) {
            set.addListener(listener);
        }
        set.playTogether(translationXAnimator, translationYAnimator, scaleYAnimator, scaleXAnimator, alphaAnimator);
        // An interpolator set on the AnimatorSet applies to every child, so all five properties
        // share the same accelerating curve.
        set.setInterpolator(new AccelerateInterpolator());
        set.setDuration(duration);
        set.start();
        return set;
    }

    /**
     * 平移组合动画集
     */
    public static AnimatorSet translationsSet(View view, long duration, float start[], float end[], Animator.AnimatorListener listener) {
        // Index 0 is the X offset and index 1 the Y offset, both relative to the view's layout
        // position.
        ObjectAnimator translationXAnimator = ObjectAnimator.ofFloat(view, "translationX", start[0], end[0]);
        ObjectAnimator translationYAnimator = ObjectAnimator.ofFloat(view, "translationY", start[1], end[1]);
        AnimatorSet set = new AnimatorSet();
        if (listener != null) {
            set.addListener(listener);
        }
        set.playTogether(translationXAnimator, translationYAnimator);
        set.setInterpolator(new AccelerateInterpolator());
        set.setDuration(duration);
        set.start();
        return set;
    }

    public static void startTranslationXAndAlpha(View startView, float start, float end, long duration) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(start,end);
        valueAnimator.addUpdateListener(animation -> {
            float animValue = (Float) animation.getAnimatedValue();
            if (startView != null) {
                // ts and ms keep only the negative parts of end and start, which shifts the
                // numerator so alpha starts at zero when sliding in from a negative offset.
                float ts = end < 0 ? end : 0;
                float ms = start < 0 ? start : 0;
                // Example: start -100 and end 0 give alpha (100 + v) / 100, rising from 0 at v =
                // -100 to 1 at v = 0. Start 0 and end 200 give v / 200, also rising from 0 to 1.
                float alpha = (Math.abs(ms) + animValue + Math.abs(ts)) / (Math.abs(start) + Math.abs(end));
                startView.setAlpha(alpha);
                startView.setTranslationX(animValue);
            }
        });
        valueAnimator.setInterpolator(new AccelerateInterpolator());
        valueAnimator.setDuration(duration);
        valueAnimator.start();
    }

    public static void startScaleXAndAlpha(View startView, float start, float end, long duration) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(start,end);
        valueAnimator.addUpdateListener(animation -> {
            float animValue = (Float) animation.getAnimatedValue();
            if (startView != null) {
                float ts = end < 0 ? end : 0;
                float ms = start < 0 ? start : 0;
                // Here the divisor is the larger magnitude rather than the sum. For example, start
                // 0 and end 300 give alpha v / 300, so the view fades in while its width grows
                // from 0 to 300 px.
                float alpha = (Math.abs(ms) + animValue + Math.abs(ts)) / Math.max(Math.abs(start), Math.abs(end));
                startView.setAlpha(alpha);
                ViewGroup.LayoutParams layoutParams = startView.getLayoutParams();
                if (layoutParams != null){
                    // The value is truncated to whole pixels. Re-setting the layout params is what
                    // makes the view lay out again at the new width.
                    layoutParams.width = (int) animValue;
                    startView.setLayoutParams(layoutParams);
                }
            }
        });
        valueAnimator.setInterpolator(new AccelerateInterpolator());
        valueAnimator.setDuration(duration);
        valueAnimator.start();
    }

    public static void startScale(View startView, float start, float end, long duration) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(start,end);
        valueAnimator.addUpdateListener(animation -> {
            float animValue = (Float) animation.getAnimatedValue();
            if (startView != null) {
                ViewGroup.LayoutParams layoutParams = startView.getLayoutParams();
                if (layoutParams != null){
                    // Width and height get the same value, keeping the view square. No
                    // interpolator is set, so ValueAnimator's default accelerate-decelerate curve
                    // applies, as it does in the width-only and height-only variants below.
                    layoutParams.width = layoutParams.height = (int) animValue;
                    startView.setLayoutParams(layoutParams);
                }
            }
        });
        valueAnimator.setDuration(duration);
        valueAnimator.start();
    }

    public static void startScaleX(View startView, float start, float end, long duration) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(start,end);
        valueAnimator.addUpdateListener(animation -> {
            float animValue = (Float) animation.getAnimatedValue();
            if (startView != null) {
                ViewGroup.LayoutParams layoutParams = startView.getLayoutParams();
                if (layoutParams != null){
                    // Only the width changes; the height keeps its current layout value.
                    layoutParams.width = (int) animValue;
                    startView.setLayoutParams(layoutParams);
                }
            }
        });
        valueAnimator.setDuration(duration);
        valueAnimator.start();
    }

    public static void startScaleY(View startView, float start, float end, long duration) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(start,end);
        valueAnimator.addUpdateListener(animation -> {
            float animValue = (Float) animation.getAnimatedValue();
            if (startView != null) {
                ViewGroup.LayoutParams layoutParams = startView.getLayoutParams();
                if (layoutParams != null){
                    // Only the height changes; the width keeps its current layout value.
                    layoutParams.height = (int) animValue;
                    startView.setLayoutParams(layoutParams);
                }
            }
        });
        valueAnimator.setDuration(duration);
        valueAnimator.start();
    }

    public static void translationXAnimation(View view, float translation1, float translation2, long duration, Animator.AnimatorListener listener) {
        ObjectAnimator translationXAnimator = ObjectAnimator.ofFloat(view, "translationX", translation1, translation2);
        if (listener != null) {
            translationXAnimator.addListener(listener);
        }
        translationXAnimator.setInterpolator(new AccelerateInterpolator());
        translationXAnimator.setDuration(duration);
        translationXAnimator.start();
    }


    public static void translation(View startView, int xy[]) {
        int x = xy[0];
        int y = xy[1];

        // x and y are the view's absolute position in its parent, so the view moves from where it
        // is now to the target. The alpha keyframes are spread evenly over the 300 ms, and the
        // view ends fully transparent but still attached.
        ObjectAnimator yAnimator = ObjectAnimator.ofFloat(startView, "y", startView.getY(), y);
        ObjectAnimator xAnimator = ObjectAnimator.ofFloat(startView, "x", startView.getX(), x);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(startView, "alpha", new float[]{1.0f, 0.9f, 0.8f, 0.7f, 0.6f, 0.4f, 0.2f, 0.0f});

        AnimatorSet set = new AnimatorSet();
        set.setInterpolator(new AccelerateInterpolator());
        set.playTogether(xAnimator, yAnimator, alphaAnimator);
        set.setDuration(300);
        set.start();

    }

    public static void translation(View startView, int startXY[], int[] endXY) {
        int startX = startXY[0];
        int startY = startXY[1];

        int endX = endXY[0];
        int endY = endXY[1];

        // The start position comes from the caller rather than the view, so the view first jumps
        // to startXY.
        ObjectAnimator yAnimator = ObjectAnimator.ofFloat(startView, "y", startY, endY);
        ObjectAnimator xAnimator = ObjectAnimator.ofFloat(startView, "x", startX, endX);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(startView, "alpha", new float[]{1.0f, 0.9f, 0.8f, 0.7f, 0.6f, 0.3f, 0.0f});
        AnimatorSet set = new AnimatorSet();
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing the view on end stops a fully transparent view from staying in the
                // hierarchy, and destroyDrawingCache then releases its cached drawing.
                removeSelfFromParent(startView);
                startView.destroyDrawingCache();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        set.setInterpolator(new AccelerateInterpolator());
        set.playTogether(xAnimator, yAnimator, alphaAnimator);
        set.setDuration(300);
        set.start();

    }

    public static void removeSelfFromParent(View bitmapView) {
        // The view is left alone when it is null, has no parent, or its parent is not a ViewGroup.
        if (bitmapView != null) {
            ViewParent parent = bitmapView.getParent();
            if (parent != null && parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(bitmapView);
            }
        }
    }

    public static void translate2(View startView, int[] ints) {
        int x = ints[0];
        int y = ints[1];
        // TranslateAnimation takes deltas from the current position, hence target minus getX/getY.
        // It only moves the drawing and has no fillAfter, so after 300 ms the view is drawn back
        // at its unchanged real position.
        TranslateAnimation anim = new TranslateAnimation(0, x - startView.getX(), 0, y - startView.getY());
        anim.setDuration(300);
        startView.startAnimation(anim);
    }

    public static void scale(View view, boolean zoom, long duration) {//放大缩小
        ScaleAnimation animation;
        // When zoom is true the view shrinks from 110% back to normal; when false it grows from
        // normal to 110%. Both pivot on the view's centre.
        if (zoom) {
            animation = new ScaleAnimation(1.1f, 1f, 1.1f, 1f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        } else {
            animation = new ScaleAnimation(1f, 1.1f, 1f, 1.1f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        }
        // fillAfter keeps the final scale drawn after the animation ends, although the view's
        // layout size stays the same.
        animation.setFillAfter(true);
        animation.setDuration(duration);
        view.startAnimation(animation);
    }

    public static void scale(View view, float scales[], long duration) {
        // Scales from scales[0] to scales[1] on both axes about the centre. The array needs at
        // least two entries.
        ScaleAnimation animation = new ScaleAnimation(scales[0], scales[1], scales[0], scales[1],
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setFillAfter(true);
        animation.setDuration(duration);
        view.startAnimation(animation);
    }

    public static void alpha(View view, boolean zoom, long duration) {
        // When zoom is true the view fades out from 1 to 0; when false it fades in from 0 to 1.
        alpha(view, zoom ? 1f : 0f, zoom ? 0f : 1f, duration);
    }

    public static void alpha(View view, float alpha, float toAlpha, long duration) {
        // A view starting fully transparent is made VISIBLE first; otherwise a GONE or INVISIBLE
        // view would not be drawn while it fades in.
        if (alpha == 0) {
            view.setVisibility(View.VISIBLE);
        }
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", alpha, toAlpha);
        alphaAnimator.setDuration(duration);
        alphaAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Only a target of exactly 0 ends with GONE, which also frees the view's layout
                // space. Since onAnimationEnd also runs after a cancel, a cancelled fade-out still
                // hides the view.
                if (toAlpha == 0f) {
                    view.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        alphaAnimator.start();
    }

    /**
     * 抖动动画 (动画)
     */
    public static void showShakeHorizonAnim(Context context, View view) {
        // Loads the shake view animation from this module's anim resources and plays it once on
        // the view's drawing.
        Animation loadAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_shake_error_horizon);
        view.startAnimation(loadAnimation);
    }

    /**
     * 抖动动画 (属性动画)
     */
    public static ObjectAnimator showShakeAnim(View view) {
        final float ROTATE_ANGEL_MAX = 3f;
        final int DURATION = 150;
        // The view rotates between -3 and +3 degrees, 150 ms per leg, reversing forever. It never
        // ends on its own, so the caller must keep the returned animator to cancel it, and the
        // rotation stays wherever the cancel leaves it.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", -ROTATE_ANGEL_MAX, ROTATE_ANGEL_MAX);
        animator.setDuration(DURATION);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
        return animator;
    }
}

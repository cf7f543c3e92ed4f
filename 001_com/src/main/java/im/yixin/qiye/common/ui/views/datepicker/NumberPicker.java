package im.yixin.qiye.common.ui.views.datepicker;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

/**
 * The date pickers' wheel: the platform NumberPicker with a listener field the pickers set, and
 * a value setter that may tell that listener.
 */
public class NumberPicker extends android.widget.NumberPicker {

    /** Told when the wheel's value changes. */
    public interface ValueChangeListener {
        void onValueChange(NumberPicker picker, int oldVal, int newVal);
    }

    public ValueChangeListener onValueChangedListener;

    /** How long an animated setValue takes to turn the wheel, in milliseconds. */
    public long animationDuration;

    public NumberPicker(Context context) {
        this(context, null);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(android.widget.NumberPicker picker, int oldVal, int newVal) {
                if (onValueChangedListener != null) {
                    onValueChangedListener.onValueChange(NumberPicker.this, oldVal, newVal);
                }
            }
        });
    }

    /** Sets the value at once, or, animated, turns the wheel to it over animationDuration. */
    public void setValue(int value, boolean animate) {
        if (!animate || animationDuration <= 0) {
            setValue(value);
            return;
        }
        ValueAnimator animator = ValueAnimator.ofInt(getValue(), value);
        animator.setDuration(animationDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setValue((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }
}

package com.tencent.wemeet.sdk.view.discretescrollview.transform;

import android.view.View;

/**
 * The point an item is scaled around by a DiscreteScrollItemTransformer, on one axis (0 for X, 1 for Y); the gallery
 * transformers take the centre of the item on each axis.
 */
public class Pivot {

    public static final int AXIS_X = 0;
    public static final int AXIS_Y = 1;

    private final int axis;

    public Pivot(int axis) {
        this.axis = axis;
    }

    /** Sets the view's pivot on this axis to the middle of the view. */
    public void setOn(View view) {
        if (axis == AXIS_X) {
            view.setPivotX(view.getWidth() * 0.5f);
        } else {
            view.setPivotY(view.getHeight() * 0.5f);
        }
    }

    public int getAxis() {
        return axis;
    }

    public enum X {
        CENTER;

        public Pivot create() {
            return new Pivot(AXIS_X);
        }
    }

    public enum Y {
        CENTER;

        public Pivot create() {
            return new Pivot(AXIS_Y);
        }
    }
}

package com.sysarix.kuasheng.func.imageedit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * A colour choice of the colour group: a radio button that carries its colour.
 */
public class IMGColorRadio extends RadioButton {
    private int color = 0xFFFFFFFF;

    public IMGColorRadio(Context context) {
        super(context);
    }

    public IMGColorRadio(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getCurrentTextColor() != 0) {
            color = getCurrentTextColor();
        }
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        setTextColor(color);
    }
}

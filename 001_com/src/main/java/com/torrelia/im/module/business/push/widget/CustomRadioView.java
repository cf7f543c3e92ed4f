/*
 * A text view used as a radio option that tracks its own checked state and shows it through the
 * text color, with one color resource when checked and another when not.
 */
package com.torrelia.im.module.business.push.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.torrelia.im.R;

//自定义单选按钮
public class CustomRadioView extends AppCompatTextView {

    public boolean checked = false;

    public CustomRadioView(Context context) {
        this(context, null);
    }

    public CustomRadioView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Acts only when the state changes. The nested setChecked call sees checked already equal to b
     * and returns at once, so it does not recurse further.
     */
    public final void setChecked(boolean b) {
        if (this.checked != b) {
            this.checked = b;
            this.setChecked(b);
            if (b) {
                setTextColor(getResources().getColor(R.color.color_7B50E65));
            } else {
                setTextColor(getResources().getColor(R.color.color_black_333333));
            }
        }
    }
}

/*
 * A radio group of color buttons whose white choice is shown as light gray #FFEEECEC. The two
 * color methods convert between the two values in opposite directions, so callers only ever see
 * white.
 */
package com.sysarix.kuasheng.func.imageedit;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

/**
 * 批量checkbox 把待选择的RadioButton放入增group内
 */
public class IMGColorGroup extends RadioGroup {


    public IMGColorGroup(Context context) {
        super(context);
    }

    public IMGColorGroup(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public int getCheckColor() {
        // Only IMGColorRadio children are expected here, since the checked button is cast without
        // a type check.
        IMGColorRadio imgColorRadio = (IMGColorRadio) findViewById(getCheckedRadioButtonId());
        if (imgColorRadio != null) {
            int color = imgColorRadio.getColor();
            // 白色按钮以浅灰色显示，对外仍返回白色
            if (color == Color.parseColor("#FFEEECEC")) {
                return Color.parseColor("#FFFFFFFF");
            }
            return color;
        }
        // With nothing checked, white is selected through its gray button and returned.
        setCheckColor(Color.parseColor("#FFFFFFFF"));
        return Color.parseColor("#FFFFFFFF");
    }

    public void setCheckColor(int color) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child instanceof IMGColorRadio) {
                IMGColorRadio imgColorRadio = (IMGColorRadio) getChildAt(i);
                // White is mapped to gray before comparing; reassigning inside the loop is
                // harmless because gray never maps again.
                if (color == Color.parseColor("#FFFFFFFF")) {
                    color = Color.parseColor("#FFEEECEC");
                }
                // The first matching button is checked and the scan stops; if none matches, the
                // current selection is left unchanged.
                if (imgColorRadio.getColor() == color) {
                    imgColorRadio.setChecked(true);
                    return;
                }
            }
        }
    }
}

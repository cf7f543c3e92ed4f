package com.sysarix.android.app.site.widget.view.util;

import android.graphics.Paint;
import android.text.TextUtils;

/**
 * Text measuring for the custom-drawn calendar and seek bars.
 */
public class StringUtils {

    /** Height of a line in the paint's font (descent minus ascent). */
    public static float getFontHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    /** Distance from a line's top to its baseline. */
    public static float getFontLeading(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return -fm.ascent;
    }

    /** Distance from the baseline to a line's bottom. */
    public static float getFontBottomGap(Paint paint) {
        return paint.getFontMetrics().descent;
    }

    /** Width of the text in the paint's font. */
    public static float getFontlength(Paint paint, String text) {
        return text == null ? 0 : paint.measureText(text);
    }

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }
}

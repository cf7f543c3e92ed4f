/*
 * Drops an insertion only when the inserted text is exactly one space; any other text, including
 * text containing spaces, passes unchanged.
 */
package com.torrelia.workcircle.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

/**
 * 过滤输入空格的过滤器
 */

public class SpaceFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (TextUtils.equals(" ", source)) {
            return "";
        }
        return null;
    }
}

/*
 * Overrides only the selection callback; the three constructors pass straight through to the
 * AppCompat edit text.
 */
package com.sysarix.kuasheng.biz.login.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 光标始终固定在文本末尾的 EditText
 */
public class NoSelectionEditText extends AppCompatEditText {

    public NoSelectionEditText(Context context) {
        super(context);
    }

    public NoSelectionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoSelectionEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        CharSequence text = getText();
        // With no text there is no end to pin to, so the change goes straight to the parent class.
        if (text != null) {
            // Any range other than end-to-end, e.g. selecting 1..3 in "abcd", is replaced by 4..4;
            // that setSelection call re-enters this method with a matching range, which then
            // reaches the parent class.
            if (selStart != text.length() || selEnd != text.length()) {
                setSelection(text.length(), text.length());
                return;
            }
        }
        super.onSelectionChanged(selStart, selEnd);
    }

}

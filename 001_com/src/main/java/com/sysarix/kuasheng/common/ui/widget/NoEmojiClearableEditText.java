package com.sysarix.kuasheng.common.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * 输入框支持逐字监控，不允许emoji表情
 * A ClearableEditText that rejects pasted text containing emoji by restoring the previous text.
 */
public class NoEmojiClearableEditText extends ClearableEditText implements TextWatcher {

    private int editStart;
    private String lastText;

    public boolean ignoreChanges = false;

    private boolean restoringText;

    public NoEmojiClearableEditText(Context context) {
        super(context);
        this.addTextChangedListener(this);
    }

    public NoEmojiClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.addTextChangedListener(this);
    }

    public NoEmojiClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (!restoringText) {
            editStart = getSelectionEnd();
            lastText = s.toString();
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (ignoreChanges) return;
        if (!restoringText) {
            try {
                if (count >= 2) {// 粘贴
                    s.subSequence(start, start + count);
                    if (containsEmoji(s.toString())) {
                        restoringText = true;
                        setText(lastText); // will recurse
                        Editable editable = getText();
                        if (editable instanceof Spannable) {
                            Selection.setSelection((Spannable) editable, editStart);
                        }
                    }
                }
            } catch (Exception ignore) {

            }

        } else {
            restoringText = false;
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * 匹配表情: a char outside the allowed ranges (or the smiley U+263A) counts as emoji.
     */
    public static boolean containsEmoji(String source) {
        int len = source.length();
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            if (!isEmojiCharacter(codePoint) || codePoint == '\u263a') {
                return true;
            }
        }
        return false;
    }

    private static boolean isEmojiCharacter(char codePoint) {
        return (codePoint == 0x0) || (codePoint == 0x9) || (codePoint == 0xA) ||
                (codePoint == 0xD) || ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) || ((codePoint >= 0x10000)
                && (codePoint <= 0x10FFFF));
    }
}

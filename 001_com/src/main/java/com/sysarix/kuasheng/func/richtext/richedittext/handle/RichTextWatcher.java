/*
 * Sorts each edit of a text field into one of four cases, a line break deleted, a line break
 * inserted at the end or before another blank line, a line break inserted elsewhere, or plain text
 * added, and reports it to a listener. Android calls beforeTextChanged, onTextChanged and
 * afterTextChanged in that order for each edit. The first two only set flags. afterTextChanged
 * passes the changed text to the listener, then picks at most one styling callback in priority
 * order and clears the add and delete flags.
 */
package com.sysarix.kuasheng.func.richtext.richedittext.handle;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

public class RichTextWatcher implements TextWatcher {


    private static final String TAG = RichTextWatcher.class.getSimpleName();

    /**
     * 是否设置样式
     */
    boolean mNeedSetStyle;

    /**
     * 是否新起一行设置默认样式
     */
    boolean mNeedSetDefaultStyle;

    /**
     * 是否新起一行设置字体大小样式
     */
    boolean mNeedSetSizetStyle;

    /**
     * Set when an edit only inserts text; cleared at the end of afterTextChanged.
     */
    boolean isAdd;

    /**
     * Set when an edit only removes text; it stops the plain-text callback from firing for that
     * edit.
     */
    boolean isDel;

    /**
     * May be null; each use checks it before calling.
     */
    private OnRichTextWatcherListener mOnRichTextWatcherListener;

    public RichTextWatcher(OnRichTextWatcherListener onRichTextWatcherListener) {
        this.mOnRichTextWatcherListener = onRichTextWatcherListener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Log.i(TAG, "beforeTextChanged: s = " + s + ", start = " + start + ", count = " + count + ", after = " + after);
        // count = 删除 ,after = 添加
        mNeedSetStyle = false;

        // 删除的字符
        if (count > 0 && after <= 0) {
            try {
                isDel = true;
                // The removed characters are still present in s at this point, and Math.min keeps
                // the end index inside s.
                CharSequence t = s.subSequence(start, Math.min(count + start, s.length()));
                if (!(t == null || "".equals(t))) {
                    if (t.toString().contains("\n")) {
                        Log.i(TAG, "beforeTextChanged: mNeedSetStyle = true");
                        // Deleting a line break joins two lines, so the listener's setStyle() is
                        // requested in afterTextChanged.
                        mNeedSetStyle = true;
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "beforeTextChanged: e = " + e.toString());
            }
        }

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Log.i(TAG, "onTextChanged: s = " + s + ", s.length = " + s.length() + ", start = " + start + ", before = " + before + ", count = " + count);
        // 新增的文本
        mNeedSetDefaultStyle = false;
        mNeedSetSizetStyle = false;
        // before <= 0 with count > 0 means text was only inserted, with nothing replaced.
        if (before <= 0 && count > 0) {
            try {
                isAdd = true;
                CharSequence t = s.subSequence(start, Math.min(count + start, s.length()));
                if (!(t == null || "".equals(t))) {
                    if (t.toString().contains("\n")) {
                        Log.i(TAG, "onTextChanged: t.toString().contains(\"\\n\") = true");
                        // 回车起新行
                        String cur = "";
                        // cur is the character at start and next is the one after it; each is left
                        // empty unless s has at least one more character beyond it.
                        if (s.length() > (start + 1)) {
                            cur = s.subSequence(start, start + 1).toString();
                        }
                        String next = "";
                        if (s.length() > (start + 2)) {
                            next = s.subSequence(start + 1, start + 2).toString();
                        }
                        Log.i(TAG, "onTextChanged: s.length() - 1 == start " + (s.length() - 1 == start ? true : false));
                        Log.i(TAG, "onTextChanged: cur.equals(\"\\n\") " + ("\n".equals(cur)));
                        // Typing Enter at the end of "ab" gives s = "ab\n" with start 2, so start
                        // equals length - 1 and the default style is chosen. In "a\nb" with start
                        // 1, cur is "\n" but next is empty, so the size style is chosen.
                        if ((s.length() - 1 == start) || ("\n".equals(cur) && "\n".equals(next))) {
                            mNeedSetDefaultStyle = true;
                        } else {
                            mNeedSetSizetStyle = true;
                        }
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "onTextChanged: e = " + e.toString());
            }
        }

    }

    @Override
    public void afterTextChanged(Editable etTitle) {
        Log.i(TAG, "afterTextChanged: mNeedSetStyle = " + mNeedSetStyle + ", mNeedSetDefaultStyle = " + mNeedSetDefaultStyle + ", mNeedSetSizetStyle = " + mNeedSetSizetStyle + ", etTitle " + etTitle.toString());
        try {
            // The listener sees every change before any styling callback runs.
            if (mOnRichTextWatcherListener != null) {
                mOnRichTextWatcherListener.afterTextChanged(etTitle);
            }
            // The checks are ordered: a deleted line break wins over an inserted one, and the
            // plain-text case runs only when none of the line-break flags is set.
            if (mNeedSetStyle) {
                mNeedSetStyle = false;
                if (mOnRichTextWatcherListener != null) {
                    mOnRichTextWatcherListener.setStyle();
                }
            } else if (mNeedSetDefaultStyle) {
                mNeedSetDefaultStyle = false;
                if (mOnRichTextWatcherListener != null) {
                    mOnRichTextWatcherListener.defaultFontStyle();
                }
            } else if (mNeedSetSizetStyle) {
                mNeedSetSizetStyle = false;
                if (mOnRichTextWatcherListener != null) {
                    mOnRichTextWatcherListener.defaultSizeFontStyle();
                }
            } else if (!isDel) {
                // 新加的文字
                if (isAdd) {
                    if (mOnRichTextWatcherListener != null) {
                        // The plain-text callback fires only when the edit added text and removed
                        // none.
                        mOnRichTextWatcherListener.setStyle(100);
                    }
                }
            }
            // Clearing both flags here means the next edit starts with no leftover state.
            isDel = false;
            isAdd = false;
        } catch (Exception e) {
            Log.e(TAG, "afterTextChanged: e = " + e.toString());
        }
    }

    /**
     * afterTextChanged is called on every edit, and at most one of the other four callbacks
     * follows it.
     */
    public interface OnRichTextWatcherListener {

        void afterTextChanged(Editable etTitle);

        void setStyle(int flag);

        void setStyle();

        void defaultFontStyle();

        void defaultSizeFontStyle();

    }

}

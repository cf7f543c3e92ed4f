/*
 * A ClearableEditText that watches its own text and undoes changes that bring emoji in.
 * beforeTextChanged snapshots the text and cursor. onTextChanged checks multi-character insertions
 * and, if the resulting text contains emoji, restores the snapshot and cursor. The restoringText
 * flag covers the nested callbacks that this restoring setText triggers.
 */
package im.yixin.b.qiye.common.ui.views.widget;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import im.yixin.b.qiye.common.util.EmojiCheckUtil;

/**
 * 输入框支持逐字监控，不允许emoji表情
 */
public class NoEmojiClearableEditText extends ClearableEditText implements TextWatcher {

    private int editStart;
    private String lastText;
    private Context context;

    public boolean ignoreChanges = false;

    private boolean restoringText;

    public NoEmojiClearableEditText(Context context) {
        super(context);
        this.context = context;
        this.addTextChangedListener(this);
    }

    public NoEmojiClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.addTextChangedListener(this);
    }

    public NoEmojiClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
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
        // ignoreChanges skips the check, while beforeTextChanged still keeps taking snapshots.
        if (ignoreChanges) return;
        if (!restoringText) {
            try {
                // Only insertions of two or more characters are checked, and the whole text is
                // tested, not just the inserted part.
                if (count >= 2) {// 粘贴
                    s.subSequence(start, start + count);
                    if (EmojiCheckUtil.containsEmoji(s.toString())) {
                        restoringText = true;
                        // The nested callbacks see restoringText: beforeTextChanged keeps the old
                        // snapshot, and the else branch below clears the flag.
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
}

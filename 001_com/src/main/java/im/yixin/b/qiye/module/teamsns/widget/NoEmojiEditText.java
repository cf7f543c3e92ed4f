/*
 * Rejects typed or pasted text that holds characters outside the allowed ranges, then restores the
 * earlier text and shows a toast. A TextWatcher snapshots the text before each change and checks
 * only the inserted slice after it. The resetText flag carries across those callbacks, so the
 * restore itself is neither snapshotted nor checked.
 */
package im.yixin.b.qiye.module.teamsns.widget;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import im.yixin.b.qiye.common.util.toast.ToastUtil;

public class NoEmojiEditText extends EditText {
    private Context mContext;
    /**
     * True between a rejection and the callbacks that the restoring setText fires; it is cleared
     * in the next onTextChanged.
     */
    private boolean resetText;
    /**
     * Text as it stood before the latest accepted change; this is written back on rejection.
     */
    private String inputAfterText;

    public NoEmojiEditText(Context context) {
        super(context);
        mContext = context;
        initEditText();
    }

    public NoEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initEditText();
    }

    public NoEmojiEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initEditText();
    }

    private void initEditText() {
        addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (!resetText) {
                        // Deletions have a count of 0, so only insertions are checked.
                        if (count > 0) {
                            // start is where the change begins, so this slice is the text just
                            // inserted, count characters long.
                            CharSequence input = s.subSequence(start, start + count);
                            if (containsEmoji(input.toString())) {
                                // Set before setText because setText runs this watcher again at
                                // once. The nested calls skip the snapshot and take the else
                                // branch, which clears the flag.
                                resetText = true;
                                showToast("不支持表情输入");
                                //是表情符号就将文本还原为输入表情符号之前的内容
                                setText(inputAfterText);
                                CharSequence text = getText();
                                //将光标移到文本末尾
                                if (text instanceof Spannable) {
                                    Spannable spanText = (Spannable) text;
                                    Selection.setSelection(spanText, text.length());
                                }
                            }
                        }
                    } else {
                        // Reached in the callback fired by the restoring setText, so the next real
                        // edit is checked again.
                        resetText = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                if (!resetText) {
                    //这里用s.toString()而不直接用s是因为如果用s，
                    //那么，inputAfterText和s在内存中指向的是同一个地址，改变了一个，另一个呢也会随之改变的；
                    inputAfterText = s.toString();
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * 匹配表情
     */
    public static boolean containsEmoji(String source) {
        // Scans UTF-16 code units. A character outside the Basic Multilingual Plane arrives as two
        // surrogate halves, which fail the range check, so for example "a" followed by one such
        // character returns true at the first half.
        int len = source.length();
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            //不能匹配的字符或笑脸符号都视为Emoji表情
            if (!isEmojiCharacter(codePoint) || codePoint == '\u263a') {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否是Emoji
     *
     * @param codePoint 比较的单个字符
     * @return
     */
    private static boolean isEmojiCharacter(char codePoint) {
        // Returns true for the allowed units: NUL, tab, newline, carriage return, 0x20–0xD7FF and
        // 0xE000–0xFFFD. Other control characters and surrogates return false.
        return (codePoint == 0x0) || (codePoint == 0x9) || (codePoint == 0xA) ||
                (codePoint == 0xD) || ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) || ((codePoint >= 0x10000)
                && (codePoint <= 0x10FFFF));
    }

    private void showToast(String content) {
        ToastUtil.showToast(mContext, content);
    }
}

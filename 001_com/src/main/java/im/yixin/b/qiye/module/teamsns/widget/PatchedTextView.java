/*
 * Catches IndexOutOfBoundsException during measuring, gravity changes and setText, then replaces
 * the content with its plain string, which drops spans, and retries the call.
 */
package im.yixin.b.qiye.module.teamsns.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 捕获span处理时抛出的IndexOutOfBoundsException，改用纯文本重试
 */
public class PatchedTextView extends TextView {
    public PatchedTextView(Context context) {
        super(context);
    }

    public PatchedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PatchedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } catch (IndexOutOfBoundsException e) {
            // 重置为纯文本后重新测量
            setText(getText().toString());
            // The retry runs after the plain text is set, and a second exception here is not
            // caught.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void setGravity(int gravity) {
        try {
            super.setGravity(gravity);
        } catch (IndexOutOfBoundsException e) {
            setText(getText().toString());
            super.setGravity(gravity);
        }
    }

    /**
     * setText(String) comes back into this override with a plain string, so the retry passes
     * through the same try block.
     */
    @Override
    public void setText(CharSequence text, BufferType type) {
        try {
            super.setText(text, type);
        } catch (IndexOutOfBoundsException e) {
            // 设置带span的文本出错时，改为设置纯文本
            setText(text.toString());
        }
    }
}

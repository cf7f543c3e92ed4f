/*
 * Guards three TextView entry points against IndexOutOfBoundsException. When one is thrown, the
 * text is replaced by its plain String form, dropping any spans, and the call is retried. For
 * onMeasure and setGravity, a second failure propagates.
 */
package im.yixin.b.qiye.common.ui.views.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class PatchedTextView extends TextView {

    public PatchedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PatchedTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try { // 出现IndexOutOfBoundsException时以纯文本重设后重试
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } catch (IndexOutOfBoundsException e) {
            // toString keeps only the characters, so the retry measures text without spans.
            this.setText(this.getText().toString());
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void setGravity(int gravity) {
        try { // 出现IndexOutOfBoundsException时以纯文本重设后重试
            super.setGravity(gravity);
        } catch (IndexOutOfBoundsException e) {
            this.setText(this.getText().toString());
            super.setGravity(gravity);
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        try { // 出现IndexOutOfBoundsException时改用纯文本
            super.setText(text, type);
        } catch (IndexOutOfBoundsException e) {
            // Re-enters this override through setText(CharSequence) with a plain String.
            this.setText(text.toString());
        }
    }
}

/*
 * A TextView that lets the normal touch handling run, then claims the event only when a
 * ClickableSpan overlaps the current selection range, so other touches fall through.
 */
package im.yixin.b.qiye.common.ui.views.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 只有当前选区内存在ClickableSpan时才消费触摸事件
 */
public class AutoLinkTextView extends TextView {

    public AutoLinkTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AutoLinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        SpannableString link = new SpannableString(getText());
        ClickableSpan[] spans = link.getSpans(getSelectionStart(), getSelectionEnd(), ClickableSpan.class);
        // Returning false hands the gesture back to the parent view.
        return spans.length != 0;
    }
}

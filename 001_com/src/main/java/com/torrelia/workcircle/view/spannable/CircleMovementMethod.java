package com.torrelia.workcircle.view.spannable;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.BaseMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Movement method of a comment line: a touch on a clickable span highlights it in
 * clickableSpanBgColor and clicks it; isPassToTv tells the line's own click handler whether the
 * touch missed every span (true) so the line itself should act.
 */
public class CircleMovementMethod extends BaseMovementMethod {

    private final int textViewBgColor;
    private final int clickableSpanBgColor;
    private BackgroundColorSpan bgSpan;
    private ClickableSpan[] clickLinks;
    private boolean isPassToTv = true;

    public CircleMovementMethod(int clickableSpanBgColor, int textViewBgColor) {
        this.clickableSpanBgColor = clickableSpanBgColor;
        this.textViewBgColor = textViewBgColor;
    }

    public boolean isPassToTv() {
        return isPassToTv;
    }

    public void setPassToTv(boolean isPassToTv) {
        this.isPassToTv = isPassToTv;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            Layout layout = widget.getLayout();
            if (layout == null) {
                isPassToTv = true;
                return false;
            }
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);
            clickLinks = buffer.getSpans(off, off, ClickableSpan.class);
            if (clickLinks.length > 0) {
                isPassToTv = false;
                Selection.setSelection(buffer, buffer.getSpanStart(clickLinks[0]), buffer.getSpanEnd(clickLinks[0]));
                bgSpan = new BackgroundColorSpan(clickableSpanBgColor);
                buffer.setSpan(bgSpan, buffer.getSpanStart(clickLinks[0]), buffer.getSpanEnd(clickLinks[0]), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                isPassToTv = true;
                widget.setBackgroundColor(textViewBgColor);
            }
        } else if (action == MotionEvent.ACTION_UP) {
            if (clickLinks != null && clickLinks.length > 0) {
                clickLinks[0].onClick(widget);
                if (bgSpan != null) {
                    buffer.removeSpan(bgSpan);
                }
            }
            Selection.removeSelection(buffer);
            widget.setBackgroundResource(android.R.color.transparent);
        } else if (action == MotionEvent.ACTION_CANCEL) {
            if (bgSpan != null) {
                buffer.removeSpan(bgSpan);
            }
            Selection.removeSelection(buffer);
            widget.setBackgroundResource(android.R.color.transparent);
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}

/*
 * Handles taps on ClickableSpans so a link fires only when the finger lifts within 500 ms of
 * pressing on it. On a down over a link it selects the span's text and records the time; on an up
 * over a link it clicks the first span found if the press was short enough, and consumes both
 * events. Downs and ups off any link clear the selection, and those, like every other action, fall
 * through to LinkMovementMethod.
 */
package com.sysarix.kuasheng.common.ui.utils;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class LinkMovementClickMethod extends LinkMovementMethod {

    private static LinkMovementClickMethod sInstance;
    private long lastClickTime = 0;
    private static final long CLICK_DELAY = 500;

    @Override
    public boolean onTouchEvent(TextView widget, Spannable spannable, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP ||
                action == MotionEvent.ACTION_DOWN) {
            // Turns view coordinates into layout coordinates by removing padding and adding
            // scroll, e.g. x 120 with left padding 20 and scrollX 0 gives 100.
            int x = (int) event.getX();
            int y = (int) event.getY();
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();
            x += widget.getScrollX();
            y += widget.getScrollY();
            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);
            ClickableSpan[] links = spannable.getSpans(off, off, ClickableSpan.class);
            if (links.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    // 按下到抬起的间隔小于 CLICK_DELAY 才触发点击
                    if (System.currentTimeMillis() - lastClickTime < CLICK_DELAY) {
                        links[0].onClick(widget);
                    }
                } else if (action == MotionEvent.ACTION_DOWN) {
                    Selection.setSelection(spannable,
                            spannable.getSpanStart(links[0]),
                            spannable.getSpanEnd(links[0]));
                    lastClickTime = System.currentTimeMillis();
                }
                // Returning true keeps LinkMovementMethod from also handling a touch that landed
                // on a link.
                return true;
            } else {
                Selection.removeSelection(spannable);
            }
        }
        return super.onTouchEvent(widget, spannable, event);
    }

    public static LinkMovementClickMethod getInstance() {
        if (sInstance == null)
            sInstance = new LinkMovementClickMethod();

        return sInstance;
    }
}

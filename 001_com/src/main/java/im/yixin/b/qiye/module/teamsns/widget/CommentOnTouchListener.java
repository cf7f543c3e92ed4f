/*
 * Touch handling for a TextView whose text holds clickable spans, such as comment lines and
 * nickname spans. Each event is mapped to a span: first the one under the finger, otherwise a
 * CommentSpan at the start of the touched line. The span is highlighted with a background span
 * while pressed, and onClick is fired on release. For CommentSpans, a delayed runnable fires
 * onLongClick after the long-press timeout. Once that has fired, the rest of the gesture is
 * swallowed until up or cancel. The fields hold the touch origin, the pending comment span, the
 * active highlight and the long-click flag, carried between calls.
 */
package im.yixin.b.qiye.module.teamsns.widget;

import android.os.Handler;
import android.support.v4.view.ViewConfigurationCompat;
import android.text.Layout;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import im.yixin.b.qiye.common.util.ui.ColorUtil;
import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.module.teamsns.util.TeamSnsNickSpan;

public class CommentOnTouchListener implements View.OnTouchListener {

    private final Handler handler = new Handler();

    private CommentSpan commentSpan;

    private float startX;
    private float startY;

    private BackgroundColorSpan pressedSpan;

    private boolean isLongClicked = false;

    final ViewConfiguration configuration = ViewConfiguration.get(AccountHelper.getContext());
    /**
     * Half the scaled paging slop, used both to cancel the highlight and to cancel the pending
     * long press when the finger moves.
     */
    int moveDistance = ViewConfigurationCompat.getScaledPagingTouchSlop(configuration) / 2;

    private Runnable mLongPressed = new Runnable() { // 触发长按操作
        @Override
        public void run() {
            if (commentSpan != null) {
                isLongClicked = true;
                commentSpan.onLongClick();
            }
        }
    };


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Invalidates on every event so that highlight spans added or removed below are redrawn.
        v.invalidate();
        if (!(v instanceof TextView)) {
            return false;
        }
        int action = event.getAction();
        TextView tv = (TextView) v;
        // After a long press has fired, every following event is consumed and no click is sent;
        // only up or cancel clears the flag and the highlight.
        if (isLongClicked) {
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                isLongClicked = false;
                setSpanPressed(tv, null, false);
            }
            return true;
        }
        ClickableSpan span = clickableSpanOfEvent(tv, event);
        if (span == null) {
            span = commentSpanOfEvent(tv, event);
        }

        // Runs even when no span was found, so a pending long press is cancelled as soon as the
        // finger leaves every span.
        processLongClick(tv, event, span); // 多角度检验对long 事件的处理
        if (span == null) {
            return false;
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (action == MotionEvent.ACTION_UP) {
                span.onClick(tv);
            }
            setSpanPressed(tv, span, false);
        } else if (action == MotionEvent.ACTION_DOWN) {
            startX = event.getRawX();
            startY = event.getRawY();
            setSpanPressed(tv, span, true);
        } else if (action == MotionEvent.ACTION_MOVE) {
            float disX = event.getRawX() - startX;
            float disY = event.getRawY() - startY;
            // Moving past the slop only removes the highlight; the span still receives onClick on
            // a later ACTION_UP.
            if (Math.abs(disX) > moveDistance || Math.abs(disY) > moveDistance) {
                setSpanPressed(tv, span, false);
            }
        }

        return true;
    }

    private void processLongClick(TextView tv, MotionEvent event, ClickableSpan span) {
        int action = event.getAction();
        // On down, only a CommentSpan arms the delayed long press; any other span, or none, clears
        // commentSpan so the runnable does nothing.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (!(span instanceof CommentSpan)) {
                commentSpan = null;
                return;
            }
            commentSpan = (CommentSpan) span;
            handler.postDelayed(mLongPressed, ViewConfiguration.getLongPressTimeout());//如果手指没有移动，再按下一定时长后，触发长按事件
            return;
        } else if (action == MotionEvent.ACTION_MOVE) {
            float disX = event.getRawX() - startX;
            float disY = event.getRawY() - startY;
            // Small moves keep the long press pending. Larger moves, and every other action such
            // as up or cancel, fall through and cancel it. The comment's highlight is cleared as
            // well.
            if (Math.abs(disX) < moveDistance && Math.abs(disY) < moveDistance) {
                return;
            }
        }

        handler.removeCallbacks(mLongPressed);
        setSpanPressed(tv, commentSpan, false);
    }

    private ClickableSpan clickableSpanOfEvent(TextView tv, MotionEvent event) {
        if (tv == null) {
            return null;
        }
        if (Spannable.class.isInstance(tv.getText())) {
            Spannable buffer = (Spannable) tv.getText();
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Converts view coordinates to text coordinates by removing padding and adding scroll,
            // then to a character offset on the touched line.
            x -= tv.getTotalPaddingLeft();
            y -= tv.getTotalPaddingTop();

            x += tv.getScrollX();
            y += tv.getScrollY();

            Layout layout = tv.getLayout();
            int line = layout.getLineForVertical(y);
            x = layout.getOffsetForHorizontal(line, x);

            ClickableSpan[] spans = buffer.getSpans(x, x, ClickableSpan.class);

            if (spans.length == 0) {
                return null;
            }

            // The layout returns the last offset for touches right of a line's end, so an offset
            // at or past the text length is treated as no hit.
            if (x >= tv.length()) {
                return null;
            }

            for (ClickableSpan span : spans) {
                if (spans.length >= 2 && span instanceof TeamSnsNickSpan) {
                    // 称呼 和 评论专用 点击有冲突，优先称呼点击事件
                    return span;
                }
            }

            // With only one span, or no TeamSnsNickSpan among several, the first span reported by
            // getSpans wins.
            return spans[0];
        }
        return null;
    }

    private CommentSpan commentSpanOfEvent(TextView tv, MotionEvent event) {
        if (tv == null) {
            return null;
        }
        if (Spannable.class.isInstance(tv.getText())) {
            Spannable buffer = (Spannable) tv.getText();
            int x = 0;
            int y = (int) event.getY();

            y -= tv.getTotalPaddingTop();
            y += tv.getScrollY();

            Layout layout = tv.getLayout();
            int line = layout.getLineForVertical(y);
            // The horizontal position is ignored. The offset is the start of the touched line, so
            // tapping blank space after a short comment line still selects the CommentSpan
            // covering that line.
            x = layout.getLineStart(line);

            ClickableSpan[] spans = buffer.getSpans(x, x, ClickableSpan.class);

            for (ClickableSpan span : spans) {
                if (span instanceof CommentSpan) {
                    return (CommentSpan) span;
                }
            }
        }
        return null;
    }

    private void setSpanPressed(TextView tv, ClickableSpan span, boolean pressed) {
        CharSequence text = tv.getText();
        if (!(text instanceof Spannable)) {
            return;
        }
        Spannable buffer = (Spannable) text;
        // The span argument is only read when pressing. Un-pressing always removes the single
        // stored pressedSpan, which is why callers may pass null.
        if (pressed) {
            int start = buffer.getSpanStart(span);
            int end = buffer.getSpanEnd(span);
            BackgroundColorSpan[] bgs = buffer.getSpans(start, end, BackgroundColorSpan.class);
            // An existing background span in the range is left alone and no new highlight is
            // added, so pressedSpan stays as it was.
            if (bgs == null || bgs.length == 0) {
                int pressedColor = ColorUtil.getPressedColor(tv.getContext());
                pressedSpan = new BackgroundColorSpan(pressedColor);
                buffer.setSpan(pressedSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } else {
            buffer.removeSpan(pressedSpan);
            pressedSpan = null;
        }
    }

}

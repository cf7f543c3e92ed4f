/*
 * A round badge view that draws a positive count as white text centred on a filled circle, and
 * passes drag and click handling to a RedPointDragHelper built once inflation finishes. Start,
 * move and click callbacks are copied onto the helper at that moment. Cancel and end are wrapped
 * so the badge is made visible again before the caller's runnable runs. When the view is created
 * in code rather than inflated, the framework does not call onFinishInflate, so dragHelper stays
 * null and every helper call below is skipped.
 */
package com.torrelia.im.module.widget.redpoint;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.torrelia.im.R;
import com.sysarix.lib.util.LogUtil;

public class DragLittleRed extends View {

    /**
     * Public fill colour for the circle; it is read on every draw, so a change shows after the
     * next invalidate.
     */
    public int badgeColor = getResources().getColor(R.color.bg_red_point_color);
    float textSize;
    int count = 0;
    private Paint paint;
    private RedPointDragHelper dragHelper;
    private Runnable dragStartAction;
    private Runnable dragMoveAction;
    private Runnable dragEndAction;
    private Runnable dragCancelAction;
    private Runnable clickAction;

    public DragLittleRed(Context context) {
        super(context);
        initPaint();
    }

    public DragLittleRed(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public DragLittleRed(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Reuses an existing helper so a second call only rewires callbacks instead of creating a
        // new one.
        if (dragHelper == null) {
            dragHelper = new RedPointDragHelper(getContext(), this);
        }
        dragHelper.onDragStart = dragStartAction;
        // This wrapper reads dragCancelAction when it runs, not when it is built, so the value
        // current at cancel time is used.
        dragHelper.onCancel = new Runnable() {
            @Override
            public final void run() {
                DragLittleRed.this.setVisibility(View.VISIBLE);
                if (dragCancelAction != null) {
                    dragCancelAction.run();
                }
            }
        };
        dragHelper.onDragMove = dragMoveAction;
        // Like the cancel wrapper, this reads dragEndAction at run time, so setOnDismissRunnable
        // works even after inflation; start, move and click are copied now and need the setters or
        // a re-inflate to change.
        dragHelper.onDragEnd = new Runnable() {
            @Override
            public final void run() {
                setVisibility(View.VISIBLE);
                if (dragEndAction != null) {
                    dragEndAction.run();
                }
            }
        };
        dragHelper.onClick = clickAction;
    }

    /**
     * Stores the action and, if the helper already exists, forwards it too, so this works before
     * or after inflation.
     */
    public final void setClickAction(Runnable clickAction) {
        this.clickAction = clickAction;
        if (dragHelper != null) {
            dragHelper.onClick = clickAction;
        }
    }

    /**
     * Only the field is set; the onDragEnd wrapper picks it up when the drag ends.
     */
    public final void setOnDismissRunnable(Runnable dismissAction) {
        this.dragEndAction = dismissAction;
    }

    /**
     * Null or empty text clears the count to 0, which hides the badge. Text that is not an integer
     * is logged and the old count stays; for example "12" becomes setCount(12), while "12a"
     * changes nothing.
     */
    public final void setCount(CharSequence text) {
        if (!TextUtils.isEmpty(text)) {
            try {
                setCount(Integer.parseInt(text.toString()));
            } catch (NumberFormatException e) {
                LogUtil.log(e);
            }
        } else {
            count = 0;
            invalidate();
        }
    }

    /**
     * Any int is accepted; zero or negative values draw nothing because onDraw tests count > 0.
     */
    public final void setCount(int count) {
        this.count = count;
        invalidate();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Lets the helper update its state before each draw.
        if (dragHelper != null) {
            dragHelper.syncState();
        }
        if (count > 0) {
            int centerX = getWidth() / 2;
            int centerY = getHeight() / 2;
            paint.setColor(badgeColor);
            // The radius is half the width, so the circle fills a square view; a 40x40 view gives
            // centre (20,20) and radius 20.
            canvas.drawCircle(centerX, centerY, centerX, paint);
            String str;
            // From 99 upward the label is "99+" in the smaller w27 size, so 99 itself also shows
            // as "99+".
            if (count >= 99) {
                str = "99+";
                textSize = getResources().getDimension(R.dimen.w27);
            } else {
                str = "" + count;
                textSize = getResources().getDimension(R.dimen.w30);

            }
            paint.setTextSize(textSize);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(Color.WHITE);
            final Rect bounds = new Rect(0, 0, getWidth(), getHeight());
            Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
            // Places the baseline so the text box is centred vertically: with height 40, font top
            // -30 and bottom 8, y = (40 + 0 - 8 + 30) / 2 = 31.
            int y = (bounds.bottom + bounds.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(str, bounds.centerX(), y, paint);
        }
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, @Nullable Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }

    @Override
    public void destroyDrawingCache() {
        // Syncs the helper before the cache is released, just as onDraw does.
        if (dragHelper != null) {
            dragHelper.syncState();
        }
        super.destroyDrawingCache();
    }
}

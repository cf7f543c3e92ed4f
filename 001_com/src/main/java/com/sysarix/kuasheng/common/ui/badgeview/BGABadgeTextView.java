package com.sysarix.kuasheng.common.ui.badgeview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import com.sysarix.kuasheng.common.ui.R;

/**
 * Unread badge: a count or a dot on a rounded background (badge_* attributes). When dragging is
 * on, pulling the badge farther than badge_dragExtra and letting go hides it and tells the
 * {@link BGADragDismissDelegate}; a shorter pull puts it back.
 */
public class BGABadgeTextView extends AppCompatTextView {
    private final int paddingLeft;
    private final int paddingTop;
    private final int paddingRight;
    private final int paddingBottom;
    private final int textBadgeMinSize;
    private final int pointBadgeSize;
    private final float dragDismissDistance;
    private boolean drag;
    private BGADragDismissDelegate dragDismissDelegate;
    private float downX;
    private float downY;

    public BGABadgeTextView(Context context) {
        this(context, null);
    }

    public BGABadgeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public BGABadgeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BGABadgeView);
        int bgColor = a.getColor(R.styleable.BGABadgeView_badge_bgColor, Color.RED);
        int textColor = a.getColor(R.styleable.BGABadgeView_badge_textColor, Color.WHITE);
        float textSize = a.getDimension(R.styleable.BGABadgeView_badge_textSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
        int borderWidth = a.getDimensionPixelSize(R.styleable.BGABadgeView_badge_borderWidth, 0);
        int borderColor = a.getColor(R.styleable.BGABadgeView_badge_borderColor, Color.WHITE);
        paddingLeft = a.getDimensionPixelSize(R.styleable.BGABadgeView_badge_padding_left, (int) (4 * density));
        paddingRight = a.getDimensionPixelSize(R.styleable.BGABadgeView_badge_padding_right, (int) (4 * density));
        paddingTop = a.getDimensionPixelSize(R.styleable.BGABadgeView_badge_padding_top, (int) (1 * density));
        paddingBottom = a.getDimensionPixelSize(R.styleable.BGABadgeView_badge_padding_bottom, (int) (1 * density));
        drag = a.getBoolean(R.styleable.BGABadgeView_badge_draggable, false);
        dragDismissDistance = a.getDimension(R.styleable.BGABadgeView_badge_dragExtra, 40 * density);
        a.recycle();

        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        background.setCornerRadius(1000 * density);
        background.setColor(bgColor);
        if (borderWidth > 0) {
            background.setStroke(borderWidth, borderColor);
        }
        setBackground(background);
        setTextColor(textColor);
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        setGravity(Gravity.CENTER);
        setIncludeFontPadding(false);
        setSingleLine(true);
        // One digit makes a circle: the text height plus the vertical padding on both axes.
        textBadgeMinSize = (int) (textSize + paddingTop + paddingBottom + 2 * density);
        pointBadgeSize = (int) (8 * density);
    }

    /** Shows the badge with this text, e.g. "5" or "99+". */
    public void showTextBadge(String badgeText) {
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        setMaxWidth(Integer.MAX_VALUE);
        setMaxHeight(Integer.MAX_VALUE);
        setMinWidth(textBadgeMinSize);
        setMinHeight(textBadgeMinSize);
        setText(badgeText);
        setVisibility(VISIBLE);
    }

    /** Shows the badge as a dot without text. */
    public void showCirclePointBadge() {
        setPadding(0, 0, 0, 0);
        setText("");
        setWidth(pointBadgeSize);
        setHeight(pointBadgeSize);
        setVisibility(VISIBLE);
    }

    public void hiddenBadge() {
        setVisibility(GONE);
    }

    public void setDrag(boolean drag) {
        this.drag = drag;
    }

    public void setDragDismissDelegate(BGADragDismissDelegate delegate) {
        this.dragDismissDelegate = delegate;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!drag || getVisibility() != VISIBLE) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                setTranslationX(event.getRawX() - downX);
                setTranslationY(event.getRawY() - downY);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean dismiss = event.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.hypot(getTranslationX(), getTranslationY()) > dragDismissDistance;
                setTranslationX(0);
                setTranslationY(0);
                getParent().requestDisallowInterceptTouchEvent(false);
                if (dismiss) {
                    hiddenBadge();
                    if (dragDismissDelegate != null) {
                        dragDismissDelegate.onDismiss(this);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}

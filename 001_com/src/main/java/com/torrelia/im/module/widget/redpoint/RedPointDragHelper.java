package com.torrelia.im.module.widget.redpoint;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Lets the user drag a red badge away: a tap runs onClick; a drag moves the badge with the
 * finger (onDragStart, then onDragMove); let go far enough away it is dismissed (onDragEnd),
 * otherwise it goes back (onCancel).
 */
public class RedPointDragHelper {
    public Runnable onDragStart;
    public Runnable onDragMove;
    public Runnable onDragEnd;
    public Runnable onCancel;
    public Runnable onClick;

    private final View view;
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean dragging;

    @SuppressLint("ClickableViewAccessibility")
    public RedPointDragHelper(Context context, View view) {
        this.view = view;
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return onTouchEvent(event);
            }
        });
    }

    private boolean onTouchEvent(MotionEvent event) {
        float dx = event.getRawX() - downX;
        float dy = event.getRawY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                    run(onDragStart);
                }
                if (dragging) {
                    view.setTranslationX(dx);
                    view.setTranslationY(dy);
                    run(onDragMove);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    run(onClick);
                    return true;
                }
                dragging = false;
                boolean away = Math.hypot(dx, dy) > 3 * Math.max(view.getWidth(), view.getHeight());
                view.setTranslationX(0);
                view.setTranslationY(0);
                if (away) {
                    view.setVisibility(View.INVISIBLE);
                    run(onDragEnd);
                } else {
                    run(onCancel);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    view.setTranslationX(0);
                    view.setTranslationY(0);
                    run(onCancel);
                }
                return true;
            default:
                return false;
        }
    }

    /** Puts the badge back in its place unless the user is dragging it. */
    public void syncState() {
        if (!dragging && (view.getTranslationX() != 0 || view.getTranslationY() != 0)) {
            view.setTranslationX(0);
            view.setTranslationY(0);
        }
    }

    private static void run(Runnable action) {
        if (action != null) {
            action.run();
        }
    }
}

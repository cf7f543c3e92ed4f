package com.sysarix.kuasheng.biz.calendar.ui.widget.wheelview;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.sysarix.kuasheng.biz.calendar.ui.widget.wheelview.adapter.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of items from a {@link WheelViewAdapter}: the current item sits in the middle
 * between two lines, with a few neighbours above and below. Dragging moves by whole items; a tap
 * on a neighbour selects it. A cyclic wheel wraps around at both ends.
 */
public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 5;

    private WheelViewAdapter viewAdapter;
    private int currentItem = 0;
    private boolean cyclic = false;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private final List<OnWheelClickedListener> clickingListeners = new ArrayList<>();

    private final float density;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private float downY;
    private int downItem;
    private boolean dragged;

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            invalidateWheel(false);
        }

        @Override
        public void onInvalidated() {
            invalidateWheel(true);
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.parseColor("#EBEDF5"));
        linePaint.setStrokeWidth(density);
    }

    private int itemHeight() {
        return (int) (40 * density);
    }

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        if (viewAdapter != null) {
            viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        viewAdapter = adapter;
        if (viewAdapter != null) {
            viewAdapter.registerDataSetObserver(dataObserver);
        }
        invalidateWheel(true);
    }

    public boolean isCyclic() {
        return cyclic;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidateWheel(false);
    }

    private int count() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    public void setCurrentItem(int index, boolean animated) {
        int count = count();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else {
                index = Math.max(0, Math.min(count - 1, index));
            }
        }
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener l : new ArrayList<>(changingListeners)) {
                l.onChanged(this, old, currentItem);
            }
            invalidate();
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        changingListeners.remove(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void removeScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.remove(listener);
    }

    public void addClickingListener(OnWheelClickedListener listener) {
        clickingListeners.add(listener);
    }

    public void removeClickingListener(OnWheelClickedListener listener) {
        clickingListeners.remove(listener);
    }

    /** Redraws the wheel; with clearCaches the current item is brought back into range. */
    public void invalidateWheel(boolean clearCaches) {
        if (clearCaches) {
            int count = count();
            if (count > 0 && currentItem >= count) {
                currentItem = count - 1;
            }
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (width == 0) {
            width = (int) (100 * density);
        }
        setMeasuredDimension(width, itemHeight() * VISIBLE_ITEMS);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = count();
        int h = itemHeight();
        int middle = VISIBLE_ITEMS / 2;
        canvas.drawLine(0, h * middle, getWidth(), h * middle, linePaint);
        canvas.drawLine(0, h * (middle + 1), getWidth(), h * (middle + 1), linePaint);
        for (int row = 0; row < VISIBLE_ITEMS; row++) {
            int index = currentItem + row - middle;
            if (cyclic && count > 0) {
                index = ((index % count) + count) % count;
            }
            if (index < 0 || index >= count) {
                continue;
            }
            View item = viewAdapter.getItem(index, null, null);
            if (!(item instanceof TextView)) {
                continue;
            }
            TextView tv = (TextView) item;
            textPaint.setTextSize(tv.getTextSize());
            textPaint.setColor(row == middle ? tv.getCurrentTextColor() : Color.parseColor("#B0B3BC"));
            float cy = h * row + h / 2f - (textPaint.ascent() + textPaint.descent()) / 2;
            canvas.drawText(String.valueOf(tv.getText()), getWidth() / 2f, cy, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || count() == 0) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downItem = currentItem;
                dragged = false;
                for (OnWheelScrollListener l : new ArrayList<>(scrollingListeners)) {
                    l.onScrollingStarted(this);
                }
                break;
            case MotionEvent.ACTION_MOVE: {
                int steps = Math.round((downY - event.getY()) / itemHeight());
                if (steps != 0) {
                    dragged = true;
                }
                setCurrentItem(downItem + steps);
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragged && event.getAction() == MotionEvent.ACTION_UP) {
                    int row = (int) (event.getY() / itemHeight());
                    int index = currentItem + row - VISIBLE_ITEMS / 2;
                    int count = count();
                    if (cyclic) {
                        index = ((index % count) + count) % count;
                    } else {
                        index = Math.max(0, Math.min(count - 1, index));
                    }
                    for (OnWheelClickedListener l : new ArrayList<>(clickingListeners)) {
                        l.onItemClicked(this, index);
                    }
                    setCurrentItem(index);
                    performClick();
                }
                for (OnWheelScrollListener l : new ArrayList<>(scrollingListeners)) {
                    l.onScrollingFinished(this);
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}

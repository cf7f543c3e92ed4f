/*
 * A vertical letter index bar for a ListView or RecyclerView whose adapter implements
 * SectionIndexer. Binding a list caches the adapter as the indexer, reads its sections into
 * letters and registers an observer that re-reads them and requests layout on data changes.
 * onMeasure sizes one row per letter, onDraw paints each letter centred in its row, and
 * onTouchEvent maps the touch y to a row, scrolls the bound list to that section and shows the
 * letter in an optional TextView until the finger lifts.
 */
package com.torrelia.workcircle.utils;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysarix.kuasheng.common.kit.log.KyLog;
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil;

/**
 * 字母索引侧边栏，可绑定ListView、RecyclerView列表
 */
public class SideBar extends View {

    private static final String TAG = "ContactsSideBar";
    private RecyclerView recyclerView;
    private ListView listView;
    /**
     * The bound adapter cast to SectionIndexer; it is set when a list is bound and looked up again
     * on touch if still null.
     */
    private SectionIndexer sectionIndexer;
    /**
     * Optional overlay that shows the touched letter; it is shown on down/move and hidden on
     * up/cancel.
     */
    private TextView textView;

    //字母缩放系数
    private float textSizeScale = 0.6f;

    /**
     * Cast from getSections(), so the adapter must return a Character[] or the cast throws
     * ClassCastException.
     */
    private Character[] letters;
    /**
     * Height of one letter row, set in onMeasure and used both to place letters in onDraw and to
     * turn a touch y into a row index.
     */
    private int drawHeight;
    /**
     * Half the view width; with centre-aligned text this x puts each letter in the middle of the
     * bar.
     */
    private int drawWidth;
    private Paint paint;
    //每个字母的最大高度
    private int maxDrawHight;

    public void bindTextView(TextView textView) {
        this.textView = textView;
    }

    /**
     * 绑定ListView
     */
    public void bindListView(final ListView listView) {
        // The field must be set before getSectionIndexer(), which reads it to find the adapter.
        this.listView = listView;
        sectionIndexer = getSectionIndexer();
        // Without requestLayout the old row height would be kept after the number of sections
        // changes.
        listView.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                letters = (Character[]) sectionIndexer.getSections();
                KyLog.it(TAG, "---onChanged---sideBar------" + letters);
                requestLayout();
            }
        });
        letters = (Character[]) sectionIndexer.getSections();
        KyLog.it(TAG, "---init---sideBar------" + letters);
    }

    /**
     * Only reports whether a ListView has been bound; it binds nothing.
     */
    public boolean bindListView() {
        return (this.listView) != null;
    }

    /**
     * 绑定RecyclerView
     */
    public void bindRecyclerView(final RecyclerView recyclerView) {
        // As with the ListView, the field is set first so getSectionIndexer() can find this
        // adapter.
        this.recyclerView = recyclerView;
        sectionIndexer = getSectionIndexer();
        recyclerView.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                letters = (Character[]) sectionIndexer.getSections();
                requestLayout();
            }
        });
        letters = (Character[]) sectionIndexer.getSections();
    }


    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Upper limit for one letter row, so a few letters in a tall view do not grow very large.
        maxDrawHight = KyDisplayUtil.dp2px(20f);
        paint = new Paint();
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAntiAlias(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        drawWidth = width / 2;
        int measuredHeight = 0;

        if (letters != null && letters.length > 0) {
            // Example: with height 1300 and 26 letters, 1300 / 26 = 50, so drawHeight is 50 if the
            // cap is larger, the text size is 30 and the measured height is 1300.
            drawHeight = Math.min(height / letters.length, maxDrawHight);
            paint.setTextSize(drawHeight * textSizeScale);
            // The bar's height shrinks to exactly its letter rows; with no letters it measures 0
            // high.
            measuredHeight = drawHeight * letters.length;
        }
        setMeasuredDimension(width, measuredHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (letters == null) {
            return;
        }
        for (int i = 0; i < letters.length; i++) {
            // The baseline sits 0.45 + 0.3 = 0.75 of the way down each row; with drawHeight 50,
            // row 2 is drawn at 100 + 37.5 = 137.5.
            float y = i * drawHeight + drawHeight * (0.45f + textSizeScale / 2);

            canvas.drawText(String.valueOf(letters[i]), drawWidth, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // The y is truncated to int before dividing; with drawHeight 50, y 130 gives row
                // 2. Rows beyond the ends are clamped to the first or last letter.
                int index = (int) event.getY() / drawHeight;
                if (index >= letters.length) {
                    index = letters.length - 1;
                } else if (index < 0) {
                    index = 0;
                }
                if (sectionIndexer == null) {
                    sectionIndexer = getSectionIndexer();
                }
                // The Character is unboxed and widened to int, so the adapter receives the
                // letter's char code (for example 65 for 'A') as the section argument.
                int position = sectionIndexer.getPositionForSection(letters[index]);
                if (textView != null) {
                    textView.setVisibility(VISIBLE);
                    textView.setText(String.valueOf(letters[index]));
                }
                // A result of -1 leaves the list where it is, but the overlay is still updated and
                // the event still consumed.
                if (position == -1) {
                    return true;
                }
                setSection(position);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Redraws the bar and hides the overlay once the touch ends.
                invalidate();
                if (textView != null) {
                    textView.setVisibility(GONE);
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * A bound ListView takes precedence; the result is null if no list is bound, and the cast
     * fails if the adapter does not implement SectionIndexer.
     */
    private SectionIndexer getSectionIndexer() {
        if (listView != null) {
            return (SectionIndexer) listView.getAdapter();
        }

        if (recyclerView != null) {
            return (SectionIndexer) recyclerView.getAdapter();
        }
        return null;
    }

    /**
     * For a RecyclerView only a LinearLayoutManager (or subclass) is scrolled; offset 0 puts the
     * section's first item at the top.
     */
    private void setSection(int position) {
        if (listView != null) {
            listView.setSelection(position);
        }
        if (recyclerView != null) {
            if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                ((LinearLayoutManager) recyclerView.getLayoutManager())
                        .scrollToPositionWithOffset(position, 0);
            }
        }
    }
}

/*
 * Draws a vertical column of section letters taken from a list adapter's SectionIndexer and
 * scrolls the bound ListView or RecyclerView to the touched letter. Binding a list reads the
 * sections and registers an observer that rereads them and requests layout whenever the adapter
 * data changes. onMeasure sizes each row from the available height and the letter count, onDraw
 * centres each letter in its row, and onTouchEvent maps the touch y to a row, shows that letter in
 * an optional bound TextView and jumps the list there. Touch handling relies on the letters set by
 * binding and the row height set by measuring.
 */
package com.sysarix.android.app.site.widget.sidebar;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil;

public class SideBar extends View {
    private static final String TAG = "ContactsSideBar";
    private TextView textView;
    /**
     * Upper limit for one row's height in pixels, set by init from 20 dp.
     */
    private int maxDrawHight;
    private Character[] letters;
    private int drawHeight;
    private int drawWidth;
    private Paint paint;
    /**
     * Fraction of the row height used as the text size; onDraw also uses it to place each
     * baseline.
     */
    private float textSizeScale = 0.6F;
    private ListView listView;
    private RecyclerView recyclerView;
    private SectionIndexer sectionIndexer;

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void bindTextView(TextView textView) {
        this.textView = textView;
    }

    public void bindListView(ListView listView) {
        this.listView = listView;
        // Resolved after listView is assigned because getSectionIndexer checks listView; the
        // adapter must implement SectionIndexer and return a Character[] from getSections, or the
        // casts fail.
        sectionIndexer = getSectionIndexer();
        listView.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                letters = (Character[]) sectionIndexer.getSections();
                Log.i(TAG,"---onChanged---sideBar------"+letters);
                // A layout request, not just a redraw, because a different letter count changes
                // the measured height.
                requestLayout();
            }
        });
        letters = (Character[]) sectionIndexer.getSections();
        Log.i(TAG,"---init---sideBar------"+letters);
    }

    /**
     * Despite the name, this only reports whether a ListView has been bound.
     */
    public boolean bindListView() {
        return listView != null;
    }

    public void bindRecyclerView(RecyclerView recyclerView) {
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

    private void init() {
        maxDrawHight = KyDisplayUtil.dp2px(20.0F);
        paint = new Paint();
        //字体颜色
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        int viewHeight = MeasureSpec.getSize(heightMeasureSpec);

        // Letters are drawn at half the width because the paint centres text on its x coordinate.
        drawWidth = viewWidth / 2;
        int drawTotalHeight;
        if (letters != null && letters.length > 0) {
            // Example: 600 px of height and 26 letters give 600 / 26 = 23 px rows if that is under
            // the cap, so the text size is 13.8 and the total height is 598.
            drawHeight = Math.min(viewHeight / letters.length, maxDrawHight);
            paint.setTextSize(drawHeight * textSizeScale);
            drawTotalHeight = drawHeight * letters.length;
        } else {
            drawTotalHeight = 0;
        }
        // The view takes only the rows' height, so with no letters it measures zero tall.
        setMeasuredDimension(viewWidth, drawTotalHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (letters != null) {
            for (int i = 0; i < letters.length; i++) {
                // The baseline sits 0.75 of a row below the row's top; with 20 px rows, row 1
                // draws at 20 + 15 = 35.
                float y = drawHeight * i + (drawHeight * (0.5f * textSizeScale + 0.45f));
                canvas.drawText(String.valueOf(letters[i]), drawWidth, y, paint);
            }
        }

    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // No break, so the press falls through and selects a letter just as a move does.
                setBackgroundColor(Color.parseColor("#44000000"));
            case MotionEvent.ACTION_MOVE:
                // Example: y = 45 with 20 px rows gives row 2; rows outside the range are clamped
                // to the first or last letter.
                int index = (int) event.getY() / drawHeight;
                if (index >= letters.length) {
                    //手指滑动到最底部的字母
                    index = letters.length - 1;
                } else if (index < 0) {
                    //手指滑动到最顶部的字母
                    index = 0;
                }
                if (sectionIndexer == null) {
                    sectionIndexer = getSectionIndexer();
                }
                // The Character is unboxed and widened, so the indexer receives the letter's char
                // code (65 for 'A'), not the row index.
                int position = sectionIndexer.getPositionForSection(letters[index]);
                if (textView != null) {
                    textView.setVisibility(VISIBLE);
                    textView.setText(String.valueOf(letters[index]));
                }
                // With no matching position, the list stays put but the letter preview stays
                // visible and the event is still consumed.
                if (position == -1) {
                    return true;
                }
                setSection(position);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Releasing or cancelling clears the press tint and hides the preview.
                setBackgroundResource(android.R.color.transparent);
                invalidate();
                if (textView != null) {
                    textView.setVisibility(GONE);
                }
                break;
        }
        return true;
    }

    private SectionIndexer getSectionIndexer() {
        if (listView != null) {
            return (SectionIndexer) listView.getAdapter();
        }
        if (recyclerView != null) {
            return (SectionIndexer) recyclerView.getAdapter();
        }
        return null;
    }

    private void setSection(int position) {
        if (listView != null) {
            listView.setSelection(position);
        }
        // Only a LinearLayoutManager is scrolled; offset 0 puts the target row at the top edge.
        if (recyclerView != null && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            layoutManager.scrollToPositionWithOffset(position, 0);
        }
    }
}

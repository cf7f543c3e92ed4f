/*
 * Lays out a grid at its full content height, so it can sit inside a scrolling parent without
 * scrolling itself, and can be told to swallow drag moves.
 */
package im.yixin.b.qiye.module.teamsns.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

/**
 * Layout moments pictures Gridview
 */
public class MyGridView extends GridView {

    public MyGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context) {
        super(context);
    }

    private boolean forbidScroll;

    public void onMeasure(int widthMeasureSpec,int heightMeasureSpec){

       // Integer.MAX_VALUE >> 2 is the largest size a measure spec can carry, so with AT_MOST the
       // grid measures tall enough to show every row.
       int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,MeasureSpec.AT_MOST);
       super.onMeasure(widthMeasureSpec,expandSpec);
    }

    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only moves are swallowed; down and up events still reach the grid, so taps and item
        // clicks keep working.
        if (ev.getAction() == MotionEvent.ACTION_MOVE && forbidScroll) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setForbidScroll(boolean forbidScroll) {
        this.forbidScroll = forbidScroll;
    }
}

/*
 * A ListView whose width is forced to its widest row plus horizontal padding, with the height spec
 * passed through unchanged. Each adapter row is built and measured unconstrained during onMeasure.
 * An adapter must therefore be set before the list is measured.
 */
package com.sysarix.kuasheng.common.ui.popupmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

public class PopupMenuListView extends ListView {

    public PopupMenuListView(Context context) {
        super(context);
    }

    public PopupMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PopupMenuListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Swaps the width spec for an EXACTLY spec equal to the widest row plus left and right
        // padding. For example, rows of 120 and 180 px with 8 px padding each side give 196 px.
        int expandSpec = MeasureSpec.makeMeasureSpec(meathureWidthByChilds()
                + getPaddingLeft() + getPaddingRight(), MeasureSpec.EXACTLY);
        super.onMeasure(expandSpec, heightMeasureSpec);
    }

    /**
     * Builds every row by reusing one view as convertView, and measures it with spec 0
     * (UNSPECIFIED, size 0) so it reports its natural width. Returns the largest width found, or 0
     * for an empty adapter.
     */
    public int meathureWidthByChilds() {
        View view = null;
        int maxWidth = 0;
        for (int i = 0; i < getAdapter().getCount(); i++) {
            view = getAdapter().getView(i, view, this);
            if (view == null) {
                continue;
            }
            // Gives the row layout params before measuring, since a row inflated with no parent
            // may have none.
            view.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
            view.measure(0, 0);
            if (view.getMeasuredWidth() > maxWidth) {
                maxWidth = view.getMeasuredWidth();
            }
        }
        return maxWidth;
    }

}

/*
 * Grid item decoration: items whose span size equals the full span count get negative 7 dp left
 * and right offsets, so they extend 7 dp beyond their normal bounds on each side, and all other
 * items get no horizontal offset. Span size comes from the GridLayoutManager's span lookup; any
 * other layout manager yields -1, which never equals the span count, so no offset is applied.
 */
package com.sysarix.kuasheng.workbench.ui.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil;

public class WorkGridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int spacingBottom;

    public WorkGridSpacingItemDecoration(int spanCount) {
        this.spanCount = spanCount;
        spacingBottom = KyDisplayUtil.dp2px(10f);
    }


    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);


    }

    /**
     * 占满整行的条目左右各向外扩展 7dp,其余条目不加间距
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int spanSize = getSpanSize(parent.getChildAdapterPosition(view), parent);
        if (spanSize != this.spanCount) {
            outRect.left = 0;
            outRect.right = 0;
            return;
        } else {
            // A negative offset widens the item beyond its slot instead of insetting it.
            outRect.left = -KyDisplayUtil.dp2px(7f);
            outRect.right = -KyDisplayUtil.dp2px(7f);
        }
    }


    private boolean isLastRow(RecyclerView parent, int pos, int spanCount,
                              int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // Rounds up to whole rows: 10 items with 4 spans give 3 rows, and position 8 falls in
            // row 8/4+1 = 3, the last one.
            int rowCount = childCount % spanCount != 0 ? childCount / spanCount + 1 : childCount / spanCount;
            return rowCount == pos / spanCount + 1;
        }
        return false;
    }

    private boolean isFirstRow(RecyclerView parent, int pos, int spanCount,
                               int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // True only for positions below spanCount, e.g. 0 to 3 with 4 spans.
            return pos / spanCount + 1 == 1;
        }
        return false;
    }

    private int getSpanSize(int pos, RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanSizeLookup()
                    .getSpanSize(pos);
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            return -1;
        }
        return -1;
    }
}

/*
 * A vertical LinearLayout that lays out a number of item views as rows of equal-weight cells.
 * Setting the item count first calls the subclass's layoutItems, which can set the row and column
 * counts through setNumRows and setNumColumns. Then configItems adds or removes row views to
 * match, and shows, hides and wires each cell. Row views are filled from createItemView and reset
 * through onItemViewReset. Click and long-click on visible cells reach the registered
 * OnItemClickListener with the cell's flat item index.
 */
package im.yixin.b.qiye.module.teamsns.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.sysarix.lib.util.DensityUtil;

public abstract class AbsGridLayout extends LinearLayout {

    public AbsGridLayout(Context context) {
        super(context);
        init();
    }

    public AbsGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public AbsGridLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private int numItems;
    private int numColumns;
    private int numRows;
    protected int spacing;
    /**
     * Fixed 50dp icon size, converted to pixels once when the class loads, for subclasses to use.
     */
    protected static final int iconWH = DensityUtil.dpToPx(50.0F);

    public int getNumItems() {
        return numItems;
    }

    /**
     * A negative count is clamped to 0. Nothing is rebuilt when the count is unchanged, so use the
     * two-argument overload to force a rebuild after other settings change.
     */
    public void setNumItems(int numItems) {
        if (numItems < 0) {
            numItems = 0;
        }
        if (numItems != this.numItems) {
            this.numItems = numItems;
            // layoutItems runs before configItems because configItems reads numRows and
            // numColumns, which the subclass can set here.
            layoutItems();
            configItems();
        }
    }

    /**
     * Only stores the value; the margins built in getLayoutParams pick it up when new cells are
     * created.
     */
    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    public void setNumItems(int numItems, boolean resetForce) {
        if (numItems < 0) {
            numItems = 0;
        }
        if (resetForce || numItems != this.numItems) {
            this.numItems = numItems;
            layoutItems();
            configItems();
        }
    }

    public int getNumColumns() {
        return numColumns;
    }

    protected void setNumColumns(int numColumns) {
        this.numColumns = numColumns;
    }

    public int getNumRows() {
        return numRows;
    }

    protected void setNumRows(int numRows) {
        this.numRows = numRows;
    }

    /**
     * Maps a flat index to its column, e.g. index 7 with 3 columns gives column 1; a column count
     * of 0 maps everything to 0.
     */
    public int getItemColumn(int groupPosition) {
        if (numColumns == 0) {
            return 0;
        }
        return groupPosition % numColumns;
    }

    /**
     * Same mapping for the row: index 7 with 3 columns gives row 2.
     */
    public int getItemRow(int groupPosition) {
        if (numColumns == 0) {
            return 0;
        }
        return groupPosition / numColumns;
    }

    /**
     * Returns null when the computed row has no view yet, e.g. before the first configItems or for
     * an index past the last row.
     */
    public View getItemView(int groupPosition) {
        View rowView = getChildAt(getItemRow(groupPosition));
        if (rowView != null) {
            return ((ViewGroup) rowView).getChildAt(getItemColumn(groupPosition));
        } else {
            return null;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int itemPosition);

        void onItemLongClick(View view, int itemPosition);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private void init() {
        setOrientation(VERTICAL);
    }

    protected abstract void layoutItems();

    protected abstract int getMaxNumItemsOfRow();

    protected abstract View createItemView();

    protected abstract void onItemViewReset(View view);

    /**
     * Rows are added or dropped until the child count equals getNumRows; when there are too many,
     * the surplus is removed from the top (index 0).
     */
    private void configItems() {
        int extraRow = getNumRows() - getChildCount();
        if (extraRow > 0) {
            while (extraRow-- > 0) {
                LinearLayout row;
                row = new LinearLayout(getContext());
                row.setOrientation(LinearLayout.HORIZONTAL);
                LayoutParams lp;
                // Height 0 with weight 1 splits the layout's height equally among rows.
                lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1);
                addView(row, lp);
                // Each new row gets getMaxNumItemsOfRow cells, even if fewer columns are currently
                // used; unused cells are hidden below.
                for (int i = 0; i < getMaxNumItemsOfRow(); i++) {
                    row.addView(createItemView(), getLayoutParams(i));
                }
            }
        } else if (extraRow < 0) {
            removeViews(0, -extraRow);
        }

        int numColumns = getNumColumns();
        int numItems = getNumItems();
        for (int rowIndex = 0; rowIndex < getChildCount(); rowIndex++) {
            LinearLayout row = (LinearLayout) getChildAt(rowIndex);
            // Weight sum equals numColumns, so each weight-1 cell takes 1/numColumns of the row
            // width and cells beyond the column count leave no gap.
            row.setWeightSum(numColumns);
            for (int columnIndex = 0; columnIndex < row.getChildCount(); columnIndex++) {
                View item = row.getChildAt(columnIndex);
                // Example: 3 columns, 5 items, 2 rows: row 1 holds indices 3 and 4 visible and
                // index 5 hidden.
                int itemIndex = rowIndex * numColumns + columnIndex;
                configItem(item, columnIndex < numColumns && itemIndex < numItems, itemIndex);
            }
        }
    }

    /**
     * Half the spacing goes on each side so neighbouring cells add up to the full spacing. With
     * spacing 10, the first column gets margins 0,5,5,5 and the others 5,5,5,5.
     */
    protected LayoutParams getLayoutParams(int position) {
        LayoutParams lp = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
        int spacing = this.spacing / 2;
        lp.setMargins(position == 0 ? 0 : spacing, spacing, spacing, spacing);
        return lp;
    }

    /**
     * Hidden cells use INVISIBLE rather than GONE so they still take their share of the row width.
     */
    private void configItem(View view, boolean visiable, final int index) {
        onItemViewReset(view);
        view.setVisibility(visiable ? VISIBLE : INVISIBLE);
        // Listeners are attached or cleared only if a listener was registered before this
        // configuration pass. Hidden cells get null listeners, so stale indices cannot fire.
        if (handleItemClick()) {
            view.setOnClickListener(visiable ? new OnClickListener() {
                @Override
                public void onClick(View v) {
                    AbsGridLayout.this.onItemClick(v, index);
                }
            } : null);
            view.setOnLongClickListener(visiable ? new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    AbsGridLayout.this.onItemLongClick(v, index);
                    // Returning true consumes the long press so a normal click does not follow it.
                    return true;
                }
            } : null);
        }
    }

    private boolean handleItemClick() {
        return onItemClickListener != null;
    }

    private void onItemClick(View v, int index) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(v, index);
        }
    }

    private void onItemLongClick(View v, int index) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemLongClick(v, index);
        }
    }
}

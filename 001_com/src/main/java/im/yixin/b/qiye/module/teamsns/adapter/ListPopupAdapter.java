/*
 * Feeds a list of menu items into a popup list and shows only each item's title. Each row is
 * inflated once from the submenu layout. Its icon and title views are then found through
 * holderGet, which caches them in a SparseArray kept as the row's tag. The row count is the list
 * size taken at construction.
 */
package im.yixin.b.qiye.module.teamsns.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import im.yixin.qiye.R;

import java.util.List;

public class ListPopupAdapter extends BaseAdapter {

    private List<MenuItem> mData;

    private LayoutInflater mInflater;

    /**
     * Captured once in the constructor, so items added to or removed from the list afterwards do
     * not change getCount.
     */
    private int size =0;
    
    public ListPopupAdapter(Context context, List<MenuItem> list) {
        mData = list;
        size = list.size();
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return size;
    }

    @Override
    public MenuItem getItem(int arg0) {
        return mData.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    /**
     *  每一行的内容在这里添加
     */
    @Override
    public View getView(int position, View contentView, ViewGroup arg2) {
        // A recycled row is reused as it is. Only a new row is inflated, with attachToRoot false
        // so that the list itself adds it to the parent.
        if(contentView == null)
            contentView = mInflater.inflate(R.layout.submenu_item, arg2, false);
        ImageView ivIcon = ListPopupAdapter.holderGet(contentView,R.id.popup_menu_icon);
        TextView tvTitle = ListPopupAdapter.holderGet(contentView,R.id.popup_menu_title);

        MenuItem item = getItem(position);

        ivIcon.setVisibility(View.GONE);//暂时没有显示icon
        tvTitle.setText(item.getTitle());

        return contentView;
    }

    /**
     * Finds a child view by id through a per-row cache, the SparseArray stored in the row's tag,
     * which is created on first use. A miss falls back to findViewById and stores the result, so
     * later calls for the same id skip the tree search. The row's tag must hold nothing else, or
     * the cast to SparseArray fails. The cast to T is unchecked, so a wrong view type fails where
     * the caller assigns it.
     */
    public static <T extends View> T holderGet(View contentView, int resId) {
        SparseArray<View> viewHolder = (SparseArray<View>) contentView.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<View>();
            contentView.setTag(viewHolder);
        }
        View childView = viewHolder.get(resId);
        if (childView == null) {
            childView = contentView.findViewById(resId);
            viewHolder.put(resId, childView);
        }
        return (T) childView;
    }
}

/*
 * A variant of the drop-down adapter whose rows also carry a divider and a per-item icon on the
 * left. getView reuses row views through a tagged ViewHolder, and fillValue styles each row by its
 * position. The last row drops its divider and gets a bottom-rounded background. The selected row,
 * kept in checkItemPosition, gets the accent color, its selected icon and a check mark.
 * setCheckItem and setList change the selection and call notifyDataSetChanged, so visible rows are
 * bound again.
 */
package com.sysarix.kuasheng.common.ui.dropdown;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sysarix.kuasheng.common.ui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉列表
 */
public class DropDownAdapter2 extends BaseAdapter {

    private List<DropDownItem> list = new ArrayList<>();
    private Context context;
    /**
     * 选中的position
     */
    private int checkItemPosition = 0;

    public DropDownAdapter2(Context context) {
        this.context = context;
    }

    public DropDownAdapter2(Context context, List<DropDownItem> list) {
        this.context = context;
        this.list = list;
    }

    public void setCheckItem(int checkItemPosition) {
        this.checkItemPosition = checkItemPosition;
        notifyDataSetChanged();
    }

    public List<DropDownItem> getList() {
        return list;
    }

    /**
     * Copies into the adapter's own list. When the adapter was built with the two-argument
     * constructor, that is the caller's list, changed in place.
     */
    public void setList(List<DropDownItem> list, int checkItemPosition) {
        this.list.clear();
        this.list.addAll(list);
        this.checkItemPosition = checkItemPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Always null; items are read through getList.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A reused row carries its ViewHolder as tag, so findViewById runs only when a row is
        // first inflated.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_drop_down2, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        fillValue(position, holder);
        return convertView;
    }

    private void fillValue(int position, ViewHolder holder) {
        // Example: with 4 items, position 3 is the last row. It hides the divider with INVISIBLE,
        // which keeps its space, and uses the bottom-rounded background. Other rows are reset to a
        // visible divider and white, since rows are reused.
        if (position >= getCount() - 1) {
            holder.mLine.setVisibility(View.INVISIBLE);
            holder.mRoot.setBackgroundResource(R.drawable.bg_white_radius12_bottom);
        } else {
            holder.mLine.setVisibility(View.VISIBLE);
            holder.mRoot.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        holder.mText.setText(list.get(position).getText());
        // At -1 no colors or icons are set, so a reused row keeps its old styling.
        if (checkItemPosition != -1) {
            if (checkItemPosition == position) {
                holder.mText.setTextColor(Color.parseColor("#5D55FF"));
                Drawable drawable;
                // An icon id of 0 or less means no left icon. The padding is then set to 0 so no
                // gap is left before the text.
                if (list.size() > position && list.get(position) != null && list.get(position).getIconSelect() > 0) {
                    drawable = context.getResources().getDrawable(list.get(position).getIconSelect());
                    holder.mText.setCompoundDrawablePadding(dp2px(8));
                } else {
                    holder.mText.setCompoundDrawablePadding(0);
                    drawable = null;
                }
                // The check mark on the right is shown on the selected row whether or not it has a
                // left icon.
                Drawable drawableRight = context.getResources().getDrawable(R.mipmap.ic_dropdown_selected);
                holder.mText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, drawableRight, null);
            } else {
                holder.mText.setTextColor(Color.parseColor("#1B2240"));
                Drawable drawable;
                if (list.size() > position && list.get(position) != null && list.get(position).getIconUnSelect() > 0) {
                    drawable = context.getResources().getDrawable(list.get(position).getIconUnSelect());
                    holder.mText.setCompoundDrawablePadding(dp2px(8));
                } else {
                    holder.mText.setCompoundDrawablePadding(0);
                    drawable = null;
                }
                // Unselected rows clear the right drawable, which removes a check mark left over
                // from reuse.
                holder.mText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }
        }
    }

    public int dp2px(float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 8 dp at density
        // 2.75 gives 22 + 0.5 = 22.5, which is cast to 22.
        return (int) (dpValue * scale + 0.5f);
    }

    static class ViewHolder {

        ViewGroup mRoot;
        TextView mText;
        View mLine;

        /**
         * layout_root is cast to ViewGroup, so that view in the row layout has to be a ViewGroup.
         */
        ViewHolder(View view) {
            mRoot = (ViewGroup) view.findViewById(R.id.layout_root);
            mText = (TextView) view.findViewById(R.id.text);
            mLine = view.findViewById(R.id.line);
        }
    }
}

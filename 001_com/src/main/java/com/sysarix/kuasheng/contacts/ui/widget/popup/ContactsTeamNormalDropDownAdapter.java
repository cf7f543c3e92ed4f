/*
 * Feeds a drop-down list of DropDownItem rows, each shown as one TextView holding the item's text.
 * One position is marked as checked: that row gets the accent text colour and a check icon on its
 * right, while every other row is reset to dark text with no icon. setCheckItem and setList change
 * the checked position and call notifyDataSetChanged, so the list calls getView again and
 * fillValue repaints each visible row. Inflated rows are reused through a ViewHolder kept as the
 * view's tag.
 */
package com.sysarix.kuasheng.contacts.ui.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sysarix.kuasheng.common.ui.dropdown.DropDownItem;
import com.sysarix.kuasheng.contacts.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据Adapter
 */
public class ContactsTeamNormalDropDownAdapter extends BaseAdapter {

    /**
     * Row data; the two-argument constructor keeps the caller's list itself, and setList then
     * clears and refills whichever list is held.
     */
    private List<DropDownItem> list;

    private Context context;

    /**
     * Position drawn as checked; 0 highlights the first row until changed, -1 checks none, and a
     * value outside the list matches no row.
     */
    private int checkItemPosition = 0;

    public ContactsTeamNormalDropDownAdapter(Context context) {
        this.list = new ArrayList<>();
        this.context = context;
    }

    public ContactsTeamNormalDropDownAdapter(Context context, List<DropDownItem> list) {
        this.list = new ArrayList<>();
        this.context = context;
        this.list = list;
    }

    public void setCheckItem(int position) {
        checkItemPosition = position;
        notifyDataSetChanged();
    }

    public List<DropDownItem> getList() {
        return list;
    }

    /**
     * Copies the new items into the held list rather than swapping the reference, then sets the
     * checked position, so a single notify repaints both.
     */
    public void setList(List<DropDownItem> list, int position) {
        this.list.clear();
        this.list.addAll(list);
        this.checkItemPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position, so row data has to be read through getList.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A reused row already carries its ViewHolder as a tag, so the TextView lookup runs only
        // once per inflated view.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_contacts_list_drop_down, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        fillValue(position, holder);
        return convertView;
    }

    private void fillValue(int position, ViewHolder holder) {
        holder.mText.setText(list.get(position).getText());
        // With -1 no row is checked, so every row is reset to the plain colour without a check
        // icon.
        if (checkItemPosition != -1) {
            if (checkItemPosition == position) {
                holder.mText.setTextColor(Color.parseColor("#5d55ff"));
                holder.mText.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.mipmap.icon_contacts_team_pop_selected), null);
            } else {
                holder.mText.setTextColor(Color.parseColor("#1a1a1a"));
                holder.mText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        } else {
            holder.mText.setTextColor(Color.parseColor("#1a1a1a"));
            holder.mText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    static class ViewHolder {
        TextView mText;

        ViewHolder(View view) {
            mText = view.findViewById(R.id.text);
        }
    }
}

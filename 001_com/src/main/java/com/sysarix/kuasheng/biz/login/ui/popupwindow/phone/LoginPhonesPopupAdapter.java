/*
 * Feeds the phone entries to the popup's list, one text row per item. Rows are inflated once and
 * reused through a view holder tag; each getView call then sets the row's background by position
 * and its text and selected state from the shared item list, so flag changes show after
 * notifyDataSetChanged.
 */
package com.sysarix.kuasheng.biz.login.ui.popupwindow.phone;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sysarix.kuasheng.biz.login.R;

import java.util.List;

public class LoginPhonesPopupAdapter extends BaseAdapter {
    private List<LoginPhonesPopupItem> list;
    private LayoutInflater inflater;
    private int width;
    private Context context;

    /**
     * Keeps the caller's list reference itself, so the popup and this adapter read and write the
     * same selection flags.
     */
    public LoginPhonesPopupAdapter(Context context, List<LoginPhonesPopupItem> list, int width) {
        this.list = list;
        this.context = context;
        this.width = width;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        // The position serves as the id, so an id names a row only while the list stays unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView title;
        if (convertView == null) {
            // The background is set for the current position on every call, so a recycled view
            // shows the right one after scrolling.
            convertView = inflater.inflate(R.layout.item_login_phones_popup_list, null);
            title = (TextView) convertView.findViewById(R.id.popup_menu_title);
            // The fixed width is applied only when a row is first inflated; a reused row keeps the
            // width it got then.
            if (width > 0)
                title.setWidth(width);
            ViewHolder holder = new ViewHolder();
            holder.title = title;
            convertView.setTag(holder);
        } else {
            ViewHolder holder = (ViewHolder) convertView.getTag();
            title = holder.title;
        }
        // First, last and middle rows get three different backgrounds; with a single item,
        // position 0 matches first, so it gets the first-row style.
        if (position == 0) {
            title.setBackgroundResource(R.drawable.bg_login_phones_popup_item1);
        } else if (position == getCount() - 1) {
            title.setBackgroundResource(R.drawable.bg_login_phones_popup_item3);
        } else {
            title.setBackgroundResource(R.drawable.bg_login_phones_popup_item2);
        }
        final LoginPhonesPopupItem item = list.get(position);
        title.setText(item.title);
        // Passes the item's flag into the view's selected state, which state-aware resources in
        // the row layout can react to.
        title.setSelected(item.selected);
        return convertView;
    }


    private static final class ViewHolder {
        public TextView title;
    }
}

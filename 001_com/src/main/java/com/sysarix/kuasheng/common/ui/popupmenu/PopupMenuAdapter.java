/*
 * Builds each popup menu row from a PopupMenuItem list, choosing the row layout and default text
 * colour by a PopupMenuConfig style code. Inflated rows cache their child views in a ViewHolder
 * stored as the view tag. Recycled rows come back through convertView, so every visual property is
 * set again on every call. This stops a recycled row from keeping the icon, colour, background or
 * badge of another item.
 */
package com.sysarix.kuasheng.common.ui.popupmenu;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysarix.kuasheng.common.ui.R;
import com.sysarix.kuasheng.common.ui.ext.ImageViewExtsKt;

import java.util.List;

public class PopupMenuAdapter extends BaseAdapter {

    private List<PopupMenuItem> list;
    private LayoutInflater inflater;
    private Context context;
    /**
     * A PopupMenuConfig code. It is fixed at construction and read in both switches of getView.
     */
    private int style;

    public PopupMenuAdapter(Context context, List<PopupMenuItem> list, int style) {
        this.list = list;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.style = style;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The list position doubles as the id, so ids follow order, not item identity.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ImageView icon;
        ImageView selected;
        TextView title;
        View redPoint;
        // A new row is inflated only when no recycled view is supplied. Otherwise the cached
        // children are read back from the tag.
        if (convertView == null) {
            int layoutId;
            switch (style) {

                case PopupMenuConfig.TYPE_BG_WHITE:
                    layoutId = R.layout.popup_menu_list_item2;
                    break;
                case PopupMenuConfig.TYPE_BG_WHITE_SMALL_TEXT:
                    layoutId = R.layout.popup_menu_list_item3;
                    break;
                case PopupMenuConfig.TYPE_BG_LEFT:
                    layoutId = R.layout.popup_menu_list_item4;
                    break;
                case PopupMenuConfig.TYPE_BG_WHITE_LOGIN:
                case PopupMenuConfig.TYPE_BG_BLACK:
                // TYPE_BG_WHITE_LOGIN, TYPE_BG_BLACK and any unknown code all share the default
                // layout.
                default:
                    layoutId = R.layout.popup_menu_list_item;
                    break;

            }
            // With a null parent, the row is inflated without parent layout params.
            convertView = inflater.inflate(layoutId, null);
            icon = (ImageView) convertView.findViewById(R.id.popup_menu_icon);
            selected = (ImageView) convertView.findViewById(R.id.selected);
            title = (TextView) convertView.findViewById(R.id.popup_menu_title);
            // findViewById returns null if the chosen layout has no red point view, which is why
            // redPoint is checked before use below.
            redPoint = convertView.findViewById(R.id.popup_red_point);

            ViewHolder holder = new ViewHolder();
            holder.icon = icon;
            holder.title = title;
            holder.selected = selected;
            holder.redPoint = redPoint;
            convertView.setTag(holder);

        } else {
            ViewHolder holder = (ViewHolder) convertView.getTag();
            icon = holder.icon;
            selected = holder.selected;
            title = holder.title;
            redPoint = holder.redPoint;
        }
        PopupMenuItem item = list.get(position);
        // An icon of 0 together with an empty URL means no icon, and the view is removed from the
        // layout. If a URL is present, it takes priority over the resource id, and the id is
        // passed along to loadUrl as well.
        if (item.icon == 0 && TextUtils.isEmpty(item.iconUrl)) {
            icon.setVisibility(View.GONE);
        } else {
            icon.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(item.iconUrl)) {
                icon.setImageResource(item.icon);
            } else {
                ImageViewExtsKt.loadUrl(icon, item.iconUrl, item.icon);

            }
        }
        int textColorRes;
        // A non-zero per-item colour overrides the style default. For example, style
        // TYPE_BG_WHITE_LOGIN (3) with textColorResId 0 falls to the default branch and gets white
        // text.
        if (item.textColorResId != 0) {
            textColorRes = item.textColorResId;

        } else {
            switch (style) {
                case PopupMenuConfig.TYPE_BG_WHITE:
                case PopupMenuConfig.TYPE_BG_WHITE_SMALL_TEXT:
                case PopupMenuConfig.TYPE_BG_LEFT:
                    textColorRes = R.color.color_03050D;
                    break;
                case PopupMenuConfig.TYPE_BG_BLACK:
                default:
                    textColorRes = R.color.white;
                    break;
            }
        }

        title.setTextColor(context.getResources().getColor(textColorRes));
        title.setText(item.title);

        // INVISIBLE rather than GONE keeps the check mark's space, so titles stay aligned whether
        // or not a row is selected.
        selected.setVisibility(item.selected ? View.VISIBLE : View.INVISIBLE);
        if (item.bgColorResId != 0) {
            convertView.setBackgroundResource(item.bgColorResId);
        } else {
            // Resetting to 0 clears a background left on a recycled row by an earlier item.
            convertView.setBackgroundResource(0);
        }

        if (redPoint != null) {
            redPoint.setVisibility(item.isRedPoint ? View.VISIBLE : View.GONE);
        }
        return convertView;
    }

    /**
     * Caches a row's child lookups so that recycled rows avoid repeated findViewById calls.
     */
    private static final class ViewHolder {
        public View redPoint;
        public ImageView icon;
        public ImageView selected;
        public TextView title;
    }
}

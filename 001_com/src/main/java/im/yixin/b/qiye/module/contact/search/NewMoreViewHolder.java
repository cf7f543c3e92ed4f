/*
 * Draws a "see more" row with the newer layout and a global search icon. inflate binds the name,
 * head image and divider views, and refresh sets the label and icon from the item type. Unlike
 * MoreViewHolder, refresh never changes the divider, so it keeps the visibility the layout gives
 * it.
 */
package im.yixin.b.qiye.module.contact.search;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import im.yixin.b.qiye.common.ui.views.imageview.HeadImageView;
import im.yixin.b.qiye.module.contact.adapter.ContactDataAdapter;
import im.yixin.b.qiye.module.contact.viewholder.BaseContactViewHolder;
import im.yixin.qiye.R;

public class NewMoreViewHolder extends BaseContactViewHolder<MoreItem> {

    private TextView textView;
    private HeadImageView imageView;
    private View bottomLine;

    @Override
    public void refresh(ContactDataAdapter contactAdapter, int position, MoreItem item) {
        // Type -3 means more colleagues and -4 more groups; any other type keeps the previous text
        // and icon.
        if (-3 == item.getItemType()) {
            textView.setText("查看更多同事");
            imageView.setImageResource(R.mipmap.icon_global_search);
        } else if (-4 == item.getItemType()) {
            textView.setText("查看更多群组");
            imageView.setImageResource(R.mipmap.icon_global_search);
        }
    }

    @Override
    public View inflate(LayoutInflater inflater) {
        View convertView = inflater.inflate(getLayoutId(), null);
        textView = (TextView) convertView.findViewById(R.id.contacts_item_name);
        imageView = (HeadImageView) convertView.findViewById(R.id.contacts_item_head);
        bottomLine = convertView.findViewById(R.id.full_divider);
        return convertView;
    }

    protected int getLayoutId() {
        return R.layout.new_search_more_item;
    }
}

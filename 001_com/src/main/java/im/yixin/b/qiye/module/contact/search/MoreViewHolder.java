/*
 * Draws a "see more" row for a MoreItem. inflate binds the name, head image and divider views
 * once, and refresh then fills them, so inflate must run before any refresh call. The label and
 * icon follow the item type, and the divider is shown only under the adapter's last row.
 */
package im.yixin.b.qiye.module.contact.search;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import im.yixin.b.qiye.common.ui.views.imageview.HeadImageView;
import im.yixin.b.qiye.module.contact.adapter.ContactDataAdapter;
import im.yixin.b.qiye.module.contact.viewholder.BaseContactViewHolder;
import im.yixin.qiye.R;

public class MoreViewHolder extends BaseContactViewHolder<MoreItem> {

    private TextView textView;
    private HeadImageView imageView;
    private View bottomLine;

    @Override
    public void refresh(ContactDataAdapter contactAdapter, int position, MoreItem item) {
        // Type -3 labels the row "see more colleagues" and -4 "see more groups"; any other type
        // leaves the text and icon from the row's previous bind untouched.
        if (-3 == item.getItemType()) {
            textView.setText("查看更多同事");
            imageView.setImageResource(R.drawable.search_more);
        } else if (-4 == item.getItemType()) {
            textView.setText("查看更多群组");
            imageView.setImageResource(R.drawable.search_more);
        }
        // With getCount() of 5, only position 4 shows the divider; positions 0 to 3 hide it.
        bottomLine.setVisibility(position + 1 == contactAdapter.getCount() ? View.VISIBLE : View.GONE);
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
        return R.layout.search_more_item;
    }
}

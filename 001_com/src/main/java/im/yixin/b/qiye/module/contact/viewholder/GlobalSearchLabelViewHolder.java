/*
 * Binds a section label row in global search results. inflate finds the name text and a top
 * divider view. refresh then sets the label text and shows the divider on every label except the
 * first.
 */
package im.yixin.b.qiye.module.contact.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sysarix.lib.R;

import im.yixin.b.qiye.module.contact.adapter.ContactDataAdapter;
import im.yixin.b.qiye.module.contact.item.LabelItem;

public class GlobalSearchLabelViewHolder extends BaseContactViewHolder<LabelItem> {

    private TextView name;
    private View topSplit;

    @Override
    public void refresh(ContactDataAdapter contactAdapter, int position, LabelItem item) {
        name.setText(item.getText());

        // The first label hides its top divider; every other label shows it.
        if (item.isFrist()) {
            topSplit.setVisibility(View.GONE);
        } else {
            topSplit.setVisibility(View.VISIBLE);
        }
    }

    protected int getLayoutId() {
        return im.yixin.qiye.R.layout.nim_global_search_labe_item;
    }

    @Override
    public View inflate(LayoutInflater inflate) {
        View holderView = inflate.inflate(getLayoutId(), null);
        // The text view id comes from com.sysarix.lib.R, while the layout and divider ids come
        // from the app's R. The inflated layout must contain a view with that library id.
        name = (TextView) holderView.findViewById(R.id.tv_name);
        topSplit = holderView.findViewById(im.yixin.qiye.R.id.view_top_split);
        return holderView;
    }
}

/*
 * Shows a section label row: inflate builds the layout and finds its text view, and refresh writes
 * the label item's text into it.
 */
package im.yixin.b.qiye.module.contact.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sysarix.lib.R;

import im.yixin.b.qiye.module.contact.adapter.ContactDataAdapter;
import im.yixin.b.qiye.module.contact.item.LabelItem;

public class ContactLabelViewHolder extends BaseContactViewHolder<LabelItem> {

    private TextView name;


    protected int getLayoutId() {
        return im.yixin.qiye.R.layout.contact_label_view_item;
    }

    @Override
    public void refresh(final ContactDataAdapter contactAdapter, final int position, LabelItem item) {
        name.setText(item.getText());
    }

    @Override
    public View inflate(LayoutInflater layoutInflater) {
        // Inflated with no parent, so the layout root's own layout parameters are not applied. The
        // text view ID comes from a different R class than the layout.
        View view = layoutInflater.inflate(getLayoutId(), null);
        name = (TextView) view.findViewById(R.id.tv_name);
        return view;
    }


}

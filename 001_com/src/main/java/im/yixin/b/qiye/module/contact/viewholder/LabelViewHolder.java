/*
 * Binds a label row in the contact list that shows the item's text in a single TextView. inflate
 * looks up that view, so it must run before refresh.
 */
package im.yixin.b.qiye.module.contact.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sysarix.lib.R;

import im.yixin.b.qiye.module.contact.adapter.ContactDataAdapter;
import im.yixin.b.qiye.module.contact.item.LabelItem;

public class LabelViewHolder extends BaseContactViewHolder<LabelItem> {

    private TextView name;

    @Override
    public void refresh(ContactDataAdapter contactAdapter, int position, LabelItem item) {
        name.setText(item.getText());
    }

    protected int getLayoutId() {
        return im.yixin.qiye.R.layout.nim_contacts_abc_item;
    }

    @Override
    public View inflate(LayoutInflater inflate) {
        View holderView = inflate.inflate(getLayoutId(), null);
        // The id comes from the library's R class, so the app layout must declare a view with that
        // id.
        name = (TextView) holderView.findViewById(R.id.tv_name);
        return holderView;
    }
}

/*
 * Binds the placeholder row for a NullContactItem. inflate loads a fixed layout and picks one of
 * two selector backgrounds from WatermarkHelper.isWatermarkEnabled(false). It also keeps the head
 * and divider views. refresh loads the avatar for the fixed id "-1" and then sets the dividers.
 */
package im.yixin.b.qiye.module.contact.viewholder;

import android.view.LayoutInflater;
import android.view.View;

import im.yixin.b.qiye.common.ui.views.watermark.WatermarkHelper;
import im.yixin.b.qiye.common.ui.views.imageview.HeadImageView;
import im.yixin.b.qiye.module.contact.adapter.ContactDataAdapter;
import im.yixin.b.qiye.module.contact.item.LabelItem;
import im.yixin.b.qiye.module.contact.item.NullContactItem;
import im.yixin.qiye.R;

public class NullContactViewHolder extends BaseContactViewHolder<NullContactItem> {
    protected View fullDivider;
    protected View marginDivider;
    private HeadImageView headImageView;

    @Override
    public void refresh(ContactDataAdapter adapter, int position, NullContactItem contant) {
        headImageView.loadAvatar("-1");
        refreshDivider(adapter, position);
    }

    /**
     * Same rule as the contact rows, except that only a following LabelItem hides the margin
     * divider; a following SeperateItem still shows it. With 3 items, position 2 shows only
     * fullDivider.
     */
    protected void refreshDivider(ContactDataAdapter adapter, int position) {
        if (adapter.getCount() == (position + 1)) {
            fullDivider.setVisibility(View.VISIBLE);
            marginDivider.setVisibility(View.GONE);
        } else {
            fullDivider.setVisibility(View.GONE);

            if (adapter.getCount() > (position + 1) && adapter.getItem(position + 1) instanceof LabelItem) {
                marginDivider.setVisibility(View.GONE);
            } else {
                marginDivider.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public View inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.contacts_null_item, null);
        // Set on every inflate: one selector when watermarking is on, the other when it is off.
        view.setBackgroundResource(WatermarkHelper.isWatermarkEnabled(false) ? R.drawable.contact_list_item_selecter :
                R.drawable.list_item_selecter);
        headImageView = (HeadImageView) view.findViewById(R.id.null_head);
        fullDivider = view.findViewById(R.id.full_divider);
        marginDivider = view.findViewById(R.id.margin_divider);
        return view;
    }
}

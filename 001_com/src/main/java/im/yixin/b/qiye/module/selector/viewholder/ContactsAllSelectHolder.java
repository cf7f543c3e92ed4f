/*
 * Draws the "select all" row from a state read from the row's callback and tells that callback
 * what to do when the row is tapped. refresh sets the checkbox image, visibility and enabled flag
 * from the state, then sets the bottom divider from the row's place in the adapter.
 */
package im.yixin.b.qiye.module.selector.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import im.yixin.b.qiye.module.contact.adapter.ContactDataAdapter;
import im.yixin.b.qiye.module.contact.item.LabelItem;
import im.yixin.b.qiye.module.contact.item.SeperateItem;
import im.yixin.b.qiye.module.contact.viewholder.BaseContactViewHolder;
import im.yixin.b.qiye.module.selector.ISelectorAllCallback;
import im.yixin.b.qiye.module.selector.SelectorAllSelectItem;
import im.yixin.qiye.R;

/**
 * 全选辅助类
 */
public class ContactsAllSelectHolder extends BaseContactViewHolder<SelectorAllSelectItem> implements View.OnClickListener {

    /**
     * Replaced on every refresh, so onClick always talks to the callback of the most recently
     * bound item.
     */
    private ISelectorAllCallback callback;

    private ImageView select;

    protected View divider;

    private View fullDivider;

    /**
     * Cached during refresh so onClick can decide without asking the callback again.
     */
    private int allSelectState;

    // States: 0 hidden, 1 checked and disabled, 2 checked, 3 unchecked
    @Override
    public void refresh(ContactDataAdapter adapter, int position, SelectorAllSelectItem item) {
        callback = item.getCallback();
        allSelectState = callback.getAllSelectState();
        // State 0 only hides the row and leaves the enabled flag as it was. The other states all
        // make the row visible.
        if (allSelectState == 0) {
            getView().setVisibility(View.GONE);
        } else if (allSelectState == 1) {
            select.setBackgroundResource(R.drawable.nim_contact_checkbox_checked_disable);
            getView().setVisibility(View.VISIBLE);
            // Disabled in state 1, so the row does not react to taps.
            getView().setEnabled(false);
        } else if (allSelectState == 2) {
            select.setBackgroundResource(R.drawable.nim_contact_checkbox_checked_green2);
            getView().setVisibility(View.VISIBLE);
            getView().setEnabled(true);
        } else if (allSelectState == 3) {
            select.setBackgroundResource(R.drawable.nim_contact_checkbox_unchecked2);
            getView().setVisibility(View.VISIBLE);
            getView().setEnabled(true);
        }
        refreDivider(adapter, position);
    }

    @Override
    public View inflate(LayoutInflater inflater) {
        View layout = inflater.inflate(R.layout.selector_all_select, null);
        layout.setOnClickListener(this);
        select = (ImageView) layout.findViewById(R.id.imgSelect);
        fullDivider = layout.findViewById(R.id.bottomLine_full);
        divider = layout.findViewById(R.id.bottomLine);
        return layout;
    }

    /**
     * The last row shows the full-width divider. Otherwise the short divider is hidden when the
     * next row is a LabelItem or SeperateItem, and shown in every other case.
     */
    private void refreDivider(ContactDataAdapter adapter, int position) {
        int count = adapter.getCount();
        if (count == position + 1) {
            fullDivider.setVisibility(View.VISIBLE);
            divider.setVisibility(View.GONE);
            return;
        }
        fullDivider.setVisibility(View.GONE);
        // label section for contacts, and seperator section for others
        if (adapter.getCount() > position + 1
                && (adapter.getItem(position + 1) instanceof LabelItem
                || adapter.getItem(position + 1) instanceof SeperateItem)) {
            divider.setVisibility(View.GONE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Passes true only from state 3 (unchecked), which asks to select all. Tapping in state 2
        // passes false.
        callback.onAllSelected(allSelectState == 3);
    }
}

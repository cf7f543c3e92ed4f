/*
 * Base for rows in the contact selector's list. refresh runs three steps in a fixed order: it sets
 * the dividers, then the checkbox state, then the subclass's refreshViews for the row's content.
 * The checkbox state comes from the adapter, which must be a ContactSelectAdapter, and overwrites
 * the multi field on each bind. inflate builds the shared row layout and keeps its views in
 * protected fields that subclasses fill in.
 */
package im.yixin.b.qiye.module.selector.viewholder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import im.yixin.b.qiye.common.ui.views.watermark.WatermarkHelper;
import im.yixin.b.qiye.common.ui.views.imageview.HeadImageView;
import im.yixin.b.qiye.module.contact.ContactsDataCache;
import im.yixin.b.qiye.module.contact.adapter.ContactDataAdapter;
import im.yixin.b.qiye.module.contact.item.ContactItem;
import im.yixin.b.qiye.module.contact.item.LabelItem;
import im.yixin.b.qiye.module.contact.item.SeperateItem;
import im.yixin.b.qiye.module.contact.model.Contact;
import im.yixin.b.qiye.module.contact.viewholder.BaseContactViewHolder;
import im.yixin.b.qiye.module.selector.adapter.ContactSelectAdapter;
import im.yixin.qiye.R;

public abstract class SelectorBaseHolder extends BaseContactViewHolder<ContactItem> {

    /**
     * Checkbox image; shown only in multi-select mode.
     */
    protected ImageView select;

    protected TextView nickname;

    protected HeadImageView image;

    /**
     * Text on the right side of the row; subclasses set its text, gravity or visibility.
     */
    protected TextView right;

    protected View divider;

    protected View subDepartment;

    protected ImageView imgSub;

    /**
     * Background captured in inflate, so refreshSelected can put it back after a row has been
     * recycled.
     */
    protected Drawable defaultBackground;

    private View fullDivider;

    protected TextView secondTitle;

    protected TextView mSecondNickNameText;

    /**
     * Set from the constructor, but refreshSelected replaces it with adapter.isMulti() on every
     * bind.
     */
    protected boolean multi;

    public SelectorBaseHolder(boolean multi) {
        this.multi = multi;
    }
    public SelectorBaseHolder() {
    }

    @Override
    public void refresh(ContactDataAdapter contactAdapter, int position, ContactItem item) {
        // Divider first, then selection, then content, so subclasses can adjust visibility that
        // the base steps set.
        refreDivider(contactAdapter, position);
        refreshSelected(contactAdapter, position, item);
        refreshViews(contactAdapter, position, item);
    }

    protected abstract void refreshViews(ContactDataAdapter contactAdapter, int position, ContactItem item);

    protected void refreshSelected(ContactDataAdapter contactAdapter, int position, ContactItem item) {
        // This cast throws ClassCastException for any adapter other than ContactSelectAdapter, so
        // the instanceof test below always holds once it is reached.
        final ContactSelectAdapter adapter = ( ContactSelectAdapter) contactAdapter;
        multi = adapter.isMulti();
        {
            if (multi) {
                boolean selected = false;
                if (contactAdapter instanceof ContactSelectAdapter) {
                    selected = adapter.isSelected(position);
                }
                select.setVisibility(View.VISIBLE);
                // The checks run in priority order: disabled and selected wins over disabled and
                // not selected, then selected, then unselected. Only the first branch leaves the
                // row background as it is.
                if (adapter.isSelectedDisabled(item)) {
                    select.setBackgroundResource(R.drawable.nim_contact_checkbox_checked_grey2);
                } else if (adapter.isNotSelectedDisabled(item)) {
                    getView().setBackgroundDrawable(defaultBackground);
                    select.setBackgroundResource(R.drawable.nim_contact_checkbox_checked_disable);
                } else if (selected) {
                    getView().setBackgroundDrawable(defaultBackground);
                    select.setBackgroundResource(R.drawable.nim_contact_checkbox_checked_green2);
                } else {
                    getView().setBackgroundDrawable(defaultBackground);
                    select.setBackgroundResource(R.drawable.nim_contact_checkbox_unchecked2);
                }
            } else {
                select.setVisibility(View.GONE);
            }
        }
    }

    private void refreDivider(ContactDataAdapter contactAdapter, int position) {
        // Example: with 5 rows, position 4 is the last row, so it gets the full-width line and no
        // short one.
        if(contactAdapter.getCount() == position + 1) {
            fullDivider.setVisibility(View.VISIBLE);
            divider.setVisibility(View.GONE);
        } else {
            fullDivider.setVisibility(View.GONE);
            // The short divider is hidden when the next row is a label or separator, so no line is
            // drawn just above a section header.
            if(contactAdapter.getCount() > (position + 1) && (contactAdapter.getItem(position + 1) instanceof LabelItem || contactAdapter.getItem(position + 1) instanceof SeperateItem)) {
                divider.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * 是否是搜索状态
     */
    protected boolean isSearchState(ContactDataAdapter contactAdapter) {
        // Search mode means a query object exists and its keyword is non-empty. A blank keyword
        // counts as not searching.
        if(contactAdapter.getQuery() == null || TextUtils.isEmpty(contactAdapter.getQuery().keyword)) {
            return false;
        }
        return true;
    }

    @Override
    public View inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.contacts_select_item, null);

        // The watermark background is used only if the global flag is on and the subclass does not
        // turn it off through useWaterMark.
        boolean watermark = WatermarkHelper.isWatermarkEnabled(false) && useWaterMark();
        view.setBackgroundResource(watermark ? R.drawable
                .contact_list_item_selecter : R.drawable.list_item_selecter);
        // Read after setBackgroundResource, so it holds the selector drawable chosen just above.
        defaultBackground = view.getBackground();

        image = (HeadImageView) view.findViewById(R.id.img_head);
        // The name and right-side views come from the library module's resource ids, not the app's
        // own R.
        nickname = (TextView) view.findViewById(com.sysarix.lib.R.id.tv_name);
        select = (ImageView) view.findViewById(R.id.imgSelect);
        imgSub = (ImageView) view.findViewById(R.id.icon_sub);
        fullDivider = view.findViewById(R.id.bottomLine_full);
        divider = view.findViewById(R.id.bottomLine);
        subDepartment = view.findViewById(R.id.sub_department);
        right = (TextView) view.findViewById(com.sysarix.lib.R.id.right);
        secondTitle = (TextView) view.findViewById(R.id.tv_second_title);
        mSecondNickNameText = (TextView) view.findViewById(R.id.tv_nickname_second);
        return view;
    }

    /**
     * Looks the contact up by account in the shared ContactsDataCache singleton.
     */
    private Contact getContact(String account) {
        return ContactsDataCache.getInstance().getContact(account);
    }

    /**
     * 是否显示水印
     *
     * @return true，显示。false，不显示
     */
    protected boolean useWaterMark() {
        return true;
    }
}

/*
 * Fills one row of a frequently-contacted list with the contact's name, email and avatar, and
 * marks contacts the viewer may not see as hidden. refreshViews casts the item's contact to
 * ContactsContact. It then writes into the name, second-name, subtitle, avatar and right-hand
 * views that SelectorBaseHolder supplies.
 */
package im.yixin.b.qiye.module.selector.viewholder;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.sysarix.lib.util.DensityUtil;
import im.yixin.b.qiye.model.dao.preferences.FNPreferences;
import im.yixin.b.qiye.module.contact.VisiblePermissionHelper;
import im.yixin.b.qiye.module.contact.adapter.ContactDataAdapter;
import im.yixin.b.qiye.module.contact.item.ContactItem;
import im.yixin.b.qiye.module.contact.model.ContactsContact;
import im.yixin.b.qiye.module.team.helper.TeamNameHelper;
import im.yixin.qiye.R;

/**
 * 常用联系人Holder，显示邮箱
 */

public class SelectorOftenContactWithMailHolder extends SelectorBaseHolder {

    @Override
    protected void refreshViews(ContactDataAdapter adapter, int position, ContactItem item) {
        ContactsContact contact = (ContactsContact) item.getContact();
        // Cleared on every bind because rows are reused; only the search branch may fill it again.
        mSecondNickNameText.setText("");
        if (isSearchState(adapter)) {
            // In search mode TeamNameHelper decides how the real name and nickname are split
            // across the two name views; no team nickname is passed here.
            TeamNameHelper.setMatchedName(nickname, mSecondNickNameText, contact.getRealName(), contact.getNickName(), null, false);

            secondTitle.setText(contact.getContact().getEmail());
            secondTitle.setVisibility(View.VISIBLE);
        } else {
            nickname.setText(contact.getDisplayName());

            secondTitle.setText(contact.getContact().getEmail());
            secondTitle.setVisibility(View.VISIBLE);
        }

        image.loadAvatar(contact.getContact().getUserId());

        // The hidden marker appears only when the CAN_SEARCH preference reads 2 (also the default
        // when unset) and the permission helper reports the contact as not visible.
        if (FNPreferences.CAN_SEARCH.getInt(2) == 2 && !VisiblePermissionHelper.visible(contact.getContact())) {
            right.setVisibility(View.VISIBLE);
            right.setText("已隐藏");
            Drawable d = context.getResources().getDrawable(R.drawable.often_contact_hide);
            // setCompoundDrawables draws with the drawable's own bounds, which default to zero
            // size, so they are set to the minimum size first.
            d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
            right.setCompoundDrawables(null, null, d, null);
            right.setCompoundDrawablePadding(DensityUtil.dp2px(10));
        } else {
            // Hidden again in the other case so a recycled row does not keep an old marker.
            right.setVisibility(View.GONE);
        }
    }

}

/*
 * Binds a row in the frequent-contacts list of the selector. Outside search the row shows the
 * display name and its second line ends up hidden. In search it shows real and nick names, with
 * the second line holding department names when any match, or the email otherwise. Contacts the
 * user can no longer see, where searching is limited, get a hidden marker on the right.
 */
package im.yixin.b.qiye.module.selector.viewholder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.sysarix.lib.util.DensityUtil;
import im.yixin.b.qiye.model.dao.preferences.FNPreferences;
import im.yixin.b.qiye.module.contact.DepartmentDataCache;
import im.yixin.b.qiye.module.contact.VisiblePermissionHelper;
import im.yixin.b.qiye.module.contact.adapter.ContactDataAdapter;
import im.yixin.b.qiye.module.contact.item.ContactItem;
import im.yixin.b.qiye.module.contact.model.Contact;
import im.yixin.b.qiye.module.contact.model.ContactsContact;
import im.yixin.b.qiye.module.contact.model.Department;
import im.yixin.b.qiye.module.team.helper.TeamNameHelper;
import im.yixin.qiye.R;

import java.util.List;

public class SelectorOftenContactHolder extends SelectorBaseHolder {

    @Override
    protected void refreshViews(ContactDataAdapter contactAdapter, int position, ContactItem item) {
        ContactsContact valueContact = (ContactsContact) item.getContact();
        // Cleared first because a recycled row may still hold text from an earlier search result.
        mSecondNickNameText.setText("");
        if (!isSearchState(contactAdapter)) {
            nickname.setText(valueContact.getDisplayName());
            // Outside search this email and visibility are overridden below, where the second line
            // is set to GONE.
            secondTitle.setText(valueContact.getContact().getEmail());
            secondTitle.setVisibility(View.VISIBLE);
        } else {
            secondTitle.setVisibility(View.VISIBLE);
            secondTitle.setText(valueContact.getContact().getEmail());
            TeamNameHelper.setNames(nickname, mSecondNickNameText,
                    valueContact.getRealName(),
                    valueContact.getNickName(),
                    null,
                    false);
        }
        if (isSearchState(contactAdapter)) {
            List<Contact.DepInfo> depInfos = valueContact.getContact().getDepInfos();
            if (null != depInfos && depInfos.size() > 0) {
                secondTitle.setVisibility(View.VISIBLE);
                String deptNames = "";
                for (int i = 0; i < depInfos.size(); i++){
                    Department department = DepartmentDataCache.getInstance().getDepartment(depInfos.get(i).getDepId());
                    // A department counts only if it is in the cache with state 1 and the
                    // membership has state 1 or 5; the names are joined with "、".
                    if (null != department && department.getState() == 1 && (depInfos.get(i).getState() == 1 || depInfos.get(i).getState() == 5))
                        deptNames = deptNames + department.getName() + "、";
                }
                // When no department passes, the email set above stays on the second line, which
                // is still visible.
                if(!TextUtils.isEmpty(deptNames))
                    secondTitle.setText(deptNames.substring(0, deptNames.length() - 1));
            } else {
                secondTitle.setVisibility(View.GONE);
            }
        } else {
            secondTitle.setVisibility(View.GONE);
        }

        image.loadAvatar(valueContact.getContact().getUserId());
        // The preference defaults to 2 when unset, so the marker depends only on visibility unless
        // another value has been stored.
        if (FNPreferences.CAN_SEARCH.getInt(2) == 2 && !VisiblePermissionHelper.visible(valueContact.getContact())) {
            right.setVisibility(View.VISIBLE);
            right.setText("已隐藏");
            Drawable drawable = context.getResources().getDrawable(R.drawable.often_contact_hide);
            // setCompoundDrawables needs explicit bounds; the drawable's own minimum size is used
            // here.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            right.setCompoundDrawables(null, null, drawable, null);
            right.setCompoundDrawablePadding(DensityUtil.dpToPx(10.0F));
        } else {
            right.setVisibility(View.GONE);
        }
    }
}

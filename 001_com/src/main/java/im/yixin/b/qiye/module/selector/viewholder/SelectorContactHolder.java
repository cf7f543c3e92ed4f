/*
 * Binds a person row in the selector. Outside search it shows the display name and hides the
 * second line. In search it shows real and nick names through TeamNameHelper and puts the person's
 * department names on the second line.
 */
package im.yixin.b.qiye.module.selector.viewholder;

import android.text.TextUtils;
import android.view.View;

import im.yixin.b.qiye.module.contact.DepartmentDataCache;
import im.yixin.b.qiye.module.contact.IContact;
import im.yixin.b.qiye.module.contact.adapter.ContactDataAdapter;
import im.yixin.b.qiye.module.contact.item.ContactItem;
import im.yixin.b.qiye.module.contact.model.Contact;
import im.yixin.b.qiye.module.contact.model.ContactsContact;
import im.yixin.b.qiye.module.contact.model.Department;
import im.yixin.b.qiye.module.team.helper.TeamNameHelper;

import java.util.List;

public class SelectorContactHolder extends SelectorBaseHolder {

    @Override
    protected void refreshViews(ContactDataAdapter contactAdapter, int position, ContactItem item) {
        IContact valueContact = item.getContact();
        // Cleared first because a recycled row may still hold text from an earlier search result.
        mSecondNickNameText.setText("");
        if(!isSearchState(contactAdapter)) {
            nickname.setText(valueContact.getDisplayName());
        } else {
            TeamNameHelper.setNames(nickname, mSecondNickNameText,
                    valueContact.getRealName(),
                    valueContact.getNickName(),
                    null,
                    false);
        }

        // Assumes every item bound here wraps a ContactsContact; any other IContact throws on this
        // cast.
        ContactsContact mContact = (ContactsContact) valueContact;
        image.loadAvatar(mContact.getContact().getUserId());
        if (isSearchState(contactAdapter)) {
            // Department names are shown only while searching, so the user can tell apart people
            // with the same name.
            List<Contact.DepInfo> depInfos = mContact.getContact().getDepInfos();
            if (null != depInfos && depInfos.size() > 0) {
                secondTitle.setVisibility(View.VISIBLE);
                String deptNames = "";
                for (int i = 0; i < depInfos.size(); i++){
                    Department department = DepartmentDataCache.getInstance().getDepartment(depInfos.get(i).getDepId());
                    // A department counts only if it is in the cache with state 1 and this
                    // membership has state 1 or 5. Example: members of A and B that both pass give
                    // "A、B".
                    if (null != department && department.getState() == 1 && (depInfos.get(i).getState() == 1 || depInfos.get(i).getState() == 5))
                        deptNames = deptNames + department.getName() + "、";
                }
                // Drops the trailing separator. If nothing matched, the view is hidden.
                if(!TextUtils.isEmpty(deptNames))
                    secondTitle.setText(deptNames.substring(0,deptNames.length() - 1));
                else
                    secondTitle.setVisibility(View.GONE);
            } else {
                secondTitle.setVisibility(View.GONE);
            }
        } else {
            secondTitle.setVisibility(View.GONE);
        }
    }
}

/*
 * Binds a person row like SelectorContactHolder, with the names chosen by search state. The second
 * line always shows the person's email, in and out of search, with no department names.
 */
package im.yixin.b.qiye.module.selector.viewholder;

import android.view.View;

import im.yixin.b.qiye.module.contact.IContact;
import im.yixin.b.qiye.module.contact.adapter.ContactDataAdapter;
import im.yixin.b.qiye.module.contact.item.ContactItem;
import im.yixin.b.qiye.module.contact.model.ContactsContact;
import im.yixin.b.qiye.module.team.helper.TeamNameHelper;

public class SelectorContactWithMailHolder extends SelectorBaseHolder {

    @Override
    protected void refreshViews(ContactDataAdapter contactAdapter, int position, ContactItem item) {
        IContact valueContact = item.getContact();
        mSecondNickNameText.setText("");
        if (!isSearchState(contactAdapter)) {
            nickname.setText(valueContact.getDisplayName());
        } else {
            TeamNameHelper.setNames(nickname, mSecondNickNameText,
                    valueContact.getRealName(),
                    valueContact.getNickName(),
                    null,
                    false);
        }
        // Assumes the item wraps a ContactsContact; any other IContact throws here.
        ContactsContact mContact = (ContactsContact) valueContact;
        image.loadAvatar(mContact.getContact().getUserId());
        secondTitle.setText(mContact.getContact().getEmail());
        // Forced visible on each bind because a recycled row may have had this view hidden.
        secondTitle.setVisibility(View.VISIBLE);
    }
}

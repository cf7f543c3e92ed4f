/*
 * Extends the selected-contact row by showing the contact's email as the subtitle for person
 * contacts. Other row types keep whatever subtitle the base class set.
 */
package im.yixin.b.qiye.module.selector.viewholder;

import android.view.View;

import im.yixin.b.qiye.module.contact.IContact;
import im.yixin.b.qiye.module.contact.adapter.ContactDataAdapter;
import im.yixin.b.qiye.module.contact.item.ContactItem;
import im.yixin.b.qiye.module.contact.model.ContactsContact;

/**
 * 已选联系人，另显示联系人邮箱
 */
public class ContactSelectShowAllWithMailHolder extends ContactSelectShowAllHolder {

    @Override
    protected void refreshViews(final ContactDataAdapter adapter, final int position, ContactItem item) {
        // The base call runs first because it hides secondTitle; the email is then shown over
        // that.
        super.refreshViews(adapter, position, item);
        IContact contact = item.getContact();
        if(contact instanceof ContactsContact){
            ContactsContact contactsContact = (ContactsContact)contact;
            secondTitle.setVisibility(View.VISIBLE);
            secondTitle.setText(contactsContact.getContact().getEmail());
        }
    }

}

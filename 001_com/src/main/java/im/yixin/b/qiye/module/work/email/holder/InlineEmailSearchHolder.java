/*
 * Extends the contact search row so that a tap hands the selected contact to the click listener
 * held by an EmaiSearchAdapter, and so that ordinary accounts show their email address beneath the
 * name.
 */
package im.yixin.b.qiye.module.work.email.holder;

import android.view.View;

import im.yixin.b.qiye.module.contact.IContact;
import im.yixin.b.qiye.module.contact.adapter.ContactDataAdapter;
import im.yixin.b.qiye.module.contact.item.ContactItem;
import im.yixin.b.qiye.module.contact.model.ContactsContact;
import im.yixin.b.qiye.module.contact.search.ContactSearchViewHolder;
import im.yixin.b.qiye.module.work.email.view.EmaiSearchAdapter;

public class InlineEmailSearchHolder extends ContactSearchViewHolder {

    @Override
    public void refresh(final ContactDataAdapter adapter, int position, ContactItem item) {
        super.refresh(adapter, position, item);
        final IContact contact = item.getContact();
        getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both casts expect the adapter to be an EmaiSearchAdapter and the contact a
                // ContactsContact; the listener receives the inner Contact, not the wrapper.
                ContactsContact ct = (ContactsContact) contact;
                ((EmaiSearchAdapter)adapter).getListener().onItemClickListener(ct.getContact());
            }
        });
        // For special accounts the description keeps whatever state the base refresh gave it.
        if (!isSpecialAccount(contact)) {
            ContactsContact ct = (ContactsContact) contact;
            desc.setVisibility(View.VISIBLE);
            desc.setText(ct.getContact().getEmail());
        }
    }
}

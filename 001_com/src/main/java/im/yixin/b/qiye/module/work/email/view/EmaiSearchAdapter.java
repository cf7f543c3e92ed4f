/*
 * A ContactDataAdapter that also carries an item click callback given at construction;
 * InlineEmailSearchHolder casts its adapter to this type and calls that callback with the tapped
 * Contact.
 */
package im.yixin.b.qiye.module.work.email.view;

import android.content.Context;

import im.yixin.b.qiye.module.contact.ContactGroupStrategy;
import im.yixin.b.qiye.module.contact.adapter.ContactDataAdapter;
import im.yixin.b.qiye.module.contact.model.Contact;
import im.yixin.b.qiye.module.contact.provider.IDataProvider;

public class EmaiSearchAdapter extends ContactDataAdapter {

    OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClickListener(Contact ct);
    }

    public EmaiSearchAdapter(Context context, ContactGroupStrategy strategy, IDataProvider dataProvider, OnItemClickListener l) {
        super(context, strategy, dataProvider);
        listener = l;
    }
    /**
     * Returns the listener passed to the constructor as is, null included.
     */
    public OnItemClickListener getListener() {
        return listener;
    }
}

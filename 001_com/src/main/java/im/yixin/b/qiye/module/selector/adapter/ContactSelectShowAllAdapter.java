/*
 * Contact-picker adapter that always runs in single-select mode, passing multi as false, and holds
 * an OnCancelListener for callers to fetch. The listener receives an int department id.
 */
package im.yixin.b.qiye.module.selector.adapter;

import android.content.Context;

import im.yixin.b.qiye.module.contact.ContactGroupStrategy;
import im.yixin.b.qiye.module.contact.provider.IDataProvider;

public class ContactSelectShowAllAdapter extends ContactSelectAdapter {
    private OnCancelListener listener;

    public ContactSelectShowAllAdapter(Context context, ContactGroupStrategy groupStrategy, IDataProvider contactDataProvider, OnCancelListener listener) {
        super(context, groupStrategy, contactDataProvider, false);
        this.listener = listener;
    }

    public OnCancelListener getOnCancelListener() {
        return listener;
    }

    public interface OnCancelListener {
        void onCancel(int departmentId);
    }
}

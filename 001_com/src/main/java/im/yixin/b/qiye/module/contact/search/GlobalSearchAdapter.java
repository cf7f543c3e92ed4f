/*
 * Extends the contact data adapter with one integer, a cloud search state, that callers store and
 * read back. Grouping, data loading and row binding all stay with the parent adapter.
 */
package im.yixin.b.qiye.module.contact.search;

import android.content.Context;

import im.yixin.b.qiye.module.contact.ContactGroupStrategy;
import im.yixin.b.qiye.module.contact.adapter.ContactDataAdapter;
import im.yixin.b.qiye.module.contact.provider.IDataProvider;

/**
 * 搜索适配器
 */
public class GlobalSearchAdapter extends ContactDataAdapter {

    public GlobalSearchAdapter(Context context, ContactGroupStrategy groupStrategy, IDataProvider dataProvider) {
        super(context, groupStrategy, dataProvider);
    }

    /**
     * Starts at zero, and nothing in this class reads or interprets its values.
     */
    private int cloudSearchState;

    public int getCloudSearchState() {
        return cloudSearchState;
    }

    public void setCloudSearchState(int cloudSearchState) {
        this.cloudSearchState = cloudSearchState;
    }
}

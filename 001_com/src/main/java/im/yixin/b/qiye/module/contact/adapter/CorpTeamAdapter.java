/*
 * Binds a list of CorpTeamItem objects to list rows, passing the context, data and view holder
 * factory straight to BaseListAdapter with no extra behaviour.
 */
package im.yixin.b.qiye.module.contact.adapter;

import android.content.Context;

import im.yixin.b.qiye.common.ui.adapter.BaseListAdapter;
import im.yixin.b.qiye.common.ui.adapter.ViewHolderFactory;
import im.yixin.b.qiye.module.contact.model.CorpTeamItem;

import java.util.List;

public class CorpTeamAdapter extends BaseListAdapter<CorpTeamItem> {

    public CorpTeamAdapter(Context context, List<CorpTeamItem> c,
            ViewHolderFactory vhf) {
        super(context, c, vhf);
    }
}

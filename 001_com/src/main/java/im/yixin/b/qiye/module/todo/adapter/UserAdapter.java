/*
 * List adapter whose items are user ids as Long. Rows are built by the given ViewHolderFactory.
 */
package im.yixin.b.qiye.module.todo.adapter;

import android.content.Context;

import im.yixin.b.qiye.common.ui.adapter.BaseListAdapter;
import im.yixin.b.qiye.common.ui.adapter.ViewHolderFactory;

import java.util.List;

public class UserAdapter extends BaseListAdapter<Long> {
    public UserAdapter(Context context, List<Long> data, ViewHolderFactory factory) {
        super(context, data, factory);
    }
}

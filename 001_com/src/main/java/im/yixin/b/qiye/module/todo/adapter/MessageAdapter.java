/*
 * List adapter for Message items. All behavior comes from BaseListAdapter, and rows are built by
 * the given ViewHolderFactory.
 */
package im.yixin.b.qiye.module.todo.adapter;

import android.content.Context;

import im.yixin.b.qiye.common.ui.adapter.BaseListAdapter;
import im.yixin.b.qiye.common.ui.adapter.ViewHolderFactory;
import im.yixin.b.qiye.module.todo.data.Message;

import java.util.List;

public class MessageAdapter extends BaseListAdapter<Message> {
    public MessageAdapter(Context context, List<Message> data, ViewHolderFactory factory) {
        super(context, data, factory);
    }
}

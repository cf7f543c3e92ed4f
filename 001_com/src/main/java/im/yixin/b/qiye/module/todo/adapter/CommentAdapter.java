/*
 * List adapter for Comment items. All behavior comes from BaseListAdapter, and rows are built by
 * the given ViewHolderFactory.
 */
package im.yixin.b.qiye.module.todo.adapter;

import android.content.Context;

import im.yixin.b.qiye.common.ui.adapter.BaseListAdapter;
import im.yixin.b.qiye.common.ui.adapter.ViewHolderFactory;
import im.yixin.b.qiye.module.todo.data.Comment;

import java.util.List;

public class CommentAdapter extends BaseListAdapter<Comment> {
    public CommentAdapter(Context context, List<Comment> data, ViewHolderFactory factory) {
        super(context, data, factory);
    }
}

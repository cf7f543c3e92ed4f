package im.yixin.b.qiye.module.teamsns.adapter;

import android.content.Context;

import im.yixin.b.qiye.common.ui.adapter.BaseListAdapter;
import im.yixin.b.qiye.common.ui.adapter.ViewHolderFactory;
import im.yixin.b.qiye.module.teamsns.model.TSComment;

import java.util.List;

/**
 * List adapter for a feed's comments on its detail page; rows come from the supplied factory.
 */
public class CommentAdapter extends BaseListAdapter<TSComment> {
    public CommentAdapter(Context context, List<TSComment> data, ViewHolderFactory factory) {
        super(context, data, factory);
    }
}

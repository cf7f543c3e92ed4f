package im.yixin.b.qiye.module.teamsns.adapter;

import android.widget.TextView;

import im.yixin.b.qiye.common.ui.adapter.BaseViewHolder;
import im.yixin.b.qiye.common.ui.views.imageview.HeadImageView;
import im.yixin.b.qiye.common.util.date.DateFormatUtil;
import im.yixin.b.qiye.module.teamsns.model.TSComment;
import im.yixin.b.qiye.module.teamsns.util.TeamsnsUtil;
import im.yixin.qiye.R;

/**
 * One comment on a feed's detail page: the writer's avatar and name, the comment (with whom it
 * replies to) and when it was written.
 */
public class DetailCommentViewHolder extends BaseViewHolder {

    private HeadImageView headImageView;

    private TextView nameTextView;

    private TextView contentTextView;

    private TextView timeTextView;

    @Override
    protected int getResId() {
        return R.layout.teamsns_detail_comment_item;
    }

    @Override
    protected void inflate() {
        headImageView = (HeadImageView) view.findViewById(R.id.headImage);
        nameTextView = (TextView) view.findViewById(R.id.contactName);
        contentTextView = (TextView) view.findViewById(R.id.content);
        timeTextView = (TextView) view.findViewById(R.id.timeText);
    }

    @Override
    protected void refresh(Object item) {
        TSComment comment = (TSComment) item;
        String uid = String.valueOf(comment.getUid());
        headImageView.loadAvatar(uid);
        nameTextView.setText(TeamsnsUtil.getUserName(uid));
        TeamsnsMsgViewHolder.prepareCommentTextView(context, contentTextView, comment, null);
        timeTextView.setText(DateFormatUtil.formatTime(comment.getCreateTime()));
    }
}

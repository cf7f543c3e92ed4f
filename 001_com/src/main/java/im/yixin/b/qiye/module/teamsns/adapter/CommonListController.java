package im.yixin.b.qiye.module.teamsns.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import im.yixin.b.qiye.module.teamsns.model.TSComment;
import im.yixin.b.qiye.module.teamsns.model.TSFeed;
import im.yixin.b.qiye.module.teamsns.util.TeamSnsNickSpan;
import im.yixin.b.qiye.module.teamsns.util.TeamsnsUtil;
import im.yixin.b.qiye.module.teamsns.widget.CommentOnTouchListener;
import im.yixin.b.qiye.module.teamsns.widget.CommentSpan;

import java.util.List;

/**
 * A feed's comments in one text view, one line each ("name: text", or "name reply to name: text"):
 * each name opens its writer, each line is a {@link CommentSpan} that hands taps and long presses on
 * to the comment action.
 */
public class CommonListController {

    public interface ICommentAction {
        void onCommentClick(TSComment comment, TSFeed feed, int commentPosition, int feedPosition, String url);

        void onCommentLongClick(TSComment comment, TSFeed feed, int commentPosition, int feedPosition);
    }

    private final ICommentAction action;

    public CommonListController(ICommentAction action) {
        this.action = action;
    }

    public void updateList(ViewGroup layout, TextView listView, List<TSComment> comments, TSFeed feed, int feedPosition) {
        if (TeamsnsUtil.listEmpty(comments)) {
            layout.setVisibility(View.GONE);
            return;
        }
        layout.setVisibility(View.VISIBLE);
        Context context = listView.getContext();
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (int i = 0; i < comments.size(); i++) {
            TSComment comment = comments.get(i);
            if (i > 0) {
                builder.append('\n');
            }
            int start = builder.length();
            appendName(builder, context, comment.getUid());
            if (comment.getReply() != 0) {
                builder.append("回复");
                appendName(builder, context, comment.getReply());
            }
            builder.append("：");
            builder.append(comment.getText());
            builder.setSpan(new CommentSpan(comment, action, i, feed, feedPosition), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        listView.setText(builder);
        listView.setOnTouchListener(new CommentOnTouchListener());
    }

    private static void appendName(SpannableStringBuilder builder, Context context, long uid) {
        String name = TeamsnsUtil.getUserName(uid);
        int start = builder.length();
        builder.append(name);
        builder.setSpan(new TeamSnsNickSpan(String.valueOf(uid), uid, context, name), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}

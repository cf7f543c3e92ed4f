/*
 * A ClickableSpan bound to one comment, its feed and both list positions. It forwards a click and
 * a long click, with all four values, to the ICommentAction it was built with.
 */
package im.yixin.b.qiye.module.teamsns.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import im.yixin.b.qiye.module.teamsns.adapter.CommonListController;
import im.yixin.b.qiye.module.teamsns.model.TSComment;
import im.yixin.b.qiye.module.teamsns.model.TSFeed;

public class CommentSpan extends ClickableSpan {
    private TSComment comment;

    private CommonListController.ICommentAction action;
    private int commentPosition;

    private TSFeed feed;
    private int feedPosition;

    public CommentSpan(TSComment comment, CommonListController.ICommentAction action, int commentPosition, TSFeed feed, int feedPosition) {
        this.comment = comment;
        this.action = action;
        this.commentPosition = commentPosition;
        this.feed = feed;
        this.feedPosition = feedPosition;
    }

    /**
     * Left empty so the span does not take ClickableSpan's default link colour and underline.
     */
    public void updateDrawState(TextPaint ds) {
    }

    public void onClick(View widget) {
        action.onCommentClick(comment, feed, commentPosition, feedPosition, null);
    }

    public void onLongClick() {
        action.onCommentLongClick(comment, feed, commentPosition, feedPosition);
    }

    public boolean contains(TSComment comment) {
        // Compares by reference, so only the same comment object matches, not an equal copy.
        return this.comment == comment;
    }


}

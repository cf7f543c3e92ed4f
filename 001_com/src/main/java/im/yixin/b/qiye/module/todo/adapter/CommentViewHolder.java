/*
 * Comment row. inflate looks up the avatar, name, time and content views. refresh binds a Comment
 * to them, passing the same uid string to the contact cache and to the avatar loader.
 */
package im.yixin.b.qiye.module.todo.adapter;

import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.widget.TextView;

import im.yixin.b.qiye.common.ui.views.imageview.HeadImageView;
import im.yixin.b.qiye.common.util.TextLinkUtil;
import im.yixin.b.qiye.module.contact.ContactsDataCache;
import im.yixin.b.qiye.module.contact.model.Contact;
import com.sysarix.kuasheng.common.ui.emoji.MoonUtil;
import im.yixin.b.qiye.module.todo.Helper;
import im.yixin.b.qiye.module.todo.data.Comment;
import im.yixin.qiye.R;

public class CommentViewHolder extends im.yixin.b.qiye.common.ui.adapter.BaseViewHolder {

    private HeadImageView mUserHeadView;
    private TextView mUserNameView;
    private TextView mTimeView;
    private TextView mCommentContentView;

    @Override
    protected void inflate() {
        mUserHeadView = (HeadImageView) findView(R.id.user_head_view);
        mUserNameView = (TextView) findView(R.id.user_name_view);
        mTimeView = (TextView) findView(R.id.time_view);
        mCommentContentView = (TextView) findView(R.id.comment_content_view);
    }

    @Override
    protected void refresh(Object item) {
        // The item must be a Comment; any other type fails the cast.
        Comment comment = (Comment) item;
        // The uid is looked up as a string key. If no contact is cached, the name is cleared,
        // so a recycled row does not show the previous name.
        final Contact contact = ContactsDataCache.getInstance().getContact(String.valueOf(comment.getUid()));
        if (contact != null) {
            mUserNameView.setText(contact.getName());
        } else {
            mUserNameView.setText("");
        }
        // The avatar is loaded whether or not the contact was found in the cache.
        mUserHeadView.loadAvatar(String.valueOf(comment.getUid()));
        // 显示表情
        SpannableString spanStr = MoonUtil.identifyFaceExpression(context, mCommentContentView, comment.getContent(),
                ImageSpan.ALIGN_BOTTOM);
        // Emoji spans are built first, then links are added over that same SpannableString, and
        // the combined result is what the view shows.
        spanStr = TextLinkUtil.addLinks(context, spanStr);
        mCommentContentView.setText(spanStr);

        // The creation time is formatted through the module Helper, with the three flags passed as
        // shown.
        mTimeView.setText(Helper.getTime(comment.getCreateTime(), false, true, false));
    }

    @Override
    protected int getResId() {
        return R.layout.item_task_comment;
    }
}

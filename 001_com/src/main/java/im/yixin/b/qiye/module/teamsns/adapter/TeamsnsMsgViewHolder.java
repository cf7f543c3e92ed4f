/*
 * Renders one notification message about a feed. refresh casts the item to TSMessage and keeps its
 * object as comment. It then fills the avatar, name and time, the message body, a preview of the
 * related feed and the bottom divider, and installs a row click handler. The related feed is found
 * by id in the adapter's feed list, so the adapter must be a TeamsnsMsgAdapter. Type 2 messages
 * with non-empty text show the comment, type 3 shows a like icon, and every other case shows an
 * empty body. Tapping a message whose object has valid flag 0 removes the row; otherwise the tap
 * launches the feed detail activity.
 */
package im.yixin.b.qiye.module.teamsns.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import im.yixin.b.qiye.common.ui.adapter.BaseViewHolder;
import im.yixin.b.qiye.common.ui.views.imageview.HeadImageView;
import im.yixin.b.qiye.common.util.date.DateFormatUtil;
import im.yixin.b.qiye.model.image.ImageLoadHelper;
import com.sysarix.kuasheng.common.ui.emoji.MoonUtil;
import im.yixin.b.qiye.module.teamsns.activity.TeamSnsDetailPreHandlerActivity;
import im.yixin.b.qiye.module.teamsns.model.ResImage;
import im.yixin.b.qiye.module.teamsns.model.TSBaseFeed;
import im.yixin.b.qiye.module.teamsns.model.TSComment;
import im.yixin.b.qiye.module.teamsns.model.TSFeed;
import im.yixin.b.qiye.module.teamsns.model.TSMessage;
import im.yixin.b.qiye.module.teamsns.model.UrlShare;
import im.yixin.b.qiye.module.teamsns.util.TeamsnsUtil;
import im.yixin.qiye.R;

import java.util.List;

public class TeamsnsMsgViewHolder extends BaseViewHolder {
    private ImageView feedImage;
    private HeadImageView headImageView;
    private TextView feedTimeTextView, feedNameTextView, msgContentTextView,
            feedText;
    private TSMessage currentMsg;
    private TSBaseFeed comment;
    private View lineFull;
    /**
     * Shared by all rows. Images are cached in memory and on disk and decoded at a power-of-two
     * sample size in RGB_565. The view is reset before each load, so a recycled row does not show
     * the previous picture while loading. The default link drawable covers failures and empty
     * urls.
     */
    private static DisplayImageOptions options = new DisplayImageOptions.Builder()
            .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
            .showImageOnLoading(R.drawable.im_picture_image_loading) 
            .showImageOnFail(R.drawable.worksns_link_default) 
            .showImageForEmptyUri(R.drawable.worksns_link_default) 
            .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
            .resetViewBeforeLoading(true).bitmapConfig(Bitmap.Config.RGB_565)
            .build();

    public TeamsnsMsgViewHolder() {
    }

    @Override
    protected int getResId() {
        return R.layout.view_teamsns_msg_item;
    }

    @Override
    protected void inflate() {
        // Looks up the child views in the row's view; every handler below relies on these fields.
        headImageView = (HeadImageView) view.findViewById(R.id.headImage);
        feedTimeTextView = (TextView) view.findViewById(R.id.timeText);
        feedNameTextView = (TextView) view.findViewById(R.id.contactName);
        msgContentTextView = (TextView) view.findViewById(R.id.content);
        feedImage = (ImageView) view.findViewById(R.id.feedImage);
        feedText = (TextView) view.findViewById(R.id.feedText);
        lineFull = view.findViewById(R.id.lineFull);
    }

    @Override
    protected void refresh(final Object item) {
        currentMsg = (TSMessage) item;
        // comment can be any TSBaseFeed; it is cast to TSComment only for type 2 messages.
        comment = currentMsg.getObject();
        handleFeedInfo();
        handlerMsgContent();
        handlerFeedContent();
        handlerLine();
        // The listener is replaced on every refresh. It reads the currentMsg and comment fields,
        // which at that point belong to the item bound last.
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // A valid flag of 0 removes this message from the adapter's items and redraws the
                // list instead of navigating.
                if (comment.getValidFlag() == 0) {
                    adapter.getItems().remove(item);
                    adapter.notifyDataSetChanged();
                } else {
                    TSFeed feed = getFeed(comment.getFeedId());
                    // When a comment message's feed is present locally, the feed, the comment id
                    // and the comment time are passed to the detail screen. Otherwise only the
                    // feed id is passed.
                    if (currentMsg.getType() == 2 && feed != null) {
                        TeamSnsDetailPreHandlerActivity
                                .launch((Activity) context, feed, true, comment.getId(),
                                        comment.getCreateTime());
                    } else {
                        TeamSnsDetailPreHandlerActivity
                                .launch((Activity) context, comment.getFeedId());
                    }
                }
            }
        });
    }

    private void handlerLine() {
        // The full-width divider shows only under the last row; for example, with 5 messages it is
        // visible at position 4 only.
        if (getAdapter().getCount() == position + 1) {
            lineFull.setVisibility(View.VISIBLE);
        } else {
            lineFull.setVisibility(View.GONE);
        }
    }

    /**
     * Chooses the preview in order: the feed's first image, then the link icon, then text for a
     * link without an icon, then plain feed text. Each branch sets both views so that a recycled
     * row keeps no stale preview.
     */
    private void handlerFeedContent() {
        if (comment == null) {
            return;
        }
        // A feed missing from the adapter's list hides both preview views.
        TSFeed feed = getFeed(comment.getFeedId());
        if (feed == null) {
            feedImage.setVisibility(View.GONE);
            feedText.setVisibility(View.GONE);
            return;
        }
        List<ResImage> images = feed.getFeedContent().getImages();
        if (images != null && images.size() > 0) {
            String url = images.get(0).getUrl();
            ImageLoadHelper.displayImage(url, feedImage,
                    options);
            feedImage.setVisibility(View.VISIBLE);
            feedText.setVisibility(View.GONE);
        } else {
            if (feed.getFeedContent().getUrlshare() != null) {
                UrlShare urlshare = feed.getFeedContent().getUrlshare();
                if (TextUtils.isEmpty(urlshare.getIcon())) {
                    feedImage.setVisibility(View.GONE);
                    feedText.setVisibility(View.VISIBLE);
                    // Feed text takes priority; the link title is used only when the feed text is
                    // empty.
                    String urlshareTitle = (TextUtils.isEmpty(feed.getText()))
                            ? urlshare.getTitle() : feed.getText();
                    setTextAndSmallEmojiSpannable(feedText, urlshareTitle);
                } else {
                    ImageLoadHelper.displayImage(urlshare.getIcon(), feedImage,
                            options);
                    feedImage.setVisibility(View.VISIBLE);
                    feedText.setVisibility(View.GONE);
                }
            } else {
                // With no images, no link and empty text, both views are hidden.
                if (!TextUtils.isEmpty(feed.getText())) {
                    feedImage.setVisibility(View.GONE);
                    feedText.setVisibility(View.VISIBLE);
                    String text = feed.getText();
                    setTextAndSmallEmojiSpannable(feedText, text);
                } else {
                    feedImage.setVisibility(View.GONE);
                    feedText.setVisibility(View.GONE);
                }
            }
        }

    }

    private TSFeed getFeed(long feedId) {
    	// Linear search by id over the adapter's feeds, returning the first match or null. The
    	// feed list must be non-null, and each feed id must be non-null because it is unboxed for
    	// the comparison.
    	TeamsnsMsgAdapter adapt = (TeamsnsMsgAdapter) getAdapter();
        for (TSFeed feed : adapt.getFeeds()) {
            if (feed.getId().longValue() == feedId) {
                return feed;
            }
        }
        return null;
    }

    private void handlerMsgContent() {
        // The cast to TSComment relies on type 2 objects being comments. A comment whose valid
        // flag is 0 shows the deleted notice in place of its text.
        if (currentMsg.getType() == 2 && comment != null && !TextUtils.isEmpty(((TSComment)comment)
                .getText())) {
            if (comment.getValidFlag() == 0) {
                msgContentTextView.setText(R.string.teamsns_comment_have_be_deleted);
            } else {
                // The listener passed here does nothing, so tapping reply text in this row has no
                // effect.
                prepareCommentTextView(context, msgContentTextView, (TSComment) comment, new CommentTextClickListerner() {
                    @Override
                    public void onClickCommentText() {

                    }
                });
            }
            // Compound drawables are cleared because rows are recycled: a row that last showed a
            // like icon would otherwise keep it.
            msgContentTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else if (currentMsg.getType() == 3) {
            // Type 3 shows no text, only the like icon at the start of the view.
            msgContentTextView.setText("");
            msgContentTextView.setCompoundDrawablesWithIntrinsicBounds(view.getResources().getDrawable(R.drawable.msg_like_icon), null, null, null);

        } else {
            msgContentTextView.setText("");
            msgContentTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    protected void handleFeedInfo() {
        headImageView.loadAvatar("" + currentMsg.getObject().getUid());
        if (comment != null) {
            feedNameTextView.setText(TeamsnsUtil.getUserName(comment.getUid()));
        }
        long timestamp = currentMsg.getObject().getCreateTime();
        feedTimeTextView.setText(DateFormatUtil.formatTime(timestamp));
    }

    /**
     * Replaces emoji codes in the text with images through MoonUtil and sets the result. It is
     * static so that other holders can share it.
     */
    public static void setTextAndSmallEmojiSpannable(TextView textView,
                                                     String text) {
        SpannableString ss = MoonUtil.identifyFaceExpression(
                textView.getContext(), text, 0);
        textView.setText(ss);
    }

    /**
     * 设置转发或评论项通用属性
     */
    public static void prepareCommentTextView(final Context context, final TextView textView, final TSComment comment, final CommentTextClickListerner listerner) {
        // A non-zero reply uid formats the replied user's name and the comment text through the
        // reply format string. The whole string is then made one clickable span that calls the
        // listener. A zero reply shows only the comment text with emoji.
        if (comment.getReply() != 0) {
            String nick = TeamsnsUtil.getUserName(comment.getReply());
            String replay = String
                    .format(context.getString(R.string.teamsns_comment_reply_format),
                            nick, comment.getText());
            SpannableString ss = MoonUtil.identifyFaceExpression(
                    textView.getContext(), replay, 0);
            // This span is attached to ss, which is the text set below.
            ss.setSpan(new ClickableSpan() {
                @Override
                public final void onClick(View widget) {
                    if (listerner != null) {
                        listerner.onClickCommentText();
                    }
                }

                // Leaving this empty stops ClickableSpan from applying its default link colour and
                // underline, so the reply looks like ordinary text.
                @Override
                public final void updateDrawState(TextPaint ds) {
                }
            }, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(ss);
            // LinkMovementMethod is what delivers taps to the ClickableSpan; without it, onClick
            // never fires.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            setTextAndSmallEmojiSpannable(textView, comment.getText());
        }
    }

    public interface CommentTextClickListerner {
        public void onClickCommentText();
    }
}

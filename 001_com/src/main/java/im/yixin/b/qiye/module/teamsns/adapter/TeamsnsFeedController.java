/*
 * Binds one team feed item (a TSFeed) to a view, either a row of the timeline list or the feed
 * detail screen, and wires up its click actions. A caller sets the context with setContext and
 * calls initView with the root view, an adapter and an event listener. It then calls refresh for a
 * list row or refreshForDetail on the detail screen, once per bind. Each bind runs handleFeedInfo
 * (author, time, send state, delete button) and handleFeedContent (body and topic tag), then
 * either the like and comment section or the detail liker grid. Whether the adapter is null is the
 * flag that picks main-page or detail behaviour throughout. Replies, deletes and like toggles are
 * handed to the timeline activity (cast lazily by ensureActivity), to TeamsnsProtocol or to the
 * event listener.
 */
package im.yixin.b.qiye.module.teamsns.adapter;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import im.yixin.b.qiye.common.ui.adapter.BaseListAdapter;
import im.yixin.b.qiye.common.ui.views.dialog.ActionSheetDialog;
import im.yixin.b.qiye.common.ui.views.dialog.ConfirmDialog;
import im.yixin.b.qiye.common.ui.views.imageview.HeadImageView;
import im.yixin.b.qiye.common.util.NetworkUtils;
import im.yixin.b.qiye.common.util.date.DateFormatUtil;
import com.sysarix.lib.util.DensityUtil;
import im.yixin.b.qiye.common.util.sys.VersionUtil;
import im.yixin.b.qiye.module.contact.card.ProfileCardActivity;
import im.yixin.b.qiye.module.teamsns.activity.BaseTimelineActivity;
import im.yixin.b.qiye.module.teamsns.activity.TeamSnsDetailPreHandlerActivity;
import im.yixin.b.qiye.module.teamsns.activity.TeamSnsFeedDetailActivity;
import im.yixin.b.qiye.module.teamsns.activity.TeamSnsPersonListActivity;
import im.yixin.b.qiye.module.teamsns.activity.TeamsnsTopicListActivity;
import im.yixin.b.qiye.module.teamsns.cache.FeedDraftCache;
import im.yixin.b.qiye.module.teamsns.model.TSComment;
import im.yixin.b.qiye.module.teamsns.model.TSFeed;
import im.yixin.b.qiye.module.teamsns.model.TSSmile;
import im.yixin.b.qiye.module.teamsns.model.TSTopic;
import im.yixin.b.qiye.module.teamsns.protocol.TeamsnsProtocol;
import im.yixin.b.qiye.module.teamsns.util.TeamSnsNickSpan;
import im.yixin.b.qiye.module.teamsns.util.TeamSnsNickSpanForDetail;
import im.yixin.b.qiye.module.teamsns.util.TeamsnsUtil;
import im.yixin.b.qiye.module.teamsns.util.WorkgroupSpannableOnTouchListener;
import im.yixin.b.qiye.module.teamsns.util.YXCompat;
import im.yixin.b.qiye.module.teamsns.widget.CommentSpan;
import im.yixin.b.qiye.module.teamsns.widget.FlowLayout;
import im.yixin.b.qiye.module.webview.WebViewActivity;
import im.yixin.b.qiye.network.http.trans.base.HttpTrans;
import im.yixin.b.qiye.nim.NimKit;
import im.yixin.qiye.R;

import java.util.List;

/**
 * 动态列表的每一条动态
 */
public class TeamsnsFeedController {

    /**
     * Replaced on every refresh or refreshForDetail. The click listeners read this field when they
     * fire, not when they are created, so a listener set up in an earlier bind acts on whichever
     * feed is bound now.
     */
    private TSFeed currentFeed; // 当前feed

    /**
     * Set by the first setContext call. Later calls keep the first context.
     */
    protected Context context;

    /**
     * Filled lazily by ensureActivity, and only when context is a BaseTimelineActivity. The reply,
     * comment-delete and list-comment paths dereference it right after ensureActivity, so they
     * depend on that context type.
     */
    private BaseTimelineActivity mTimelineActivity = null;

    private View view; // 当前页面view
    /**
     * Null on the detail page. isMainPage and isDetailPage derive the page type from this field
     * alone.
     */
    private BaseListAdapter adapter;
    /**
     * Index of the bound feed. It is used to read mTimelineActivity.feeds and is passed as
     * position + 1 when scrolling the list.
     */
    private int position;

    private SnsViewHolderEventListener eventListener; //页面跳转、删除回调

    private TeamsnsViewHolder mHolder = null;

    /**
     * Receives the request handle returned by putSmile or removeSmile on each like toggle.
     */
    private HttpTrans mHttpTrans;

    /**
     * Renders the comment list and reports comment taps and long presses back through
     * mCommentAction.
     */
    protected CommonListController mCommentListController;

    /**
     * One listener instance shared by every avatar in the detail liker grid. Each avatar carries
     * its own uid in its tag.
     */
    protected HeadImageClick mLikeHeadClick = new HeadImageClick();

    // 构造
    public TeamsnsFeedController() {
        // mCommentAction is an instance field initialiser, and those run before the constructor
        // body, so it is already non-null when passed here.
        this.mCommentListController = new CommonListController(mCommentAction);
    }

    /**
     * Reads the uid from the clicked view's tag and opens that user's profile. The tag must be a
     * Long, as handleDetailFeedLikeList sets it, or the cast throws.
     */
    private final class HeadImageClick implements View.OnClickListener {
        @Override
        public final void onClick(View view) {
            // 显示个人信息界面
            long Uid = (Long) view.getTag();

            userInfoClick(Uid);
        }
    }

    // 评论列表控制
    private CommonListController.ICommentAction mCommentAction = new CommonListController.ICommentAction() {
        // A comment with a link gets a sheet offering "open link" plus either delete (own comment,
        // subject to addDelete's check) or reply. A comment without a link gets a delete-only
        // sheet if it is the user's own; anyone else's goes straight into reply with no sheet.
        @Override
        public void onCommentClick(final TSComment comment, final TSFeed feed, final int commentPosition, final int feedPosition, final String url) {
            ActionSheetDialog mActionDialog;

            if (!TextUtils.isEmpty(url)) {
                mActionDialog = new ActionSheetDialog(context);
                mActionDialog.addItem("打开链接", new ActionSheetDialog.ActionSheetItemListener() {
                    @Override
                    public void onClick() {
                        WebViewActivity.start(context, url);
                    }
                });

                // Compares the comment author's uid with the logged-in account to tell the user's
                // own comments from others'.
                if (TeamsnsUtil.equals(comment.getUid().longValue(), NimKit.getAccount())) {
                    addDelete(mActionDialog, comment);
                } else {
                    mActionDialog.addItem("回复", new ActionSheetDialog.ActionSheetItemListener() {
                        @Override
                        public void onClick() {
                            // The reply is posted to the row view's queue with a 50 ms delay
                            // instead of running directly inside the sheet's item callback.
                            view.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    handleReplyAction(comment, feed, commentPosition, feedPosition);
                                }
                            }, 50);
                        }
                    });
                }

            } else {
                if (TeamsnsUtil.equals(comment.getUid().longValue(), NimKit.getAccount())) {
                    mActionDialog = new ActionSheetDialog(context);
                    addDelete(mActionDialog, comment);
                } else {
                    handleReplyAction(comment, feed, commentPosition, feedPosition);
                    // This return skips show(), since no dialog was created in this branch.
                    return;
                }
            }

            // Reached only from the branches above that assigned the dialog.
            mActionDialog.show();
        }

        // Opens the input bar in reply mode and scrolls the list, passing topY as the distance
        // from the bottom of the comment's last line to the bottom of the row. It sums the comment
        // list height, the space below the comment area and the "show all" label height, then
        // subtracts the line bottom. Example: list 300, space below 20, line bottom 120, label
        // hidden gives topY = 300 + 20 - 120 + 0 = 200.
        private void handleReplyAction(TSComment comment, TSFeed feed, int commentPosition, int feedPosition) {
            ensureActivity();

            // Passes the controller's own position field, not the feedPosition argument.
            mTimelineActivity.mInputHelper.showViewWithReply(comment, TeamsnsFeedController.this.position, feed);

            // 评论列表高度已经变化，重新调整刷新comment的位置
            TextView mCommentListView = (TextView) view.findViewById(R.id.comment_list_view);
            TextView commentListDivLine = (TextView) view.findViewById(R.id.comment_show_all_label);
            View commentLikeLayou = view.findViewById(R.id.comment_like_layout);

            // Gap between the bottom of the comment area and the bottom of the whole row.
            int paddingBottom = view.getHeight() - commentLikeLayou.getBottom();

            int topY = mCommentListView.getHeight() + paddingBottom - getCommentBottomY(mCommentListView, comment) + getViewHeight(commentListDivLine);

            // The list index passed is one more than the feed position, the same offset the
            // comment actions use.
            mTimelineActivity.adjustListViewPosition(feedPosition + 1, view.getHeight(), topY);
        }

        // Counts a view's height only while it is VISIBLE, so a hidden or gone label adds 0.
        private int getViewHeight(View view) {
            if (view.getVisibility() == View.VISIBLE) {
                return view.getHeight();
            }

            return 0;
        }

        // A long press goes straight to the copy/delete sheet.
        @Override
        public void onCommentLongClick(TSComment comment, TSFeed feed, int commentPosition, int feedPosition) {
            doLongClickCommentAction(comment);
        }
    };

    /**
     * Returns the pixel bottom, from the top of the text layout, of the line where the comment's
     * span ends. It returns 0 when the comment is null, the text is not Spannable, or no
     * CommentSpan contains the comment. getLayout() is null until the TextView has been laid out,
     * so this depends on a rendered row.
     */
    private int getCommentBottomY(TextView textView, TSComment comment) {
        CharSequence text = textView.getText();
        if (comment == null || !(text instanceof Spannable)) {
            return 0;
        }
        Spannable sp = (Spannable) text;
        CommentSpan[] commentSpans = sp.getSpans(0, sp.length(), CommentSpan.class);
        for (CommentSpan span : commentSpans) {
            if (span.contains(comment)) {

                // Uses the span end rather than its start, so a comment that wraps reports its
                // last line.
                int end = sp.getSpanEnd(span);
                Layout layout = textView.getLayout();
                int line = layout.getLineForOffset(end);
                return layout.getLineBottom(line);
            }
        }

        return 0;
    }

    /**
     * 长按评论
     */
    private void doLongClickCommentAction(final TSComment comment) {
        if (comment == null || TextUtils.isEmpty(comment.getText())) {
            return;
        }

        ActionSheetDialog mActionDialog = new ActionSheetDialog(context);

        if (!TextUtils.isEmpty(comment.getText())) {
            mActionDialog.addItem(context.getString(R.string.copy_has_blank), new ActionSheetDialog.ActionSheetItemListener() {
                @Override
                public void onClick() {
                    YXCompat.clipboardCopyText(context, comment.getText());
                }
            });
        }

        // Delete is offered through addDelete when the comment's uid does not match the current
        // account. addDelete then applies TeamsnsUtil.canRemove on top of this test.
        if (!TeamsnsUtil.equals(comment.getUid().longValue(), NimKit.getAccount())) {
            addDelete(mActionDialog, comment);
        }

        mActionDialog.show();
    }

    /**
     * Adds the "delete comment" entry only when TeamsnsUtil.canRemove allows it for this comment
     * and the bound feed; otherwise the sheet is left unchanged. Tapping the entry while offline
     * does nothing and shows no message.
     */
    private void addDelete(ActionSheetDialog mActionDialog, final TSComment comment) {
        if (TeamsnsUtil.canRemove(comment, currentFeed)) {
            mActionDialog.addItem("删除评论", new ActionSheetDialog.ActionSheetItemListener() {
                @Override
                public void onClick() {
                    if (!NetworkUtils.isNetworkAvailable(context)) {
                        return;
                    }
                    ensureActivity();
                    // Removing the comment is delegated to the timeline activity, together with
                    // the bound feed.
                    mTimelineActivity.deleteComment(currentFeed, comment);
                }
            });
        }
    }

    /**
     * 列表调用，数据数据
     */
    public void refresh(Object object, int position, TeamsnsViewHolder holder) {
        this.mHolder = holder;

        this.currentFeed = (TSFeed) object;
        this.position = position;
        handleFeedInfo();

        handleFeedContent();

        handleFeedLikeComment();

        if (isMainPage()) {
            // 处理长按
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    TeamsnsFeedController.this.contentInflater.outerLongClick();
                    return true;
                }
            });
        }
    }

    /**
     * @param object   详情调用，数据更新
     * @param position
     */
    public void refreshForDetail(Object object, int position) {
        boolean mainPageFlag = isMainPage();
        if (mainPageFlag) return;

        this.currentFeed = (TSFeed) object;
        this.position = position;

        handleFeedInfo();

        handleFeedContent();

        handleDetailFeedLikeList();
    }

    /**
     * Rebuilds the liker avatar grid from scratch on each call. With no smiles it hides the panel;
     * otherwise it clears the container and adds one avatar per liker, so 3 smiles give 3 avatars.
     * The panel views are looked up by initView only on the detail page.
     */
    private void handleDetailFeedLikeList() {
        List<TSSmile> tsSmiles = this.currentFeed.getComments().getSmiles();

        if (TeamsnsUtil.listEmpty(tsSmiles)) {
            this.mDetailLikePanel.setVisibility(View.GONE);
            return;
        } else {
            this.mDetailLikePanel.setVisibility(View.VISIBLE);
        }

        this.mDetailLikeListContainer.removeAllViews();

        // One LayoutParams of 32 × 32 dp is shared by all avatars added below.
        ViewGroup.LayoutParams outParams = new ViewGroup.LayoutParams(DensityUtil.dp2px(32), DensityUtil.dp2px(32));
        for (int i = 0; i < tsSmiles.size(); i++) {
            HeadImageView headImageView = new HeadImageView(context);
            long utid = tsSmiles.get(i).getUid();
            headImageView.loadAvatar(String.valueOf(utid));
            // The boxed uid in the tag is what HeadImageClick casts back to Long.
            headImageView.setTag(Long.valueOf(utid));
            headImageView.setOnClickListener(mLikeHeadClick);
            this.mDetailLikeListContainer.addView(headImageView, outParams);
        }
    }

    public boolean isDetailPage() {
        return this.adapter == null;
    }

    public boolean isMainPage() {
        return this.adapter != null;
    }

    /**
     * Caches the child views and must run before any refresh. On the main page it wires the
     * send-failure controls and returns early, so mDetailLikePanel and mDetailLikeListContainer
     * stay null. On the detail page the failure controls stay null instead; handleFeedInfo touches
     * them only on the main page.
     */
    public void initView(View view, BaseListAdapter adapter, SnsViewHolderEventListener eventListener) {
        this.view = view;
        this.adapter = adapter;
        this.eventListener = eventListener;

        this.headImageView = (HeadImageView) this.view.findViewById(R.id.imageViewHead);
        this.feedNameTextView = (TextView) this.view.findViewById(R.id.feedNameTextView);
        this.feedTimeTextView = (TextView) this.view.findViewById(R.id.feedTimeTextView);
        this.contentContainerView = (LinearLayout) this.view.findViewById(R.id.commonFeedContentView);
        this.feedDeleteTextView = (TextView) this.view.findViewById(R.id.feedDeleteTextView);

        this.likeActionLayout = this.view.findViewById(R.id.like_layout);
        this.likeTextView = (TextView) this.view.findViewById(R.id.like_text);
        this.likeImageView = (ImageView) this.view.findViewById(R.id.like_image);
        this.likeCommentImageView = (ImageView) this.view.findViewById(R.id.btn_like_comment);
        this.commentTextView = (TextView) this.view.findViewById(R.id.publicCommentActionLayout);

        this.commentLikeIconTextView = (TextView) this.view.findViewById(R.id.comment_like_text);
        this.commentLikeLayout = this.view.findViewById(R.id.commentLikesLayout);
        this.mCommentLayout = (ViewGroup) this.view.findViewById(R.id.comment_like_layout);
        this.commentListDivLine = this.view.findViewById(R.id.comment_div_line);
        this.mCommentListLayout = (ViewGroup) this.view.findViewById(R.id.comment_list_layout);
        this.mCommentListView = (TextView) this.view.findViewById(R.id.comment_list_view);


        this.mTopicsLayout = (LinearLayout) this.view.findViewById(R.id.feed_tag_layout);
        this.mTopicText = (TextView) this.view.findViewById(R.id.tag_view);
        this.mStickTopView = this.view.findViewById(R.id.teamsns_stick_top_text);

        if (isMainPage()) {
            sendingProgressbar = (ProgressBar) this.view.findViewById(R.id.teamsns_sending_progressbar);
            resendTextView = (TextView) this.view.findViewById(R.id.teamsns_resend_textview);
            failImageView = (ImageView) this.view.findViewById(R.id.teamsnn_fail_imageview);
            // Tapping the failure icon swaps it for the resend button.
            failImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    failImageView.setVisibility(View.GONE);
                    resendTextView.setVisibility(View.VISIBLE);
                }
            });
            // Shows the progress bar and posts the same text, images, shared URL, topics and draft
            // id again. Nothing here clears the progress bar; the next bind of handleFeedInfo
            // picks the state from FeedDraftCache.
            resendTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TeamsnsFeedController.this.sendingProgressbar.setVisibility(View.VISIBLE);
                    TeamsnsFeedController.this.resendTextView.setVisibility(View.GONE);
                    TeamsnsFeedController.this.failImageView.setVisibility(View.GONE);
                    TeamsnsProtocol.getInstance().postFeed(TeamsnsFeedController.this.currentFeed.getFeedContent().getText(), TeamsnsFeedController.this.currentFeed.getFeedContent().getImages(), TeamsnsFeedController.this.currentFeed.getFeedContent().getUrlshare(), TeamsnsFeedController.this.currentFeed.getTopics(), TeamsnsFeedController.this.currentFeed.getDraftId());
                }
            });
            return;
        }

        this.mDetailLikePanel = this.view.findViewById(R.id.smile_layout_panel);
        this.mDetailLikeListContainer = (FlowLayout) this.view.findViewById(R.id.detail_like_list_container);
    }

    /**
     * 动态发布者信息
     */
    private HeadImageView headImageView;
    private TextView feedNameTextView;
    private TextView feedTimeTextView;


    /**
     * 动态赞、评论按钮以及评论、赞信息
     */
    protected View commentLikeLayout;
    protected TextView commentLikeIconTextView;

    protected TextView mCommentListView;

    protected View commentListDivLine;

    protected ViewGroup mCommentLayout; // 评论区域

    protected ViewGroup mCommentListLayout;

    protected ImageView failImageView;
    protected TextView resendTextView;
    protected ProgressBar sendingProgressbar;

    protected TextView commentTextView; // 评论按钮
    protected View likeActionLayout; //赞
    protected TextView likeTextView;
    protected ImageView likeImageView;

    protected ImageView likeCommentImageView;

    // 详情点赞
    protected FlowLayout mDetailLikeListContainer; //赞人列表
    protected View mDetailLikePanel;

    /**
     * 内容展示
     */
    protected LinearLayout contentContainerView;

    protected TextView feedDeleteTextView;

    protected LinearLayout mTopicsLayout;
    protected TextView mTopicText;

    protected View mStickTopView; //顶置标识

    /**
     * Fills the author header and the send state. On the main page a feed with id <= 0 is a local
     * draft: it shows the spinner while FeedDraftCache reports the draft as sending and the
     * failure icon otherwise. A positive id hides all three send controls.
     */
    protected void handleFeedInfo() {

        if (isMainPage()) {
            if (currentFeed.getId() <= 0) {

                if (FeedDraftCache.getInstance().isDraftSending(currentFeed.getDraftId())) {
                    sendingProgressbar.setVisibility(View.VISIBLE);
                    resendTextView.setVisibility(View.GONE);
                    failImageView.setVisibility(View.GONE);


                } else {
                    sendingProgressbar.setVisibility(View.GONE);
                    resendTextView.setVisibility(View.GONE);
                    failImageView.setVisibility(View.VISIBLE);
                }
            } else {
                sendingProgressbar.setVisibility(View.GONE);
                resendTextView.setVisibility(View.GONE);
                failImageView.setVisibility(View.GONE);
            }
        }

        String formatedUtid = String.valueOf(currentFeed.getUid());
        this.headImageView.loadAvatar(formatedUtid);
        // Nicknames are looked up by the uid turned into a string.
        this.feedNameTextView.setText(TeamsnsUtil.getUserName("" + currentFeed.getUid()));

        this.headImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userInfoClick(currentFeed.getUid());
            }
        });
        this.feedNameTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userInfoClick(currentFeed.getUid());
            }
        });
        long createTime = currentFeed.getCreateTime();

        // The creation time is formatted with DateFormatUtil.formatTime.
        this.feedTimeTextView.setText(DateFormatUtil.formatTime(createTime));

        if (currentFeed.getId() > 0) {
            canRemoveFeed(formatedUtid);
        }

        Long fid = currentFeed.getId();
        if (currentFeed.getId() > 0) {
            fid = currentFeed.getId();
        }
        // A draft (id <= 0) can always be deleted, and this only discards it locally. A posted
        // feed shows delete only to its author, checked by comparing the uid as a string with the
        // account. Example: uid 1001 and account "1001" shows the button; uid 1002 hides it.
        if (fid <= 0) {
            this.feedDeleteTextView.setVisibility(View.VISIBLE);
            this.feedDeleteTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDeleteFeedDraftConfirm();
                }
            });
        } else if (canRemoveFeed(formatedUtid)) {
            this.feedDeleteTextView.setVisibility(View.VISIBLE);
            this.feedDeleteTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDeleteFeedConfirm();
                }
            });
        } else {
            this.feedDeleteTextView.setVisibility(View.GONE);
        }

        // On the main page a top feed gets the pin icon to the right of its name. Passing 0
        // removes the drawable, so a non-top feed clears an icon left from an earlier bind; on the
        // detail page the icon is always cleared.
        if (isMainPage()) {
            feedNameTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                currentFeed.isTop ? R.drawable.ic_top_session : 0, 0);
        } else {
            feedNameTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    /**
     * Picks the destination for a tapped user by the current screen. Timeline main page: that
     * user's feed list. Topic list: that user's feed list. Someone else's feed-list page: that
     * user's feed list. Otherwise: the profile card. A detail-activity context opens the feed
     * list; any other context does nothing.
     */
    private void userInfoClick(long uid) {
        if (context instanceof BaseTimelineActivity) {
            boolean mainPageFlag = ((BaseTimelineActivity) context).isMainPage();
            if (mainPageFlag) {
                TeamSnsPersonListActivity.start(context, uid);
            } else {

                if (context instanceof TeamsnsTopicListActivity) {
                    TeamSnsPersonListActivity.start(context, uid);
                    return;
                }

                //主页跳转个人详情，其他页面跳转到个人明片
                boolean isHome = isHomePageAndNotMySelf(context, String.valueOf(uid));

                if (isHome) {
                    TeamSnsPersonListActivity.start(context, uid);
                } else {
                    ProfileCardActivity.start(context, String.valueOf(uid));
                }
            }
        } else if (context instanceof TeamSnsFeedDetailActivity) {
            TeamSnsPersonListActivity.start(context, uid);
        }
    }

    /**
     * True only when the screen is a person's feed list and the tapped uid differs from that
     * page's mUid. Example: on user 5's page, tapping user 7 gives true and tapping user 5 gives
     * false.
     */
    private boolean isHomePageAndNotMySelf(Context context, String utid) {
        if (context instanceof TeamSnsPersonListActivity) {
            TeamSnsPersonListActivity detailActivity = (TeamSnsPersonListActivity) context;
            long id = detailActivity.mUid;
            if (TeamsnsUtil.equals(id, utid)) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Plain string equality with the logged-in account. A null account never matches, because utid
     * comes from String.valueOf and is never null.
     */
    private boolean canRemoveFeed(String utid) {
        String account = NimKit.getAccount();
        return TextUtils.equals(account, utid);
    }

    /**
     * feed主体
     */
    private FeedContentHelper contentInflater;

    /**
     * Feed布局
     */
    protected void handleFeedContent() {
        this.contentContainerView.removeAllViews();

        this.contentInflater = new FeedContentHelper(context, contentContainerView, currentFeed, adapter, eventListener, position);
        this.contentInflater.inflate();

        //增加话题
        handleTopics();
    }

    /**
     * Shows only the first topic. The tag is hidden when the feed has no topics or the screen is
     * already a topic list.
     */
    private void handleTopics() {
        if (TeamsnsUtil.listEmpty(currentFeed.getTopics()) || (context instanceof TeamsnsTopicListActivity)) {
            mTopicsLayout.setVisibility(View.GONE);
        } else {
            mTopicsLayout.setVisibility(View.VISIBLE);

            if (currentFeed.getTopics().size() > 0 && !TextUtils.isEmpty(currentFeed.getTopics().get(0).getName())) {
                final TSTopic topic = currentFeed.getTopics().get(0);
                this.mTopicText.setText(topic.getName());

                // 如果是话题列表，已经是话题，所以不需要重新跳转
                boolean topicFlag = context instanceof TeamsnsTopicListActivity;
                if (!topicFlag) {
                    this.mTopicsLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            TeamsnsTopicListActivity.start(context, topic, true);
                        }
                    });
                }
            }
        }
    }

    /**
     * 更新赞和评论区
     */
    protected void handleFeedLikeComment() {

        showLike();

        showComment();

        handleFeedAction();
    }

    /**
     * 赞数据展示
     */
    private void showLike() {
        showLikeIcon();

        // 首页我赞过、详情我赞过评论
        handleFeedLikeList();

        if (isDetailPage()) {
            handleFeedCommentList();
        }

        if (isMainPage()) {
            List<TSSmile> tsSmiles = this.currentFeed.getComments().getSmiles();
            List<TSComment> tsComments = this.currentFeed.getComments().getTexts();

            if (TeamsnsUtil.listEmpty(tsSmiles) && TeamsnsUtil.listEmpty(tsComments)) {
                this.mCommentLayout.setVisibility(View.GONE);
                return;
            } else {
                this.mCommentLayout.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Joins up to 11 liker names with ", ", each one a clickable nickname span. When the feed's
     * total smile count is larger than the names shown, it appends " 等N人点赞" ("and N people
     * liked"), uses detail-style spans, and a tap on blank space opens the feed detail. Example:
     * 15 likes with 11 listed gives 11 names plus "等15人点赞"; 8 likes with 8 listed gives no suffix.
     */
    private void handleFeedLikeList() {
        List<TSSmile> tsSmiles = currentFeed.getComments().getSmiles();

        if (tsSmiles != null && tsSmiles.size() > 0) {
            int smileCount = currentFeed.getSmileCommentCount();
            final int showUserNumber = Math.min(currentFeed.getComments().getSmiles().size(), 11);

            final boolean haveMoreLikePerson = smileCount > showUserNumber;
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
            for (int i = 0; i < showUserNumber; i++) {
                if (i != 0) {
                    stringBuilder.append(", ");
                }

                String userName = TeamsnsUtil.getUserName("" + tsSmiles.get(i).getUid());
                int start = stringBuilder.length();
                int end = start + userName.length();
                stringBuilder.append(userName);
                if (haveMoreLikePerson) {
                    // start and end are taken before the name is appended, so the span covers
                    // exactly that name.
                    stringBuilder.setSpan(new TeamSnsNickSpanForDetail(currentFeed.getId(), "" + tsSmiles.get(i).getUid(), tsSmiles.get(i).getUid(), context), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    stringBuilder.setSpan(new TeamSnsNickSpan("" + tsSmiles.get(i).getUid(), tsSmiles.get(i).getUid().longValue(), context), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            if (haveMoreLikePerson) {
                stringBuilder.append(" ");
                stringBuilder.append("等");
                stringBuilder.append(String.format("%d人点赞", smileCount));
            }
            // Turning off autolinking leaves only these spans, and LinkMovementMethod makes them
            // react to taps.
            this.commentLikeIconTextView.setAutoLinkMask(0);
            this.commentLikeIconTextView.setText(stringBuilder, TextView.BufferType.SPANNABLE);
            this.commentLikeIconTextView.setMovementMethod(LinkMovementMethod.getInstance());

            // Pressed feedback is shown only for touches on blank space; taps on a name go to that
            // name's span.
            this.commentLikeIconTextView.setOnTouchListener(new WorkgroupSpannableOnTouchListener(new WorkgroupSpannableOnTouchListener.OnBlankTouchListener() {
                @Override
                public void onBlankTouchUp() {
                    commentLikeIconTextView.setPressed(false);
                    if (haveMoreLikePerson) {
                        TeamSnsDetailPreHandlerActivity.launch(context, currentFeed.getId());
                    }
                }

                @Override
                public void onBlankTouchDown() {
                    commentLikeIconTextView.setPressed(true);
                }
            }));
            // The likers line becomes visible only when there is at least one smile, and
            // showComment copies this visibility to the divider.
            this.commentLikeLayout.setVisibility(View.VISIBLE);
        } else {
            this.commentLikeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 评论更新
     */
    private void showComment() {
        // The comment button shows the word "评论" when there are no text comments and the count
        // otherwise.
        if (currentFeed.getTextCommentCount() == 0) {
            this.commentTextView.setText("评论");
        } else {
            this.commentTextView.setVisibility(View.VISIBLE);
            this.commentTextView.setText(String.valueOf(currentFeed.getTextCommentCount()));
        }

        // Must run after showLike, because it mirrors the visibility showLike just gave the likers
        // line: the divider appears only under a visible likers line.
        this.commentListDivLine.setVisibility(commentLikeLayout.getVisibility());
        // The comment lines are rendered by mCommentListController, which reports taps back
        // through mCommentAction.
        this.mCommentListController.updateList(mCommentListLayout, mCommentListView, currentFeed.getComments().getTexts(), currentFeed, position);

    }

    private void handleFeedCommentList() {
    }

    /**
     * The more button opens a popup with like/unlike and comment entries. After that, the direct
     * like and comment buttons are wired with the same behaviour.
     */
    private void handleFeedAction() {
        this.likeCommentImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The popup is inflated with mTimelineActivity as its context, which
                // ensureActivity set during setContext when the screen is a timeline.
                final View view = View.inflate(mTimelineActivity, R.layout.popwind_workcircle_action, null);
                final PopupWindow popupWindow = new PopupWindow();
                popupWindow.setContentView(view);
                view.setFocusable(false);
                view.setFocusableInTouchMode(false);
                popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                if (VersionUtil.isAtLeast(21)) {
                    popupWindow.setElevation(5.0f);
                }
                // A non-null background lets setOutsideTouchable dismiss the popup when the user
                // touches outside it.
                BitmapDrawable dw = new BitmapDrawable();
                popupWindow.setBackgroundDrawable(dw);
                popupWindow.setOutsideTouchable(true);

                view.findViewById(R.id.lay_like).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();

                        // The like state is read before the request is sent. showLike then redraws
                        // from currentFeed as it stands after the call.
                        boolean isSmiled = currentFeed.isMySmile();

                        if (!isSmiled) {
                            mHttpTrans = TeamsnsProtocol.getInstance().putSmile(currentFeed.getId());
                        } else {
                            mHttpTrans = TeamsnsProtocol.getInstance().removeSmile(currentFeed.getId(), currentFeed.getId());
                        }

                        showLike();

                        // The float-up animation plays only when liking, not when unliking.
                        if (!isSmiled) {
                            startLikeAnim(TeamsnsFeedController.this.view.findViewById(R.id.like_image_move));
                        }
                    }
                });

                // The label reads "取消" (cancel) when the feed is already liked and "赞" (like)
                // otherwise.
                TextView likeTextView = (TextView) view.findViewById(R.id.btn_like);
                if (currentFeed.isMySmile()) {
                    likeTextView.setText("取消");
                } else {
                    likeTextView.setText("赞");
                }


                view.findViewById(R.id.lay_comment).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();

                        // On the main page this resets the input, opens it for this row's feed and
                        // scrolls the row above it with a 0 offset. On the detail page the event
                        // listener handles it.
                        if (isMainPage()) {
                            ensureActivity();
                            mTimelineActivity.mInputHelper.clearInput(false, -1);
                            mTimelineActivity.mInputHelper.showView(position, mTimelineActivity.feeds.get(position));
                            mTimelineActivity.adjustListViewPosition(position + 1, TeamsnsFeedController.this.view.getHeight(), 0);

                        } else {
                            if (eventListener != null) {
                                eventListener.onComment();
                            }
                        }
                    }
                });
                // The popup opens 166 dp to the left of and 28 dp above the button's drop-down
                // position.
                popupWindow.showAsDropDown(likeCommentImageView, 0 - DensityUtil.dp2px(166), 0 - DensityUtil.dp2px(28));

            }
        });

        // 点击赞动作
        handleLikeAction();

        // 点击评论动作
        handleCommentAction();
    }

    /**
     * Same comment behaviour as the popup's comment entry, bound to the row's comment button.
     */
    private void handleCommentAction() {
        // 点击评论按钮
        View commentActionLayout = this.view.findViewById(R.id.comment_layout);
        commentActionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isMainPage()) {
                    ensureActivity();
                    mTimelineActivity.mInputHelper.clearInput(false, -1);
                    mTimelineActivity.mInputHelper.showView(position, mTimelineActivity.feeds.get(position));
                    mTimelineActivity.adjustListViewPosition(position + 1, TeamsnsFeedController.this.view.getHeight(), 0);

                } else {
                    if (eventListener != null) {
                        eventListener.onComment();
                    }
                }
            }
        });

    }

    /**
     * Safe to call repeatedly: it casts only once, and only when context is a timeline activity.
     */
    private void ensureActivity() {
        if (mTimelineActivity == null && context instanceof BaseTimelineActivity) {
            mTimelineActivity = (BaseTimelineActivity) context;
        }
    }

    /**
     * Removes the draft from the activity's list when the context is a timeline, then deletes it
     * from FeedDraftCache. No server request is involved.
     */
    protected void showDeleteFeedDraftConfirm() {
        ConfirmDialog confirmDialog = ConfirmDialog.create(context,
                context.getString(R.string.byx_teamsns_delete_feed_dialog_title),
                context.getString(R.string.byx_teamsns_delete_feed_dialog_content), "删除", "取消", true,
                new ConfirmDialog.ConfirmDialogListener() {

                    @Override
                    public void doOkAction() {
                        if (context instanceof BaseTimelineActivity) {
                            ((BaseTimelineActivity) context).removeFeedDraft(currentFeed.getDraftId());
                        }
                        FeedDraftCache.getInstance().deleteDraft(currentFeed.getDraftId(), true);
                    }

                    @Override
                    public void doCancelAction() {

                    }
                });
        confirmDialog.show();
    }

    /**
     * Deleting a posted feed is forwarded to the event listener; without a listener, confirming
     * does nothing.
     */
    protected void showDeleteFeedConfirm() {
        ConfirmDialog confirmDialog = ConfirmDialog.create(context,
                context.getString(R.string.byx_teamsns_delete_feed_dialog_title),
                context.getString(R.string.byx_teamsns_delete_feed_dialog_content), "删除", "取消", true,
                new ConfirmDialog.ConfirmDialogListener() {

                    @Override
                    public void doOkAction() {
                        if (eventListener != null) {
                            eventListener.onDelete(currentFeed);
                        }
                    }

                    @Override
                    public void doCancelAction() {

                    }
                });
        confirmDialog.show();
    }

    /**
     * 处理喜欢动作
     */
    private void handleLikeAction() {
        this.likeActionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isSmiled = currentFeed.isMySmile();

                if (!isSmiled) {
                    mHttpTrans = TeamsnsProtocol.getInstance().putSmile(currentFeed.getId());
                } else {
                    mHttpTrans = TeamsnsProtocol.getInstance().removeSmile(currentFeed.getId(), currentFeed.getId());
                }

                showLike();

                if (!isSmiled) {
                    startLikeAnim(TeamsnsFeedController.this.view.findViewById(R.id.like_image_move));
                }
            }
        });

    }

    /**
     * Runs for 300 ms: the view fades from full opacity to 0, grows to 125 % and rises 18 dp. The
     * view is left VISIBLE at alpha 0 when the animation ends.
     */
    public static void startLikeAnim(View animImageView) {
        animImageView.setVisibility(View.VISIBLE);

        PropertyValuesHolder p1 = PropertyValuesHolder.ofFloat("alpha", 1.0f, 0.0f);
        PropertyValuesHolder p2 = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.25f);
        PropertyValuesHolder p3 = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.25f);
        PropertyValuesHolder p4 = PropertyValuesHolder.ofFloat("TranslationY", 0f, 0f - DensityUtil.dp2px(18));
        ObjectAnimator.ofPropertyValuesHolder(animImageView, p1, p2, p3, p4).setDuration(300).start();
    }

    /**
     * Shows the pressed icon when the user has liked the feed. The label shows "赞" at zero likes
     * and the count otherwise.
     */
    private void showLikeIcon() {
        boolean isSmiled = currentFeed.isMySmile();
        Resources resources = this.context.getResources();
        Drawable drawable = resources.getDrawable(isSmiled ? R.drawable.sns_like_pressed : R.drawable.sns_like_normal);
        likeImageView.setImageDrawable(drawable);

        int smileCommentCount = currentFeed.getSmileCommentCount();

        if (smileCommentCount == 0) {
            this.likeTextView.setText("赞");
        } else {
            this.likeTextView.setVisibility(View.VISIBLE);

            this.likeTextView.setText(String.valueOf(smileCommentCount));
        }
    }

    /**
     * Parses the like label as a number. It returns 0 when the label is the word "赞" or anything
     * else that is not numeric.
     */
    private int getCountOld() {
        String textOld = this.likeTextView.getText().toString();
        int result = 0;
        try {
            result = Integer.valueOf(textOld);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * The first context set wins. ensureActivity runs on every call, so mTimelineActivity is ready
     * for any later action.
     */
    public void setContext(Context context) {
        if (this.context == null) {
            this.context = context;
        }

        ensureActivity();
    }
}

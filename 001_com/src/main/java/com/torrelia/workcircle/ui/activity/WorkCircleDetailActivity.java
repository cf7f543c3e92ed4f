/*
 * Shows one work-circle post with its likes and comments, and lets the user like it, comment or
 * reply, copy text, delete, report, take it off the shelf or toggle a prohibition on its author.
 * initView builds the list with a header view and a footer spacer, and it assigns the header
 * fields that initListener and setData read. initData reads the post from the intent and fills the
 * header, and computedPraiseCommentLayout fills the like line and the comment adapter. Like and
 * comment responses replace the shared `item` and run that layout again. itemBottomY and
 * inputLayoutY carry screen positions into computedRVScroll. onBackPressed hands the current
 * `item` back as the result.
 */
package com.torrelia.workcircle.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.ClipboardManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrelia.app_work_circle.R;
import com.torrelia.workcircle.MomentManager;
import com.torrelia.workcircle.OnResponseListener;
import com.torrelia.workcircle.adapter.RVAdapter;
import com.torrelia.workcircle.bean.WorkingCircleDynamics;
import com.torrelia.workcircle.data.net.WorkCircleApiUtilKt;
import com.torrelia.workcircle.data.net.req.CommonReqInfo;
import com.torrelia.workcircle.data.net.req.CommunityReqInfo;
import com.torrelia.workcircle.data.net.req.PublishCommentReqInfo;
import com.torrelia.workcircle.data.net.req.ReportCommunityReqInfo;
import com.torrelia.workcircle.data.net.req.ThumbsUpReqInfo;
import com.torrelia.workcircle.data.net.req.UpdateClientReqInfo;
import com.torrelia.workcircle.data.net.req.UpdateCommunityHiddenReqInfo;
import com.torrelia.workcircle.event.EventOffShelf;
import com.torrelia.workcircle.event.EventProhibition;
import com.torrelia.workcircle.event.EventRefreshWorkCircleList;
import com.torrelia.workcircle.manager.WorkCircleUserStateManager;
import com.torrelia.workcircle.ui.dialog.CommentDialog;
import com.torrelia.workcircle.ui.dialog.PopupWorkCircleComment;
import com.torrelia.workcircle.ui.dialog.PromptDialog;
import com.torrelia.workcircle.ui.dialog.WorkCircleVisibleListDialog;
import com.torrelia.workcircle.ui.viewmode.WorkCircleDetailViewModel;
import com.torrelia.workcircle.utils.UrlUtils;
import com.torrelia.workcircle.utils.WorkCircleDateUtil;
import com.torrelia.workcircle.view.IconImage;
import com.torrelia.workcircle.view.KeyBoardPanelLayout;
import com.torrelia.workcircle.view.WorkCircleMediaView;
import com.torrelia.workcircle.view.spannable.CircleMovementMethod;
import com.torrelia.workcircle.view.xrecyclerview.XRecyclerView;
import com.ky.android.photo.ImagePreviewHelper;
import com.ky.android.photo.bean.ImageModel;
import com.sysarix.kuasheng.common.kit.RequestCallback;
import com.sysarix.kuasheng.common.kit.util.AppGlobals;
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil;
import com.sysarix.kuasheng.common.kit.util.ToastUtil;
import com.sysarix.kuasheng.common.ui.dialog.KyeAlertDialog;
import com.sysarix.kuasheng.common.ui.emoji.EmojiManager;
import com.sysarix.kuasheng.common.ui.emoji.MoonUtil;
import com.sysarix.kuasheng.common.ui.imageview.MaskImageView;
import com.sysarix.kuasheng.common.ui.watermark.WaterMarkHelper;
import com.umeng.analytics.autotrack.ClickTracker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * 工作圈详情界面
 */
public class WorkCircleDetailActivity extends WorkCircleBaseActivity {
    private static final String TAG = "WorkCircleDetailActivity";

    /**
     * Intent extra key under which callers must put the serializable post; initData reads it, and
     * setData dereferences the post without a null check.
     */
    public static String INTENT_DATA = "community";
    /**
     * Boolean extra key, read with a default of false; it is one of the two conditions for showing
     * the prohibition entry in the popup.
     */
    public static String KEY_VALIDATE = "KeyValidate";
    public static int TO_DETAIL_REQUEST = 1002;

    /**
     * The post on screen. It is replaced by the object returned from a like or comment request,
     * and onBackPressed sends it back as "detail_data".
     */
    private WorkingCircleDynamics item;
    /**
     * Value of the KEY_VALIDATE extra; canProhibition needs it to be true and the post to belong
     * to someone else.
     */
    private boolean validate;

    private XRecyclerView recyclerView;
    private KeyBoardPanelLayout keyBoardPanelLayout;

    private LinearLayoutManager linearLayoutManager;
    private View head;
    private View foot;

    /**
     * Holds only comments, because the header and footer are added to the XRecyclerView itself;
     * convert compares positions with getDataSize(), so a position counts comments alone.
     */
    private RVAdapter<WorkingCircleDynamics.CommentsBean> adapter;
    private MaskImageView headImageView;
    private TextView tvName;
    private TextView tvContent;
    private TextView tvTime;
    private TextView tvDelete;
    private ImageView ivVisible;
    private WorkCircleMediaView workCircleMediaView;
    private ImageView ivMore;
    private LinearLayout llPraiseComment;
    private TextView tvPraise;
    private RelativeLayout rlPraiseContent;
    private View dividerPraiseComment;

    private int screenW;//屏幕宽度
    private int screenH;//屏幕高度

    /**
     * Screen Y of the input area's top edge. It is measured on the first computedRVScroll run and
     * cached, and 0 means it has not been measured yet.
     */
    private int inputLayoutY;//底部输入区域Y位置
    /**
     * Screen Y of the bottom edge of the view the user acted on. Each caller sets it before
     * computedRVScroll, which scrolls so this edge lines up with inputLayoutY.
     */
    private int itemBottomY;//加载评论底部Y位置

    private WorkCircleDetailViewModel viewModel = new WorkCircleDetailViewModel();

    /**
     * One instance shared by every comment TextView, so the clickable reply-name spans built in
     * emojiWithText respond to taps. It is created in initData, before setData fills the adapter.
     */
    private CircleMovementMethod circleMovementMethod;

    /**
     * Result intent built up while the activity lives: deleteDynamic adds "is_delete" and
     * onBackPressed adds "detail_data" before setResult.
     */
    private Intent mIntent = new Intent();
    /**
     * Warning text loaded once in initView and shown whenever a blacklisted user tries to like,
     * comment, report or take a post off the shelf.
     */
    private String mWorkCircleProhibitionProhibited = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_circle_detail;
    }

    @Override
    protected void initView() {
        setTitle("详情");
        mWorkCircleProhibitionProhibited = getResources().getString(R.string.work_circle_prohibition_prohibited);
        recyclerView = findViewById(R.id.recycler_view);
        keyBoardPanelLayout = findViewById(R.id.layout_key_board_panel);
        keyBoardPanelLayout.bindActivity(this);
        // Must follow the lookup of recyclerView, because the header is inflated against it and
        // added to it.
        initRV();

        // Both the text colour and the background colour come from the shared common resources
        // rather than from this module.
        WaterMarkHelper.INSTANCE.setWaterMark(recyclerView, ContextCompat.getColor(AppGlobals.get(), com.sysarix.kuasheng.common.res.R.color.water_mark_txt_color), ContextCompat.getColor(AppGlobals.get(), com.sysarix.kuasheng.common.res.R.color.water_mark_bg_color));
    }

    private void initRV() {
        // Inflated with the list as parent but not attached, so the header gets RecyclerView
        // layout params; addHeaderView then adds it exactly once.
        head = LayoutInflater.from(this).inflate(R.layout.activity_work_circle_detail_head, recyclerView, false);
        headImageView = head.findViewById(R.id.iv_head);
        tvName = head.findViewById(R.id.tv_name);
        tvContent = head.findViewById(R.id.tv_content);
        tvTime = head.findViewById(R.id.tv_time);
        ivVisible = head.findViewById(R.id.tv_visible);
        tvDelete = head.findViewById(R.id.tv_delete);
        workCircleMediaView = head.findViewById(R.id.layout_nine_grid_pic);
        ivMore = head.findViewById(R.id.iv_more);
        llPraiseComment = head.findViewById(R.id.comment_praise_layout);
        tvPraise = head.findViewById(R.id.tv_praise);
        rlPraiseContent = head.findViewById(R.id.rlPraiseContent);
        dividerPraiseComment = head.findViewById(R.id.divider);
        recyclerView.addHeaderView(head);
        // A plain 12dp spacer at the end of the list. The ivMore click measures its bottom edge to
        // find where the content ends.
        foot = new View(this);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, KyDisplayUtil.dp2px(12));
        foot.setLayoutParams(layoutParams);
        recyclerView.addFooterView(foot);
        // Reuses the layout manager the XRecyclerView already holds; the cast assumes it is a
        // LinearLayoutManager, which scrollToBottom relies on.
        linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.setHeadDefaultVisible(true);

        adapter = new RVAdapter<WorkingCircleDynamics.CommentsBean>(R.layout.activity_work_circle_detail_comment_item) {
            @Override
            protected void convert(ViewHolder holder, WorkingCircleDynamics.CommentsBean bean, int position) {
                // Rows are recycled, so both branches reset size and visibility. Otherwise a row
                // collapsed to 0x0 for a hidden comment would stay collapsed when it is rebound to
                // a visible one.
                ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
                if (!TextUtils.equals(MomentManager.getAppAccount(), bean.getFromEmployeeNumber()) && bean.getIsRecommend() == 2) {
                    //他人推荐状态为2的评论不显示
                    lp.width = 0;
                    lp.height = 0;
                    holder.itemView.setVisibility(View.GONE);
                } else {
                    lp.width = RecyclerView.LayoutParams.MATCH_PARENT;
                    lp.height = RecyclerView.LayoutParams.WRAP_CONTENT;
                    holder.itemView.setVisibility(View.VISIBLE);
                }
                holder.itemView.setLayoutParams(lp);

                ImageView ivCommentIcon = holder.getView(R.id.iv_comment_icon);
                // Only the first comment shows the comment icon. INVISIBLE rather than GONE keeps
                // the icon's space, so the text of every row starts at the same x.
                if (position == 0) {
                    ivCommentIcon.setVisibility(View.VISIBLE);
                } else {
                    ivCommentIcon.setVisibility(View.INVISIBLE);
                }

                MaskImageView ivHead = holder.getView(R.id.iv_head);
                MomentManager.loadIcon(ivHead, bean.getFromImUserId());
                ivHead.setOnClickListener(v -> {
                    toProfileCardActivity(bean.getFromEmployeeNumber(), bean.getFromImUserId());
                    ClickTracker.trackViewOnClick(v);
                });
                TextView tvName = holder.getView(R.id.tv_name);
                tvName.setText(bean.getCommentName());
                tvName.setOnClickListener(v -> {
                    toProfileCardActivity(bean.getFromEmployeeNumber(), bean.getFromImUserId());
                    ClickTracker.trackViewOnClick(v);
                });
                TextView tvContent = holder.getView(R.id.tv_content);
                tvContent.setText(emojiWithText(bean));
                tvContent.setMovementMethod(circleMovementMethod);
                tvContent.setOnClickListener(v -> {
                    // Records the bottom edge of the tapped comment before the input panel opens,
                    // so computedRVScroll can bring it just above the input.
                    itemBottomY = getViewY(v) + v.getHeight();
                    // Tapping one's own comment opens a plain comment on the post (bean null).
                    // Tapping someone else's comment opens a reply addressed to that comment's
                    // author.
                    if (TextUtils.equals(MomentManager.getAppAccount(), bean.getFromEmployeeNumber())) {
                        showInputDialog(null);
                    } else {
                        showInputDialog(bean);
                    }
                    computedRVScroll();
                    ClickTracker.trackViewOnClick(v);
                });
                tvContent.setOnLongClickListener(v -> {
                    // The delete option in the long-press dialog is offered only on comments whose
                    // author is the current account.
                    boolean mine = TextUtils.equals(MomentManager.getAppAccount(), bean.getFromEmployeeNumber());
                    showCopyDialog(bean, null, mine);
                    // Returns true, so the event is consumed and no normal click fires after the
                    // long press.
                    return true;
                });//评论长按操作
                // The time is written only when it is present and non-empty.
                if (bean.getCommentTime() != null && !TextUtils.isEmpty(String.valueOf(bean.getCommentTime()))) {
                    holder.setText(R.id.tv_time, WorkCircleDateUtil.getFormatTime(bean.getCommentTime()));
                }
                View line = holder.getView(R.id.line);
                // The last comment hides its divider and gets the rounded-bottom background so the
                // card ends with rounded corners; every other row gets the flat background.
                if (position == adapter.getDataSize() - 1) {
                    line.setVisibility(View.INVISIBLE);
                } else {
                    line.setVisibility(View.VISIBLE);
                }
                holder.itemView.getRootView().setBackground(ContextCompat.getDrawable(WorkCircleDetailActivity.this, position == adapter.getDataSize() - 1 ? R.drawable.shape_comment_bottom_radius10 : R.drawable.shape_bg_color_f7f8fa));

            }

        };
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected void initListener() {
        // These listeners read `item` at click time, so they follow any later replacement of the
        // post by a server response.
        headImageView.setOnClickListener(view -> {
            toProfileCardActivity(item.getEmployeeNumber(), item.getImUserId());
            ClickTracker.trackViewOnClick(view);
        });
        tvName.setOnClickListener(view -> {
            toProfileCardActivity(item.getEmployeeNumber(), item.getImUserId());
            ClickTracker.trackViewOnClick(view);
        });

        // Copies the post text as displayed; showDelete is false, so the dialog is never asked to
        // delete. Returning false leaves the long press unhandled.
        tvContent.setOnLongClickListener(view -> {
            showCopyDialog(null, tvContent.getText().toString(), false);
            return false;
        });//文本框长按

        // Builds one ImageModel per URL, using the part before the first '?' as the thumbnail and
        // the full URL as the original. For example, "x/a.jpg?w=200" gives the thumbnail
        // "x/a.jpg".
        workCircleMediaView.setOnImageClickListener((position, urlList, imageViewList, videoShowBeans) -> {
            ArrayList<ImageModel> imageModels = new ArrayList<>();
            for (int i = 0, size = urlList.size(); i < size; i++) {
                String url = urlList.get(i);
                String thumbnailUrl = urlList.get(i).split("\\?")[0];
                imageModels.add(new ImageModel(thumbnailUrl, url, 0));
            }
            ImagePreviewHelper.with()
                    .setModels(imageModels)
                    .position(position)
                    .start(this);
        });

        // While the input panel is open, a touch on the list only closes the panel. Returning true
        // consumes that touch, so it neither scrolls nor clicks; otherwise the list handles the
        // touch normally.
        recyclerView.setOnTouchListener((view, motionEvent) -> {
            if (keyBoardPanelLayout.isShow()) {
                keyBoardPanelLayout.hide();
                return true;
            }
            return false;
        });
    }

    @Override
    protected void initData() {
        screenW = getResources().getDisplayMetrics().widthPixels;
        screenH = getResources().getDisplayMetrics().heightPixels;
        int textColor = getResources().getColor(R.color.color_grey_cccccc);
        circleMovementMethod = new CircleMovementMethod(textColor, textColor);

        // The post arrives as a serialized copy inside the intent, not as a shared reference,
        // which is why it is sent back on exit.
        item = (WorkingCircleDynamics) getIntent().getSerializableExtra(INTENT_DATA);
        validate = getIntent().getBooleanExtra(KEY_VALIDATE, false);
        setData();
    }

    private void setData() {
        // The default avatar is set first and loadIcon may then replace it, so the header never
        // shows an image left over from before.
        headImageView.setImageResource(com.sysarix.kuasheng.common.ui.R.mipmap.icon_avatar_default);
        MomentManager.loadIcon(headImageView, item.getImUserId());

        tvName.setText(item.getName());

        tvContent.setText(UrlUtils.formatUrlString(item.getContent()));
        // A video takes precedence over pictures: the media view is shown, but no picture list is
        // set in this branch.
        if (!TextUtils.isEmpty(item.getVideoContent())) {
            workCircleMediaView.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(item.getPicContent())) {
            workCircleMediaView.setVisibility(View.VISIBLE);
            String picContent = item.getPicContent();
            // Pictures are stored as one comma-separated string. For example, "u1,u2" becomes [u1,
            // u2], and a string with no comma becomes a one-element list.
            if (item.getPicContent().contains(",")) {
                String[] picArray = picContent.split(",");
                workCircleMediaView.setPictureList(Arrays.asList(picArray));
            } else {
                workCircleMediaView.setPictureList(Collections.singletonList(picContent));
            }
        } else {
            workCircleMediaView.setVisibility(View.GONE);
        }

        tvTime.setText(WorkCircleDateUtil.getFormatTime(item.getPublishTime()));

        // Only the author, whose employee number matches the app account, gets the delete action.
        // The author also gets the visible-list icon, but only when publishScope is 4.
        if (TextUtils.equals(MomentManager.getAppAccount(), item.getEmployeeNumber())) {
            tvDelete.setVisibility(View.VISIBLE);
            tvDelete.setOnClickListener(view -> {
                showDeleteDynamicDialog();
                ClickTracker.trackViewOnClick(view);
            });
            if (item.getPublishScope() == 4) {
                ivVisible.setVisibility(View.VISIBLE);
                ivVisible.setOnClickListener(view -> {
                    WorkCircleVisibleListDialog workCircleVisibleListDialog = new WorkCircleVisibleListDialog(item.getCommunityId());
                    workCircleVisibleListDialog.show(getSupportFragmentManager());
                    ClickTracker.trackViewOnClick(view);
                });
            } else {
                ivVisible.setVisibility(View.GONE);
            }
        } else {
            tvDelete.setVisibility(View.GONE);
            ivVisible.setVisibility(View.GONE);
        }

        ivMore.setOnClickListener(view -> {
            // Uses the footer's bottom edge as the reference point for a later scroll triggered
            // from the popup's comment action.
            itemBottomY = getViewY(foot) + foot.getHeight();
            showPraiseCommentDialog();
            ClickTracker.trackViewOnClick(view);
        });
        // Runs last so the like line, divider and comment list reflect the same `item` that the
        // header was filled from.
        computedPraiseCommentLayout();
    }

    /**
     * 回复文本添加链接
     */
    private SpannableStringBuilder emojiWithText(WorkingCircleDynamics.CommentsBean bean) {
        // Builds the comment text. When the comment targets someone, it adds a "回复<name>:" prefix
        // with the name clickable, then replaces each emoji key that has a drawable with an image
        // span.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        SpannableString spanText = null;
        // A comment counts as a reply when either the target employee or the target duty is
        // non-empty; with both empty, the raw content is used as is.
        if (TextUtils.isEmpty(bean.getToEmployee()) && TextUtils.isEmpty(bean.getToDuty())) {
            spanText = new SpannableString(bean.getContent());
        } else {
            String replace = "回复" + bean.getBeCommentName() + ":" + bean.getContent();
            spanText = new SpannableString(replace);
            // The span starts after the two characters of "回复" and ends before the colon, so it
            // covers exactly the name. With the name "Li", the text is "回复Li:hi" and the span
            // covers [2, 4).
            int start = 2;
            int end = ("回复" + bean.getBeCommentName()).length();
            spanText.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setUnderlineText(false);
                    ds.setColor(getResources().getColor(R.color.work_circle_dark_blue));
                    ds.setTypeface(Typeface.DEFAULT_BOLD);
                }

                @Override
                public void onClick(@NonNull View widget) {
                    toProfileCardActivity(bean.getToEmployeeNumber(), bean.getToImUserId());
                    ClickTracker.trackViewOnClick(widget);
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        Pattern patten = EmojiManager.getPattern();

        // The emoji search runs over the whole text, prefix included. Keys with no drawable stay
        // as plain text, and found drawables are scaled by 0.45.
        Matcher matcher = patten.matcher(spanText.toString());

        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();

            String key = spanText.toString().substring(start, end);
            Drawable drawable = MoonUtil.getEmotDrawable(this, key, 0.45f);
            if (drawable != null) {
                IconImage imageSpan = new IconImage(drawable);
                spanText.setSpan(imageSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        spannableStringBuilder.append(spanText);
        return spannableStringBuilder;
    }

    private void computedPraiseCommentLayout() {
        // Despite the names, isShowPraiseLayout is true when there are no likes, and
        // isShowCommentLayout is true when there are no comments.
        boolean isShowPraiseLayout = item.getThums() == null || item.getThums().isEmpty();
        boolean isShowCommentLayout = item.getComments() == null || item.getComments().isEmpty();

        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) llPraiseComment.getLayoutParams();
        // With no likes, the block gets a bottom margin of minus 25dp; with likes, the margin is
        // zero.
        if (isShowPraiseLayout) {
            lp.bottomMargin = -KyDisplayUtil.dp2px(25);
        } else {
            lp.bottomMargin = 0;
        }
        llPraiseComment.setLayoutParams(lp);

        llPraiseComment.setVisibility(View.VISIBLE);
        // With both likes and comments present, the divider shows. With exactly one of them, it is
        // hidden. With neither, the whole block is hidden.
        if (!isShowPraiseLayout && !isShowCommentLayout) {
            dividerPraiseComment.setVisibility(View.VISIBLE);
        } else {
            dividerPraiseComment.setVisibility(View.GONE);
            if (isShowPraiseLayout && isShowCommentLayout) {
                llPraiseComment.setVisibility(View.GONE);
            }
        }

        // The comment_praise1 background is used when there are no comments, and comment_praise2
        // when there is at least one.
        llPraiseComment.setBackground(ContextCompat.getDrawable(this, isShowCommentLayout ? R.mipmap.comment_praise1 : R.mipmap.comment_praise2));

        showPraiseList(item);

        // replaceAll clears the old rows first, so an empty or missing comment list from the
        // server removes them.
        adapter.replaceAll(item.getComments());

        // Refines the divider decision above, because convert collapses other people's comments
        // with isRecommend 2. For example, one like and two such comments: the first pass shows
        // the divider, then allHidden stays true and it is hidden again.
        if (item.getComments() != null && !item.getComments().isEmpty()) {
            // 有可见评论且有点赞时显示分割线
            boolean allHidden = true;
            for (WorkingCircleDynamics.CommentsBean comment : item.getComments()) {
                if (TextUtils.equals(MomentManager.getAppAccount(), comment.getFromEmployeeNumber())
                        || comment.getIsRecommend() != 2) {
                    allHidden = false;
                    break;
                }
            }
            if (!allHidden && !isShowPraiseLayout) {
                dividerPraiseComment.setVisibility(View.VISIBLE);
            } else {
                dividerPraiseComment.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Joins liker names with ", ", so three likers A, B and C read "A, B, C"; with no likes, the
     * like row is hidden.
     */
    private void showPraiseList(WorkingCircleDynamics item) {
        if (item.getThums() == null || item.getThums().isEmpty()) {
            rlPraiseContent.setVisibility(View.GONE);
            return;
        }
        rlPraiseContent.setVisibility(View.VISIBLE);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (int i = 0; i < item.getThums().size(); i++) {
            builder.append(item.getThums().get(i).getName());
            if (i < item.getThums().size() - 1) {
                builder.append(", ");
            }
        }

        tvPraise.setText(builder);
        tvPraise.setTextColor(Color.parseColor("#576B95"));
    }


    /**
     * 复制评论/删除
     */
    private void showCopyDialog(WorkingCircleDynamics.CommentsBean bean, String content, boolean showDelete) {
        // The delete path passes bean straight to deleteComment. The callers pass a non-null bean
        // whenever showDelete is true.
        CommentDialog commentDialog = new CommentDialog(this, showDelete);
        commentDialog.show();
        commentDialog.setOnDeleteClickListener(new CommentDialog.OnDeleteClickListener() {
            @Override
            public void onDeleteClick() {
                deleteComment(bean);
            }

            @Override
            public void onCopyClick() {
                // For a comment, the raw content is copied without the "回复name:" prefix; for the
                // header, the text passed in is copied.
                if (bean != null) {
                    copyContent(bean.getContent());
                } else {
                    copyContent(content);
                }
            }
        });
    }

    /**
     * 文本长按复制
     */
    private void copyContent(String content) {
        // Uses the older android.text.ClipboardManager, whose setText stores plain text.
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(content);
        showToast("已复制");
    }

    /**
     * 评论列表点赞请求
     */
    private void postPraise(WorkingCircleDynamics item) {
        ThumbsUpReqInfo reqInfo = new ThumbsUpReqInfo();
        // The request carries only the community id of the field `item`.
        reqInfo.setCommunityId(this.item.getCommunityId());
        viewModel.postPraise(reqInfo, new RequestCallback<WorkingCircleDynamics>() {
            @Override
            public void onSuccess(WorkingCircleDynamics data) {
                // The server's copy of the post replaces `item` entirely, and the like line and
                // comments are rebuilt from it. A null response leaves the screen unchanged.
                if (data == null) {
                    return;
                }
                WorkCircleDetailActivity.this.item = data;
                computedPraiseCommentLayout();
            }

            @Override
            public void onFailed(int error) {
                // Failures show only the numeric error code; an exception does nothing, so the
                // screen stays as it was.
                WorkCircleDetailActivity.this.showToast(String.valueOf(error));
            }

            @Override
            public void onException(Throwable throwable) {

            }
        });

    }

    /**
     * topicType is "1" for a comment on the post and "2" for a reply. The to-employee fields name
     * the post author or the comment author, as chosen in showInputDialog.
     */
    private void postComment(String communityId, String content, String topicType, String toEmployeeNumber, String toEmployeeName, String toEmployeeDuty) {
        PublishCommentReqInfo reqInfo = new PublishCommentReqInfo();
        reqInfo.setCommunityId(communityId);
        reqInfo.setComments(content);
        reqInfo.setTopicType(topicType);
        reqInfo.setToEmployeeNumber(toEmployeeNumber);
        reqInfo.setToEmployeeName(toEmployeeName);
        reqInfo.setToEmployeeDuty(toEmployeeDuty);

        viewModel.postComment(reqInfo, new RequestCallback<WorkingCircleDynamics>() {
            @Override
            public void onSuccess(WorkingCircleDynamics data) {
                if (data == null) {
                    return;
                }
                WorkCircleDetailActivity.this.item = data;
                computedPraiseCommentLayout();
                // After the list is rebuilt, it scrolls so the last item of the wrapped adapter,
                // which holds the new comment's area, sits at the top.
                int position = recyclerView.getWrapAdapter().getItemCount() - 1;
                scrollToBottom(position);
            }

            @Override
            public void onFailed(int error) {
                WorkCircleDetailActivity.this.showToast(String.valueOf(error));
            }

            @Override
            public void onException(Throwable throwable) {

            }
        });
    }

    private void deleteDynamic() {
        CommunityReqInfo reqInfo = new CommunityReqInfo();
        reqInfo.setCommunityId(item.getCommunityId());

        viewModel.deleteDynamic(reqInfo, new RequestCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                // Flags the deletion in the result intent and then leaves through onBackPressed,
                // which adds "detail_data" and sets RESULT_OK.
                mIntent.putExtra("is_delete", true);
                onBackPressed();
            }

            @Override
            public void onFailed(int error) {
                WorkCircleDetailActivity.this.showToast(String.valueOf(error));
            }

            @Override
            public void onException(Throwable throwable) {

            }
        });
    }

    private void deleteComment(WorkingCircleDynamics.CommentsBean comment) {
        CommonReqInfo reqInfo = new CommonReqInfo();
        reqInfo.setCommentId(comment.getCommentId());

        viewModel.deleteComment(reqInfo, new RequestCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                // Removes the same comment from `item`'s list as well as from the adapter, so the
                // post handed back on exit no longer contains it.
                item.getComments().remove(comment);
                adapter.remove(comment);
            }

            @Override
            public void onFailed(int error) {
                WorkCircleDetailActivity.this.showToast(String.valueOf(error));
            }

            @Override
            public void onException(Throwable throwable) {

            }
        });
    }


    /**
     * 点赞评论弹框
     */
    private void showPraiseCommentDialog() {
        // The post counts as liked when any like carries the current account's employee number.
        boolean isPraise = false;//是否点赞
        if (item.getThums() != null) {
            for (WorkingCircleDynamics.ThumsBean bean : item.getThums()) {
                if (TextUtils.equals(bean.getEmployeeNumber(), MomentManager.getAppAccount())) {
                    isPraise = true;
                    break;
                }
            }
        }

        // Compares open ids to tell whether the current user owns the post. canProhibition and
        // canReport are allowed only when this is false.
        boolean changeVisible = TextUtils.equals(MomentManager.getOpenId(), item.getOpenId());

        // Taking the post off the shelf is offered when contentStatus is "4" or when the user owns
        // the post.
        boolean canOffShelf = TextUtils.equals(item.getContentStatus(), "4") || changeVisible;

        boolean canProhibition = validate && !TextUtils.equals(MomentManager.getOpenId(), item.getOpenId());

        // Reporting needs the user to be on the white list, not on the black list, and not to own
        // the post.
        boolean canReport = WorkCircleUserStateManager.INSTANCE.isInWhiteList() && !TextUtils.equals(MomentManager.getOpenId(), item.getOpenId()) && !WorkCircleUserStateManager.INSTANCE.isInBlackList();

        // The author's blacklist flag is "1" after a successful prohibition in
        // sendProhibitionRequest.
        boolean isEnd = TextUtils.equals(item.getBlacklist(), "1");

        PopupWorkCircleComment commentPopupWindow = new PopupWorkCircleComment(this, isPraise, canOffShelf, canProhibition, canReport, isEnd);
        commentPopupWindow.setOnItemClickListener(new PopupWorkCircleComment.OnItemClickListener() {
            @Override
            public void onPraiseClick(View view) {
                if (WorkCircleUserStateManager.INSTANCE.isInBlackList()) {
                    ToastUtil.showWarn(mWorkCircleProhibitionProhibited);
                } else {
                    postPraise(item);
                }
            }

            @Override
            public void onCommentClick(View view) {
                if (WorkCircleUserStateManager.INSTANCE.isInBlackList()) {
                    ToastUtil.showWarn(mWorkCircleProhibitionProhibited);
                } else {
                    // With the wrapped list's last position at 0, it scrolls so the header's
                    // bottom edge sits above the input; otherwise it scrolls the last position to
                    // the top.
                    showInputDialog(null);
                    int position = recyclerView.getWrapAdapter().getItemCount() - 1;
                    if (position == 0) {
                        itemBottomY = getViewY(head) + head.getHeight();
                        computedRVScroll();
                    } else {
                        scrollToBottom(position);
                    }
                }
            }

            @Override
            public void onReport(View view1) {
                if (WorkCircleUserStateManager.INSTANCE.isInBlackList()) {
                    ToastUtil.showWarn(mWorkCircleProhibitionProhibited);
                } else {
                    KyeAlertDialog dialog = new KyeAlertDialog(WorkCircleDetailActivity.this);
                    dialog.setText("确认举报这条文章吗？");
                    dialog.setCancelable(true);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setRightBtnTextColor(Color.parseColor("#7972FE"));
                    dialog.setOkListener(sureView -> {
                        dialog.dismiss();
                        ReportCommunityReqInfo reportCommunityReqInfo = new ReportCommunityReqInfo(item.getCommunityId());
                        WorkCircleApiUtilKt.reportCommunity(reportCommunityReqInfo, new OnResponseListener() {
                            @Override
                            public void onSuccess(Object response) {
                                ToastUtil.showComplete("举报成功，审核中");
                                // Hides the report entry that was tapped and posts a refresh event
                                // carrying the post, so other screens can update their lists.
                                if (view1 != null) {
                                    view1.setVisibility(View.GONE);
                                }
                                EventBus.getDefault().post(new EventRefreshWorkCircleList(item));
                            }

                            @Override
                            public void onFailure(int code, String message) {
                                ToastUtil.showWarn(message);
                            }
                        });
                        ClickTracker.trackViewOnClick(sureView);
                    });
                    dialog.show();
                }

            }

            @Override
            public void onProhibition(View view) {
                // Prohibition and its cancel are not blocked by the black-list check; they need
                // the tapped view to be a TextView, whose label sendProhibitionRequest flips.
                if (!(view instanceof TextView)) return;
                TextView tv = (TextView) view;
                sendProhibitionRequest(tv, item, 1);

            }

            @Override
            public void onCancelProhibition(View view) {
                if (!(view instanceof TextView)) return;
                TextView tv = (TextView) view;
                // An enableStatus of 1 requests a prohibition and 0 cancels it.
                sendProhibitionRequest(tv, item, 0);
            }


            @Override
            public void onOffShelf(View view) {
                if (WorkCircleUserStateManager.INSTANCE.isInBlackList()) {
                    ToastUtil.showWarn(mWorkCircleProhibitionProhibited);
                } else {
                    KyeAlertDialog dialog = new KyeAlertDialog(WorkCircleDetailActivity.this);
                    dialog.setText("确认下架这条文章吗？");
                    dialog.setMessageTextColor(ContextCompat.getColor(WorkCircleDetailActivity.this, android.R.color.black));
                    dialog.setCancelable(true);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setRightBtnText("确认");
                    dialog.setRightBtnTextColor(ContextCompat.getColor(WorkCircleDetailActivity.this, R.color.app_color_red));
                    dialog.setOkListener(sureView -> {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        UpdateCommunityHiddenReqInfo updateCommunityHiddenReqInfo = new UpdateCommunityHiddenReqInfo(item.getCommunityId());
                        WorkCircleApiUtilKt.updateCommunityHidden(updateCommunityHiddenReqInfo, new OnResponseListener() {
                            @Override
                            public void onSuccess(Object response) {
                                // Posts the off-shelf event and calls finish() directly, so the
                                // setResult in onBackPressed does not run on this path.
                                EventBus.getDefault().post(new EventOffShelf(item));
                                finish();
                            }

                            @Override
                            public void onFailure(int code, String message) {
                                ToastUtil.showWarn(message);
                            }
                        });
                        ClickTracker.trackViewOnClick(sureView);
                    });
                    dialog.show();
                }

            }

        });
        if (commentPopupWindow.isShowing()) {
            commentPopupWindow.dismiss();
        } else {
            commentPopupWindow.showPopupWindow(ivMore);
        }
    }

    private void sendProhibitionRequest(final TextView tvProhibition, final WorkingCircleDynamics item, int enableStatus) {
        String prohibition = getResources().getString(R.string.prohibition);
        String cancelProhibition = getResources().getString(R.string.cancel_prohibition);
        UpdateClientReqInfo updateClientReqInfo = new UpdateClientReqInfo();
        updateClientReqInfo.setEmployeeNumber(item.getEmployeeNumber());
        updateClientReqInfo.setEnableStatus(enableStatus);
        WorkCircleApiUtilKt.updateClient(updateClientReqInfo, new OnResponseListener() {
            @Override
            public void onSuccess(Object response) {
                // The new state is taken from the label's current text, not from enableStatus. The
                // "prohibition" label becomes the cancel label, unselected, with blacklist "1";
                // any other label becomes "prohibition", selected, with blacklist "0".
                if (TextUtils.equals(prohibition, tvProhibition.getText())) {
                    tvProhibition.setText(cancelProhibition);
                    tvProhibition.setSelected(false);
                    ToastUtil.showComplete(getResources().getString(R.string.prohibition_success));
                    if (item != null) {
                        item.setBlacklist("1");
                    }
                } else {
                    tvProhibition.setText(prohibition);
                    tvProhibition.setSelected(true);
                    ToastUtil.showWarn(getResources().getString(R.string.cancel_prohibition_success));
                    if (item != null) {
                        item.setBlacklist("0");
                    }
                }
                // The event carries the post and the label's selected state, which is true after a
                // cancel and false after a prohibition.
                EventBus.getDefault().post(new EventProhibition(item, tvProhibition.isSelected()));
            }

            @Override
            public void onFailure(int code, String message) {
                ToastUtil.showWarn(message);
            }
        });
    }

    /**
     * 底部评论/回复编辑框
     */
    private void showInputDialog(WorkingCircleDynamics.CommentsBean bean) {
        //关闭弹框
        if (keyBoardPanelLayout.isShow()) {
            // When the panel is already open, this call only closes it, so a second tap dismisses
            // rather than reopens.
            keyBoardPanelLayout.hide();
            return;
        }

        String hint = bean == null ? "评论" : "回复" + " " + bean.getCommentName();
        // The confirm listener is replaced on each open, so it always posts for the bean captured
        // by the latest call.
        keyBoardPanelLayout.setOnConfirmListener(content -> {
            String employeeNumber;
            String employeeName;
            String employeeDuty;
            String topicType;//评论类型，1评论，2回复
            // A plain comment is addressed to the post's author; a reply is addressed to the
            // author of the tapped comment.
            if (bean == null) {
                topicType = "1";
                employeeNumber = item.getEmployeeNumber();
                employeeName = item.getEmployeeName();
                employeeDuty = item.getEmployeeDuty();
            } else {
                topicType = "2";
                employeeNumber = bean.getFromEmployeeNumber();
                employeeName = bean.getFromEmployee();
                employeeDuty = bean.getFromDuty();
            }
            postComment(item.getCommunityId(), content, topicType, employeeNumber, employeeName, employeeDuty);
            keyBoardPanelLayout.hide();
        });
        keyBoardPanelLayout.show(hint);
    }


    private void scrollToBottom(int position) {
        // Posted with a 300 ms delay, so the scroll runs after the list and panel have had time to
        // update. An offset of 0 puts that position at the top of the list.
        recyclerView.postDelayed(() -> linearLayoutManager.scrollToPositionWithOffset(position, 0), 300);
    }

    /**
     * 评论/回复滚动到有效区域，部分显示
     */
    private void computedRVScroll() {
        recyclerView.postDelayed(() -> {
            if (inputLayoutY == 0) {
                // Measured once and cached; later calls reuse the first measured position of the
                // input area.
                inputLayoutY = getViewY(keyBoardPanelLayout.getInputLayout());
            }
            // Both values are screen coordinates. For example, itemBottomY 1500 and inputLayoutY
            // 1200 scroll the list 300 px up, so the item's bottom meets the input's top; a
            // negative difference scrolls the other way.
            recyclerView.smoothScrollBy(0, itemBottomY - inputLayoutY);
        }, 300);
    }

    private void showDeleteDynamicDialog() {
        PromptDialog dialog = new PromptDialog(this);
        dialog.setTitle("提示");
        dialog.setContent("要删除这条工作圈吗？");
        dialog.setRightBtnText("确定");
        dialog.setRightBtnTextColor(Color.parseColor("#576B95"));
        // Deletion is sent only after the user confirms; the dialog closes right after the request
        // is started.
        dialog.setOnBtnClickListener(v -> {
            deleteDynamic();
            dialog.dismiss();
        });
        dialog.show();
    }

    private void showDeleteDialog(WorkingCircleDynamics.CommentsBean bean) {
        PromptDialog dialog = new PromptDialog(this);
        dialog.setTitle("提示");
        dialog.setContent("要删除这条评论吗？");
        dialog.setRightBtnText("确定");
        dialog.setRightBtnTextColor(Color.parseColor("#576B95"));
        // Asks for confirmation before deleteComment for the given comment.
        dialog.setOnBtnClickListener(v -> {
            deleteComment(bean);
            dialog.dismiss();
        });
        dialog.show();
    }


    /**
     * Returns the top edge in screen coordinates, which makes positions from different views, such
     * as list rows and the input panel, directly comparable.
     */
    private int getViewY(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[1];
    }

    private void toProfileCardActivity(String employeeNumber, long imUserId) {
        // For the current account, the user's own IM id from MomentManager is used instead of the
        // id passed in.
        MomentManager.jumpProfileCardActivity(WorkCircleDetailActivity.this, TextUtils.equals(employeeNumber, MomentManager.getAppAccount())
                ? MomentManager.getImUserId() : imUserId);
        overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_stay_orig);
    }

    @Override
    public void onBackPressed() {
        // The first back press only closes an open input panel. The next one returns the current
        // `item` with RESULT_OK, together with any "is_delete" flag already set.
        if (keyBoardPanelLayout.isShow()) {
            keyBoardPanelLayout.hide();
        } else {
            mIntent.putExtra("detail_data", item);
            setResult(RESULT_OK, mIntent);
            super.onBackPressed();
        }
    }
}

/*
 * Renders a vertical list of comment rows, each a single TextView whose text is built from spans:
 * a clickable commenter name, an optional "回复" with a clickable replied-to name, then ":" and the
 * formatted content. setDatas filters the incoming list into mDatas and calls
 * notifyDataSetChanged. That method rebuilds every child view from mDatas, caps the number of
 * visible rows, and records in isAllShield whether any row passed the filter. Each row and the
 * summary row own a CircleMovementMethod whose isPassToTv() gates the whole-row listeners.
 * Registered listeners receive the bean, its index in mDatas and the clicked view.
 */
package com.torrelia.workcircle.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrelia.app_work_circle.R;
import com.torrelia.workcircle.MomentManager;
import com.torrelia.workcircle.bean.WorkingCircleDynamics;
import com.torrelia.workcircle.utils.UrlUtils;
import com.torrelia.workcircle.view.spannable.CircleMovementMethod;
import com.torrelia.workcircle.view.spannable.SpannableClickable;
import com.umeng.analytics.autotrack.ClickTracker;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CommentListView extends LinearLayout {

    private LayoutInflater layoutInflater;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private OnCommentNameClickListener onCommentNameClickListener;
    private OnBeCommentNameClickListener onBeCommentNameClickListener;
    private OnMoreClickListener onMoreClickListener;
    // 评论列表数据
    private List<WorkingCircleDynamics.CommentsBean> mDatas;
    /**
     * Link-style color shared by the name spans and the "共N条评论>" summary row.
     */
    private int mNameColor = Color.parseColor("#576B95");
    /**
     * Pressed-state color passed to every CircleMovementMethod as both of its colors; loaded from
     * resources in init.
     */
    private int itemSelectorColor;

    public CommentListView(Context context) {
        this(context, null);
    }

    public CommentListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    protected void init() {
        itemSelectorColor = getResources().getColor(R.color.color_grey_cccccc);
        // Fills the parent's width and wraps its height, so the list grows with the number of rows
        // added in notifyDataSetChanged.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);
    }

    /**
     * 设置评论列表数据
     */
    public void setDatas(List<WorkingCircleDynamics.CommentsBean> datas) {
        // A new list is built on every call, so a null or all-null input leaves an empty list and
        // clears the view instead of keeping the old rows.
        mDatas = new ArrayList<>();
        if (datas != null) {
            int size = datas.size();
            String appAccount = MomentManager.getAppAccount();
            for (int i = 0; i < size; i++) {
                if (datas.get(i) != null) {
                    // 屏蔽消息
                    if (TextUtils.equals(appAccount, datas.get(i).getFromEmployeeNumber()) || datas.get(i).getIsRecommend() != 2) {
                        mDatas.add(datas.get(i));
                    }
                }
            }
        }
        notifyDataSetChanged();

    }

    /**
     * 获取评论列表数据
     */
    public List<WorkingCircleDynamics.CommentsBean> getDatas() {
        // Returns the filtered list held by the view, not the list that was passed to setDatas.
        return mDatas;
    }


    /**
     * Set back to true on each rebuild and set to false once any row passes the filter.
     */
    private boolean isAllShield = true;

    /**
     * 更新评论列表数据
     */
    public void notifyDataSetChanged() {
        // All children are removed first, so every call rebuilds the view from mDatas, and the
        // listeners captured by old rows go with them.
        this.removeAllViews();
        isAllShield = true;
        if (mDatas == null || mDatas.size() == 0) {
            return;
        }
        for (int i = 0; i < mDatas.size(); i++) {
            // Indices 0 to 20 become rows; at index 21 a single summary row replaces the rest and
            // the loop stops. For example, 30 comments give 21 rows plus "共30条评论>", while exactly
            // 21 comments give only rows and no summary.
            if (i > 20) {
                final CircleMovementMethod circleMovementMethod = new CircleMovementMethod(itemSelectorColor, itemSelectorColor);
                // 显示前21条评论，其余折叠
                TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.wori_circle_item_comment, this, false);
                textView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                // The count is the size of the filtered list, not the number of rows shown.
                textView.setText("共" + mDatas.size() + "条评论>");
                textView.setTextColor(mNameColor);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textView.setMovementMethod(circleMovementMethod);
                textView.setOnClickListener(v -> {
                    // The more-listener fires only when isPassToTv() returns true for this row's
                    // movement method, the same gate that comment rows use.
                    if (circleMovementMethod.isPassToTv()) {
                        if (onMoreClickListener != null) {
                            onMoreClickListener.onMoreClick();
                        }
                    }
                    ClickTracker.trackViewOnClick(v);
                });
                addView(textView);
                break;
            } else {
                // 屏蔽消息
                if (TextUtils.equals(MomentManager.getAppAccount(), mDatas.get(i).getFromEmployeeNumber()) || mDatas.get(i).getIsRecommend() != 2) {
                    isAllShield = false;
                    View view = getView(i);
                    // Throws a NullPointerException with this message if getView returns null,
                    // rather than adding a null child.
                    Objects.requireNonNull(view, "listview item layout is null, please check getView()...");
                    addView(view);

                }
            }
        }
    }

    private View getView(final int position) {
        // The inflater is created on the first row and then reused for later rows and later
        // rebuilds.
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(getContext());
        }
        View view = layoutInflater.inflate(R.layout.wori_circle_item_comment, this, false);
        TextView commentTv = (TextView) view.findViewById(R.id.commentTv);
        // Each row gets its own movement method; the click and long-click handlers below read it
        // to decide whether to act.
        final CircleMovementMethod circleMovementMethod = new CircleMovementMethod(itemSelectorColor, itemSelectorColor);

        final WorkingCircleDynamics.CommentsBean bean = mDatas.get(position);
        // 定义字段值常量，方便调用
        final String commentName = bean.getCommentName();
        bean.getCommentId();
        // @Comment name
        String beCommentName = TextUtils.isEmpty(bean.getBeCommentName()) ? "" : bean.getBeCommentName();

        SpannableStringBuilder ssb = new SpannableStringBuilder();

        SpannableString commentSpan = new SpannableString(commentName);
        commentSpan.setSpan(new SpannableClickable(mNameColor) {
            @Override
            public void onClick(View widget) {
                if (onCommentNameClickListener != null) {
                    onCommentNameClickListener.onCommentNameClick(bean, position, widget);
                }
                ClickTracker.trackViewOnClick(widget);
            }

        }, 0, commentName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.append(commentSpan);
        // 回复@
        if (!TextUtils.isEmpty(bean.getToEmployeeNumber())) {
            ssb.append("回复");
            SpannableString beCommentSpan = new SpannableString(beCommentName);
            beCommentSpan.setSpan(new SpannableClickable(mNameColor) {
                @Override
                public void onClick(View widget) {
                    if (onBeCommentNameClickListener != null) {
                        onBeCommentNameClickListener.onBeCommentNameClick(bean, position, widget);
                    }
                    ClickTracker.trackViewOnClick(widget);
                }

            }, 0, beCommentSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append(beCommentSpan);

        }

        ssb.append(":");
        // 评论内容
        ssb.append(UrlUtils.formatUrlString(bean.getContent()));
        commentTv.setText(ssb);

        // 重要！！！ 必须设置此行代码否则点击会无反应
        commentTv.setMovementMethod(circleMovementMethod);
        commentTv.setOnClickListener(v -> {
            if (circleMovementMethod.isPassToTv()) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(bean, position, v);
                }
            }
            ClickTracker.trackViewOnClick(v);
        });
        // Consumes the long press by returning true only when the gate passes; otherwise it
        // returns false and leaves the event unconsumed.
        commentTv.setOnLongClickListener(v -> {
            if (circleMovementMethod.isPassToTv()) {
                if (onItemLongClickListener != null) {
                    onItemLongClickListener.onItemLongClick(bean, position, v);
                }
                return true;
            }
            return false;
        });

        return view;
    }

    /**
     * True after a rebuild in which no row passed the filter, including when mDatas is null or
     * empty.
     */
    public boolean isAllShield() {
        return isAllShield;
    }

    public interface OnItemClickListener {
        void onItemClick(WorkingCircleDynamics.CommentsBean commentBean, int position, View view);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(WorkingCircleDynamics.CommentsBean commentBean, int position, View view);
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public interface OnCommentNameClickListener {
        void onCommentNameClick(WorkingCircleDynamics.CommentsBean commentBean, int position, View view);
    }

    public void setOnCommentNameClickListener(OnCommentNameClickListener onCommentNameClickListener) {
        this.onCommentNameClickListener = onCommentNameClickListener;
    }

    public interface OnBeCommentNameClickListener {
        void onBeCommentNameClick(WorkingCircleDynamics.CommentsBean commentBean, int position, View view);
    }

    public void setOnBeCommentNameClickListener(OnBeCommentNameClickListener onBeCommentNameClickListener) {
        this.onBeCommentNameClickListener = onBeCommentNameClickListener;
    }

    public interface OnMoreClickListener {
        void onMoreClick();
    }

    public void setOnMoreClickListener(OnMoreClickListener onMoreClickListener) {
        this.onMoreClickListener = onMoreClickListener;
    }
}

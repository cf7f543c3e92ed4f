/*
 * View binding for item_team_member: a LinearLayout root whose fifteen required children are
 * exposed as final fields. They include a MaskImageView, a WorkStatusView and several AppCompat
 * views. inflate creates the row detached, adds it to the parent when asked and passes it to bind.
 * bind resolves the children one at a time in a fixed order and builds the holder only when every
 * lookup succeeds. Otherwise it throws a NullPointerException carrying the resource name of the
 * first missing id.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.imageview.MaskImageView;
import com.sysarix.kuasheng.common.ui.widget.WorkStatusView;
import com.sysarix.kuasheng.im.R;

public final class ItemTeamMemberBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * findChildViewById is generic, so the assignment in bind casts to ConstraintLayout. A view of
     * another class under this id throws ClassCastException instead of taking the missing-view
     * path; the same holds for every typed field below.
     */
    @NonNull
    public final ConstraintLayout flHead;

    @NonNull
    public final AppCompatImageView ivCheck;

    @NonNull
    public final MaskImageView ivHead;

    @NonNull
    public final AppCompatImageView ivTag;

    @NonNull
    public final ImageView ivWorkContent;

    @NonNull
    public final LinearLayout llMemberLayout;

    @NonNull
    public final LinearLayout llTop;

    @NonNull
    public final ImageView medalLabel;

    @NonNull
    public final LinearLayout memberNameParent;

    @NonNull
    public final AppCompatTextView tvBottom;

    @NonNull
    public final AppCompatTextView tvName;

    @NonNull
    public final AppCompatTextView tvTop;

    @NonNull
    public final TextView tvWorkContent;

    @NonNull
    public final WorkStatusView viewWorkStatus;

    @NonNull
    public final LinearLayout workRootContent;

    /**
     * Receives views that bind has already resolved and checks none of them itself. Because the
     * constructor is private, bind is the only way to build the holder.
     */
    private ItemTeamMemberBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout flHead, @NonNull AppCompatImageView ivCheck,
            @NonNull MaskImageView ivHead, @NonNull AppCompatImageView ivTag,
            @NonNull ImageView ivWorkContent, @NonNull LinearLayout llMemberLayout,
            @NonNull LinearLayout llTop, @NonNull ImageView medalLabel,
            @NonNull LinearLayout memberNameParent, @NonNull AppCompatTextView tvBottom,
            @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvTop,
            @NonNull TextView tvWorkContent, @NonNull WorkStatusView viewWorkStatus,
            @NonNull LinearLayout workRootContent) {
        this.rootView = rootView;
        this.flHead = flHead;
        this.ivCheck = ivCheck;
        this.ivHead = ivHead;
        this.ivTag = ivTag;
        this.ivWorkContent = ivWorkContent;
        this.llMemberLayout = llMemberLayout;
        this.llTop = llTop;
        this.medalLabel = medalLabel;
        this.memberNameParent = memberNameParent;
        this.tvBottom = tvBottom;
        this.tvName = tvName;
        this.tvTop = tvTop;
        this.tvWorkContent = tvWorkContent;
        this.viewWorkStatus = viewWorkStatus;
        this.workRootContent = workRootContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTeamMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTeamMemberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The row is inflated with parent so it gets the parent's layout params, but it is not
        // attached. addView below attaches it only when requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_team_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTeamMemberBinding bind(@NonNull View rootView) {

        int id;
        // id is updated before each lookup, so on a break it names the view that was not found,
        // and the order below is the order of the checks. For example, if flHead and ivCheck
        // resolve but ivHead is null, the remaining twelve lookups are skipped and the message
        // names ivHead.
        missingId: {
            id = R.id.fl_head;
            // findChildViewById searches the views below rootView, so the root's own id cannot
            // satisfy any of these lookups.
            ConstraintLayout flHead = ViewBindings.findChildViewById(rootView, id);
            if (flHead == null) {
                break missingId;
            }

            id = R.id.ivCheck;
            AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.ivHead;
            MaskImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.ivTag;
            AppCompatImageView ivTag = ViewBindings.findChildViewById(rootView, id);
            if (ivTag == null) {
                break missingId;
            }

            id = R.id.iv_work_content;
            ImageView ivWorkContent = ViewBindings.findChildViewById(rootView, id);
            if (ivWorkContent == null) {
                break missingId;
            }

            id = R.id.llMemberLayout;
            LinearLayout llMemberLayout = ViewBindings.findChildViewById(rootView, id);
            if (llMemberLayout == null) {
                break missingId;
            }

            id = R.id.llTop;
            LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
            if (llTop == null) {
                break missingId;
            }

            id = R.id.medalLabel;
            ImageView medalLabel = ViewBindings.findChildViewById(rootView, id);
            if (medalLabel == null) {
                break missingId;
            }

            id = R.id.memberNameParent;
            LinearLayout memberNameParent = ViewBindings.findChildViewById(rootView, id);
            if (memberNameParent == null) {
                break missingId;
            }

            id = R.id.tvBottom;
            AppCompatTextView tvBottom = ViewBindings.findChildViewById(rootView, id);
            if (tvBottom == null) {
                break missingId;
            }

            id = R.id.tvName;
            AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvTop;
            AppCompatTextView tvTop = ViewBindings.findChildViewById(rootView, id);
            if (tvTop == null) {
                break missingId;
            }

            id = R.id.tv_work_content;
            TextView tvWorkContent = ViewBindings.findChildViewById(rootView, id);
            if (tvWorkContent == null) {
                break missingId;
            }

            id = R.id.view_work_status;
            WorkStatusView viewWorkStatus = ViewBindings.findChildViewById(rootView, id);
            if (viewWorkStatus == null) {
                break missingId;
            }

            id = R.id.work_root_content;
            // This is the last lookup. Reaching the return below means all fifteen children were
            // found.
            LinearLayout workRootContent = ViewBindings.findChildViewById(rootView, id);
            if (workRootContent == null) {
                break missingId;
            }

            // The root is cast only now, after all lookups. A root that is not a LinearLayout
            // therefore surfaces as ClassCastException only when every child exists.
            return new ItemTeamMemberBinding((LinearLayout) rootView, flHead, ivCheck, ivHead,
                    ivTag, ivWorkContent, llMemberLayout, llTop, medalLabel, memberNameParent,
                    tvBottom, tvName, tvTop, tvWorkContent, viewWorkStatus, workRootContent);
        }
        // Reached only through a break. getResourceName turns the failing id, such as ivHead in
        // the example above, into its qualified name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

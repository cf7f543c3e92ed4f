/*
 * Gives typed access to the views of the item_select_forward_item row layout, which include the
 * MaskImageView and WorkStatusView widgets. Either inflate overload inflates the layout and hands
 * the root to bind; bind can also be called on a root inflated elsewhere. bind checks fifteen
 * child IDs one after another, stops at the first absent one and throws a NullPointerException
 * that names it, and takes the root itself as rootSelectView. The private constructor runs only
 * after every check passes, so a returned binding never holds a null view.
 */
package com.sysarix.kuasheng.biz.selectcontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.selectcontacts.R;
import com.sysarix.kuasheng.common.ui.imageview.MaskImageView;
import com.sysarix.kuasheng.common.ui.widget.WorkStatusView;

public final class ItemSelectForwardItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView actFrame;

    /**
     * Declared as plain View, so bind accepts any view type under this ID.
     */
    @NonNull
    public final View bottomLine;

    @NonNull
    public final FrameLayout flHead;

    /**
     * Typed as MaskImageView, so the view with this ID must be that class or a subclass. Otherwise
     * bind fails with a ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final MaskImageView imgHead;

    @NonNull
    public final ImageView ivRole;

    @NonNull
    public final ImageView ivWorkContent;

    @NonNull
    public final ImageView metalFrame;

    @NonNull
    public final LinearLayout nameLayout;

    @NonNull
    public final ImageView nameMedalIcon;

    /**
     * The row root itself, not a child. bind assigns it from the cast root, so it is the same
     * object that getRoot returns.
     */
    @NonNull
    public final RelativeLayout rootSelectView;

    @NonNull
    public final TextView tvDepartment;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvOwnerName;

    @NonNull
    public final TextView tvWorkContent;

    @NonNull
    public final WorkStatusView viewWorkStatus;

    @NonNull
    public final LinearLayout workRootContent;

    /**
     * Private, so only bind creates instances, after confirming that each of the fifteen views
     * exists.
     */
    private ItemSelectForwardItemBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView actFrame, @NonNull View bottomLine, @NonNull FrameLayout flHead,
            @NonNull MaskImageView imgHead, @NonNull ImageView ivRole,
            @NonNull ImageView ivWorkContent, @NonNull ImageView metalFrame,
            @NonNull LinearLayout nameLayout, @NonNull ImageView nameMedalIcon,
            @NonNull RelativeLayout rootSelectView, @NonNull TextView tvDepartment,
            @NonNull TextView tvName, @NonNull TextView tvOwnerName,
            @NonNull TextView tvWorkContent, @NonNull WorkStatusView viewWorkStatus,
            @NonNull LinearLayout workRootContent) {
        this.rootView = rootView;
        this.actFrame = actFrame;
        this.bottomLine = bottomLine;
        this.flHead = flHead;
        this.imgHead = imgHead;
        this.ivRole = ivRole;
        this.ivWorkContent = ivWorkContent;
        this.metalFrame = metalFrame;
        this.nameLayout = nameLayout;
        this.nameMedalIcon = nameMedalIcon;
        this.rootSelectView = rootSelectView;
        this.tvDepartment = tvDepartment;
        this.tvName = tvName;
        this.tvOwnerName = tvOwnerName;
        this.tvWorkContent = tvWorkContent;
        this.viewWorkStatus = viewWorkStatus;
        this.workRootContent = workRootContent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSelectForwardItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the root gets no parent-specific layout
        // parameters at inflation time and the caller must add it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelectForwardItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false even when attaching is requested, so the inflater
        // returns the row root instead of the parent and bind always receives the row.
        View root = inflater.inflate(R.layout.item_select_forward_item, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when reached; a null parent combined with attachToParent
            // true fails here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSelectForwardItemBinding bind(@NonNull View rootView) {
        // id tracks the current lookup, so the code after the labelled block can report exactly
        // which view was missing.
        int id;
        missingId: {
            id = R.id.actFrame;
            ImageView actFrame = ViewBindings.findChildViewById(rootView, id);
            if (actFrame == null) {
                break missingId;
            }

            id = R.id.bottomLine;
            View bottomLine = ViewBindings.findChildViewById(rootView, id);
            if (bottomLine == null) {
                break missingId;
            }

            id = R.id.fl_head;
            FrameLayout flHead = ViewBindings.findChildViewById(rootView, id);
            if (flHead == null) {
                break missingId;
            }

            id = R.id.img_head;
            // The assignment casts to MaskImageView, so a view of another class under img_head
            // throws ClassCastException instead of breaking out of the block.
            MaskImageView imgHead = ViewBindings.findChildViewById(rootView, id);
            if (imgHead == null) {
                break missingId;
            }

            id = R.id.iv_role;
            ImageView ivRole = ViewBindings.findChildViewById(rootView, id);
            if (ivRole == null) {
                break missingId;
            }

            id = R.id.iv_work_content;
            ImageView ivWorkContent = ViewBindings.findChildViewById(rootView, id);
            if (ivWorkContent == null) {
                break missingId;
            }

            id = R.id.metalFrame;
            ImageView metalFrame = ViewBindings.findChildViewById(rootView, id);
            if (metalFrame == null) {
                break missingId;
            }

            id = R.id.name_layout;
            LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
            if (nameLayout == null) {
                break missingId;
            }

            id = R.id.name_medal_icon;
            ImageView nameMedalIcon = ViewBindings.findChildViewById(rootView, id);
            if (nameMedalIcon == null) {
                break missingId;
            }

            // No lookup here: the root serves as rootSelectView. The cast throws
            // ClassCastException if the layout root is not a RelativeLayout, but only after the
            // nine lookups above have passed.
            RelativeLayout rootSelectView = (RelativeLayout) rootView;

            id = R.id.tv_department;
            TextView tvDepartment = ViewBindings.findChildViewById(rootView, id);
            if (tvDepartment == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_ownerName;
            TextView tvOwnerName = ViewBindings.findChildViewById(rootView, id);
            if (tvOwnerName == null) {
                break missingId;
            }

            id = R.id.tv_work_content;
            TextView tvWorkContent = ViewBindings.findChildViewById(rootView, id);
            if (tvWorkContent == null) {
                break missingId;
            }

            id = R.id.view_work_status;
            // As with imgHead, a view under this ID that is not a WorkStatusView causes a
            // ClassCastException at this assignment.
            WorkStatusView viewWorkStatus = ViewBindings.findChildViewById(rootView, id);
            if (viewWorkStatus == null) {
                break missingId;
            }

            id = R.id.work_root_content;
            LinearLayout workRootContent = ViewBindings.findChildViewById(rootView, id);
            if (workRootContent == null) {
                break missingId;
            }

            // The fifteen non-null children plus the root make up the sixteen public references of
            // the binding.
            return new ItemSelectForwardItemBinding((RelativeLayout) rootView, actFrame, bottomLine,
                    flHead, imgHead, ivRole, ivWorkContent, metalFrame, nameLayout, nameMedalIcon,
                    rootSelectView, tvDepartment, tvName, tvOwnerName, tvWorkContent,
                    viewWorkStatus, workRootContent);
        }
        // For example, if tv_department is absent, the first nine lookups succeed and id is left
        // at R.id.tv_department. The message then ends with that ID's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds typed references to the views of the item_sel_contacts_team row layout, so callers can
 * reach them without doing their own lookups. Both inflate overloads inflate the layout and end in
 * bind, and bind can also be given a root that was inflated elsewhere. bind looks up eleven child
 * views by ID and reuses the root itself as rootSelectView. It builds the binding only if every
 * lookup succeeds, and otherwise throws with the first missing ID. All references are final and
 * set at construction, so a binding stays tied to the view tree it was built from.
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

public final class ItemSelContactsTeamBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout flHead;

    @NonNull
    public final ImageView imgHead;

    @NonNull
    public final ImageView imgSelect;

    @NonNull
    public final ImageView ivCancel;

    @NonNull
    public final ImageView ivEntryAndResignAmount;

    @NonNull
    public final ImageView ivRightNext;

    @NonNull
    public final LinearLayout nameLayout;

    /**
     * Not found by ID: bind fills it with the root view cast to RelativeLayout, so it is the same
     * view that getRoot returns.
     */
    @NonNull
    public final RelativeLayout rootSelectView;

    @NonNull
    public final TextView tvDepartment;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final TextView tvOwnerName;

    /**
     * Private, so instances come only from bind, which has checked each child argument for null
     * before it gets here.
     */
    private ItemSelContactsTeamBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flHead,
            @NonNull ImageView imgHead, @NonNull ImageView imgSelect, @NonNull ImageView ivCancel,
            @NonNull ImageView ivEntryAndResignAmount, @NonNull ImageView ivRightNext,
            @NonNull LinearLayout nameLayout, @NonNull RelativeLayout rootSelectView,
            @NonNull TextView tvDepartment, @NonNull TextView tvName, @NonNull TextView tvNum,
            @NonNull TextView tvOwnerName) {
        this.rootView = rootView;
        this.flHead = flHead;
        this.imgHead = imgHead;
        this.imgSelect = imgSelect;
        this.ivCancel = ivCancel;
        this.ivEntryAndResignAmount = ivEntryAndResignAmount;
        this.ivRightNext = ivRightNext;
        this.nameLayout = nameLayout;
        this.rootSelectView = rootSelectView;
        this.tvDepartment = tvDepartment;
        this.tvName = tvName;
        this.tvNum = tvNum;
        this.tvOwnerName = tvOwnerName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSelContactsTeamBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the caller must add getRoot() to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelContactsTeamBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false and attaches by hand below, so bind receives
        // the row root rather than the parent. Passing parent still lets the inflater create
        // layout parameters suited to that parent.
        View root = inflater.inflate(R.layout.item_sel_contacts_team, parent, false);
        // attachToParent true needs a non-null parent; with a null parent this path ends in a
        // NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSelContactsTeamBinding bind(@NonNull View rootView) {
        // Each lookup assigns id before searching. When a lookup fails and breaks out of the
        // labelled block, id still holds the missing ID, so the error can name it.
        int id;
        missingId: {
            id = R.id.fl_head;
            // findChildViewById returns null instead of throwing when no view has the ID under the
            // root, and the null checks below rely on that.
            FrameLayout flHead = ViewBindings.findChildViewById(rootView, id);
            if (flHead == null) {
                break missingId;
            }

            id = R.id.img_head;
            ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
            if (imgHead == null) {
                break missingId;
            }

            id = R.id.imgSelect;
            ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
            if (imgSelect == null) {
                break missingId;
            }

            id = R.id.iv_cancel;
            ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
            if (ivCancel == null) {
                break missingId;
            }

            id = R.id.iv_entry_and_resign_amount;
            ImageView ivEntryAndResignAmount = ViewBindings.findChildViewById(rootView, id);
            if (ivEntryAndResignAmount == null) {
                break missingId;
            }

            id = R.id.iv_right_next;
            ImageView ivRightNext = ViewBindings.findChildViewById(rootView, id);
            if (ivRightNext == null) {
                break missingId;
            }

            id = R.id.name_layout;
            LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
            if (nameLayout == null) {
                break missingId;
            }

            // No lookup here: the root doubles as rootSelectView. The cast throws
            // ClassCastException if the root is not a RelativeLayout, but it is reached only after
            // the seven lookups above have passed.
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

            id = R.id.tv_num;
            TextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.tv_ownerName;
            TextView tvOwnerName = ViewBindings.findChildViewById(rootView, id);
            if (tvOwnerName == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded, so every view field of the binding
            // is non-null.
            return new ItemSelContactsTeamBinding((RelativeLayout) rootView, flHead, imgHead,
                    imgSelect, ivCancel, ivEntryAndResignAmount, ivRightNext, nameLayout,
                    rootSelectView, tvDepartment, tvName, tvNum, tvOwnerName);
        }
        // Turns the numeric ID into its resource name, in package:type/entry form, for the
        // message. Lookups stop at the first missing view, so only one ID is reported even if
        // several are absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the item_group_selected_member layout, a LinearLayout root with six required descendants
 * of differing types: a plain View, a ConstraintLayout, a MaskImageView, two AppCompatImageViews
 * and an AppCompatTextView. inflate builds the root and passes it to bind. bind looks up each id
 * in declaration order, aborts with a NullPointerException naming the first missing id, and only
 * then calls the private constructor. Once built, all fields are final, non-null references into
 * the same view tree.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.imageview.MaskImageView;
import com.sysarix.kuasheng.im.R;

public final class ItemGroupSelectedMemberBinding implements ViewBinding {
    // VARIABLE DEFINITIONS
    private final @NonNull LinearLayout rootView;

    public final @NonNull View divider;

    public final @NonNull ConstraintLayout flHead;

    public final @NonNull MaskImageView ivHead;

    public final @NonNull AppCompatImageView ivRemove;

    public final @NonNull AppCompatImageView ivTag;

    public final @NonNull AppCompatTextView tvName;

    private ItemGroupSelectedMemberBinding(@NonNull LinearLayout rootView,
            @NonNull View divider,
            @NonNull ConstraintLayout flHead,
            @NonNull MaskImageView ivHead,
            @NonNull AppCompatImageView ivRemove,
            @NonNull AppCompatImageView ivTag,
            @NonNull AppCompatTextView tvName) {
        this.rootView = rootView;
        this.divider = divider;
        this.flHead = flHead;
        this.ivHead = ivHead;
        this.ivRemove = ivRemove;
        this.ivTag = ivTag;
        this.tvName = tvName;
    }

    @Override
    public @NonNull LinearLayout getRoot() {
        return rootView;
    }

    // INFLATER

    public static @NonNull ItemGroupSelectedMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull ItemGroupSelectedMemberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached, using parent only for layout params. The optional addView
        // attaches it and requires a non-null parent when attachToParent is true.
        View rootView = inflater.inflate(R.layout.item_group_selected_member, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    public static @NonNull ItemGroupSelectedMemberBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing
        int id;
        // The first null lookup breaks to the throw with id still set. For example, if divider and
        // fl_head resolve but ivHead does not, R.id.ivHead is reported and the remaining three
        // lookups are skipped.
        missingId: {
            id = R.id.divider;
            // findChildViewById is generic, so the result is cast to the declared variable type on
            // assignment. Plain View accepts any view type under this id.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The ConstraintLayout type is enforced on assignment, so a view of another type under
            // fl_head throws ClassCastException rather than breaking to the missing-view
            // exception.
            id = R.id.fl_head;
            ConstraintLayout flHead = ViewBindings.findChildViewById(rootView, id);
            if (flHead == null) {
                break missingId;
            }

            id = R.id.ivHead;
            MaskImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.ivRemove;
            AppCompatImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
            if (ivRemove == null) {
                break missingId;
            }

            id = R.id.ivTag;
            AppCompatImageView ivTag = ViewBindings.findChildViewById(rootView, id);
            if (ivTag == null) {
                break missingId;
            }

            id = R.id.tvName;
            AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Casting the root happens only after every child is found. A root that is not a
            // LinearLayout throws ClassCastException.
            return new ItemGroupSelectedMemberBinding((LinearLayout) rootView,
                    divider, flHead, ivHead, ivRemove, ivTag, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the item_select_contacts_menu layout in a holder with one final field per required child
 * view. Both inflate overloads lead into bind, and bind can also be given an existing root. bind
 * checks six IDs in a fixed order and constructs the binding only when all are present; otherwise
 * it throws with the resource name of the first missing ID. The root is kept as a FrameLayout and
 * exposed through getRoot.
 */
package com.sysarix.kuasheng.biz.selectcontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.selectcontacts.R;

public final class ItemSelectContactsMenuBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final ImageView leftIv;

    /**
     * Typed only as View, so any view class carrying the line ID satisfies bind.
     */
    @NonNull
    public final View line;

    @NonNull
    public final ImageView rightIv;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final TextView tvTitleRight;

    private ItemSelectContactsMenuBinding(@NonNull FrameLayout rootView,
            @NonNull RelativeLayout container, @NonNull ImageView leftIv, @NonNull View line,
            @NonNull ImageView rightIv, @NonNull TextView titleTv, @NonNull TextView tvTitleRight) {
        this.rootView = rootView;
        this.container = container;
        this.leftIv = leftIv;
        this.line = line;
        this.rightIv = rightIv;
        this.titleTv = titleTv;
        this.tvTitleRight = tvTitleRight;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSelectContactsMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelectContactsMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Here the parent serves only for layout parameters. Attaching happens in the branch
        // below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_select_contacts_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSelectContactsMenuBinding bind(@NonNull View rootView) {
        // Holds the ID currently being searched; after a break it still names the view that was
        // not found.
        int id;
        missingId: {
            id = R.id.container;
            RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.left_iv;
            ImageView leftIv = ViewBindings.findChildViewById(rootView, id);
            if (leftIv == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.right_iv;
            ImageView rightIv = ViewBindings.findChildViewById(rootView, id);
            if (rightIv == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.tv_title_right;
            TextView tvTitleRight = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleRight == null) {
                break missingId;
            }

            // Runs only when all six lookups returned non-null views. The FrameLayout cast fails
            // with ClassCastException for any other root type.
            return new ItemSelectContactsMenuBinding((FrameLayout) rootView, container, leftIv, line,
                    rightIv, titleTv, tvTitleRight);
        }
        // Only the first missing ID is reported, because each check breaks out of the block at
        // once.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

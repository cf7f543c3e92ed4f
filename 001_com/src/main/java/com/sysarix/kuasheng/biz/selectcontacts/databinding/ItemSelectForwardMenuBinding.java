/*
 * Binds the item_select_forward_menu layout to a holder of typed view references. The root view
 * doubles as container, so bind looks up only six child IDs, in a fixed order, and reports the
 * first absent one through a NullPointerException. The inflate overloads feed a freshly inflated
 * root into bind; callers that already hold a root can call bind directly.
 */
package com.sysarix.kuasheng.biz.selectcontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.selectcontacts.R;

public final class ItemSelectForwardMenuBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The same object as the root: bind fills it from the cast root rather than by ID.
     */
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final ImageView imgSelect;

    @NonNull
    public final ImageView leftIv;

    @NonNull
    public final View line;

    @NonNull
    public final ImageView rightIv;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final TextView tvTitleRight;

    /**
     * Receives the root twice, once as rootView and once as container.
     */
    private ItemSelectForwardMenuBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout container, @NonNull ImageView imgSelect,
            @NonNull ImageView leftIv, @NonNull View line, @NonNull ImageView rightIv,
            @NonNull TextView titleTv, @NonNull TextView tvTitleRight) {
        this.rootView = rootView;
        this.container = container;
        this.imgSelect = imgSelect;
        this.leftIv = leftIv;
        this.line = line;
        this.rightIv = rightIv;
        this.titleTv = titleTv;
        this.tvTitleRight = tvTitleRight;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSelectForwardMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelectForwardMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent false keeps the inflater returning the menu root. The branch below then
        // attaches it, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_select_forward_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSelectForwardMenuBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast happens before any ID lookup, so a root that is not a RelativeLayout fails
            // with ClassCastException before the missing-view checks run.
            RelativeLayout container = (RelativeLayout) rootView;

            // Each id assignment comes before its lookup, so that after a break the message names
            // the view that failed.
            id = R.id.imgSelect;
            ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
            if (imgSelect == null) {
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

            // Reached only when all six lookups found their views.
            return new ItemSelectForwardMenuBinding((RelativeLayout) rootView, container, imgSelect,
                    leftIv, line, rightIv, titleTv, tvTitleRight);
        }
        // Lookups stop at the first null, so if several views are missing only the earliest in
        // this order is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

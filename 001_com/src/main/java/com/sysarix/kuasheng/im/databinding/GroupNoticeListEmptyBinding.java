/*
 * Binds the two views of the group_notice_list_empty layout, under a LinearLayout root, to typed
 * fields. inflate inflates the layout and defers to bind, which throws naming the first missing id
 * instead of returning a binding with a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;

public final class GroupNoticeListEmptyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iamgeViewEmpty;

    @NonNull
    public final TextView textViewTip;

    /**
     * Private, so it runs only from bind after both views have been found.
     */
    private GroupNoticeListEmptyBinding(@NonNull LinearLayout rootView, @NonNull ImageView iamgeViewEmpty,
            @NonNull TextView textViewTip) {
        this.rootView = rootView;
        this.iamgeViewEmpty = iamgeViewEmpty;
        this.textViewTip = textViewTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GroupNoticeListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, since addView is called on it
     * directly; the inflater itself never attaches.
     */
    @NonNull
    public static GroupNoticeListEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.group_notice_list_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up iamgeView_empty first, then textView_tip, so if both are missing the exception
     * names iamgeView_empty.
     */
    @NonNull
    public static GroupNoticeListEmptyBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iamgeView_empty;
            ImageView iamgeViewEmpty = ViewBindings.findChildViewById(rootView, id);
            if (iamgeViewEmpty == null) {
                break missingId;
            }

            id = R.id.textView_tip;
            TextView textViewTip = ViewBindings.findChildViewById(rootView, id);
            if (textViewTip == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, which is the type getRoot returns; a root of
            // another type throws a ClassCastException here.
            return new GroupNoticeListEmptyBinding((LinearLayout) rootView, iamgeViewEmpty, textViewTip);
        }
        // Resolves the failing id to its resource name so the exception message identifies the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

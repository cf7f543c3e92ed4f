/*
 * Binds the item_group_msg_organization row layout, a LinearLayout root with five required
 * AppCompatTextViews. The two inflate overloads both feed bind. bind resolves each text view by id
 * in a fixed order, throws a NullPointerException naming the first missing id, and otherwise
 * constructs the holder. Every field it exposes is final and non-null once bind returns.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;

public final class ItemGroupMsgOrganizationBinding implements ViewBinding {
    // VARIABLE DEFINITIONS
    private final @NonNull LinearLayout rootView;

    public final @NonNull AppCompatTextView tvOrganizationalName;

    public final @NonNull AppCompatTextView tvReadNum;

    public final @NonNull AppCompatTextView tvReadRatio;

    public final @NonNull AppCompatTextView tvShouldNum;

    public final @NonNull AppCompatTextView tvUnreadNum;

    private ItemGroupMsgOrganizationBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView tvOrganizationalName,
            @NonNull AppCompatTextView tvReadNum,
            @NonNull AppCompatTextView tvReadRatio,
            @NonNull AppCompatTextView tvShouldNum,
            @NonNull AppCompatTextView tvUnreadNum) {
        this.rootView = rootView;
        this.tvOrganizationalName = tvOrganizationalName;
        this.tvReadNum = tvReadNum;
        this.tvReadRatio = tvReadRatio;
        this.tvShouldNum = tvShouldNum;
        this.tvUnreadNum = tvUnreadNum;
    }

    @Override
    public @NonNull LinearLayout getRoot() {
        return rootView;
    }

    // INFLATER

    public static @NonNull ItemGroupMsgOrganizationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull ItemGroupMsgOrganizationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, parent only supplies layout params for the root. Attaching is a
        // separate addView step that needs a non-null parent when attachToParent is true.
        View rootView = inflater.inflate(R.layout.item_group_msg_organization, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    public static @NonNull ItemGroupMsgOrganizationBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing
        int id;
        // Each failed lookup breaks out with id holding that lookup's constant. If
        // tvOrganizationalName is present but tvReadNum is absent, the message names
        // R.id.tvReadNum, and the three later ids are never searched.
        missingId: {
            id = R.id.tvOrganizationalName;
            AppCompatTextView tvOrganizationalName = ViewBindings.findChildViewById(rootView, id);
            if (tvOrganizationalName == null) {
                break missingId;
            }

            id = R.id.tvReadNum;
            AppCompatTextView tvReadNum = ViewBindings.findChildViewById(rootView, id);
            if (tvReadNum == null) {
                break missingId;
            }

            id = R.id.tvReadRatio;
            AppCompatTextView tvReadRatio = ViewBindings.findChildViewById(rootView, id);
            if (tvReadRatio == null) {
                break missingId;
            }

            id = R.id.tvShouldNum;
            AppCompatTextView tvShouldNum = ViewBindings.findChildViewById(rootView, id);
            if (tvShouldNum == null) {
                break missingId;
            }

            id = R.id.tvUnreadNum;
            AppCompatTextView tvUnreadNum = ViewBindings.findChildViewById(rootView, id);
            if (tvUnreadNum == null) {
                break missingId;
            }

            // The root cast runs only after all five lookups succeed. A root of another type
            // throws ClassCastException.
            return new ItemGroupMsgOrganizationBinding((LinearLayout) rootView,
                    tvOrganizationalName, tvReadNum, tvReadRatio, tvShouldNum, tvUnreadNum);
        }
        // The int id becomes its full resource name here, so the exception text points at the
        // exact view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

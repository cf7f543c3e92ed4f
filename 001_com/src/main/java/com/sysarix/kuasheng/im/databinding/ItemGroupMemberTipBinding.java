/*
 * Wraps the item_group_member_tip layout, whose root is itself the one AppCompatTextView, and
 * exposes that same view both through getRoot and as tvTips. inflate hands the new root to bind,
 * which does no id lookup and only checks and casts it.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.sysarix.kuasheng.im.R;

public final class ItemGroupMemberTipBinding implements ViewBinding {
    // VARIABLE DEFINITIONS
    private final @NonNull AppCompatTextView rootView;

    public final @NonNull AppCompatTextView tvTips;

    private ItemGroupMemberTipBinding(@NonNull AppCompatTextView rootView, @NonNull AppCompatTextView tvTips) {
        this.rootView = rootView;
        this.tvTips = tvTips;
    }

    @Override
    public @NonNull AppCompatTextView getRoot() {
        return rootView;
    }

    // INFLATER

    public static @NonNull ItemGroupMemberTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies layout params, because attachToRoot is passed as false. When
     * attachToParent is true, parent must be non-null, since addView is called on it directly.
     */
    public static @NonNull ItemGroupMemberTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.item_group_member_tip, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    public static @NonNull ItemGroupMemberTipBinding bind(@NonNull View rootView) {
        // bind does no child lookup, so this null check is the only guard before the casts.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root view itself is the tips text view
        AppCompatTextView tvTips = (AppCompatTextView) rootView;

        // Both fields hold the same object, so a text change made through tvTips is the change
        // seen on getRoot.
        return new ItemGroupMemberTipBinding((AppCompatTextView) rootView, tvTips);
    }
}

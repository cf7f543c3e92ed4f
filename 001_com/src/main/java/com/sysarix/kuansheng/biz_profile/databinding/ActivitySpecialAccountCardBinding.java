/*
 * Wraps the activity_special_account_card layout, whose root FrameLayout is the only bound view.
 * Instances come only from bind, reached directly or through inflate.
 */
package com.sysarix.kuansheng.biz_profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sysarix.kuansheng.biz_profile.R;

public final class ActivitySpecialAccountCardBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout containerSpecialCard;

    private ActivitySpecialAccountCardBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout containerSpecialCard) {
        this.rootView = rootView;
        this.containerSpecialCard = containerSpecialCard;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySpecialAccountCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySpecialAccountCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params; attachment happens below, and only when parent is
        // non-null with attachToParent true.
        View root = inflater.inflate(R.layout.activity_special_account_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySpecialAccountCardBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is not enforced at runtime, so this explicit check gives a null
        // root a NullPointerException with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a FrameLayout fails here with ClassCastException.
        FrameLayout containerSpecialCard = (FrameLayout) rootView;

        return new ActivitySpecialAccountCardBinding((FrameLayout) rootView, containerSpecialCard);
    }
}

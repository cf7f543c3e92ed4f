/*
 * Wraps the home layout, whose root is a HomeMainView, with no child views to look up. inflate
 * builds R.layout.wm_activity_home and passes the root to bind, which casts it and stores it
 * twice.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.meeting.premeeting.home.view.HomeMainView;

@SuppressWarnings("unused")
public final class WmActivityHomeBinding implements ViewBinding {
    @NonNull
    private final HomeMainView rootView;

    /**
     * Same object as the root view, because bind passes the single root for both fields.
     */
    @NonNull
    public final HomeMainView meetingContainer;

    private WmActivityHomeBinding(@NonNull HomeMainView rootView, @NonNull HomeMainView meetingContainer) {
        this.rootView = rootView;
        this.meetingContainer = meetingContainer;
    }

    @Override
    @NonNull
    public HomeMainView getRoot() {
        return rootView;
    }

    @NonNull
    public static WmActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WmActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        View root = inflater.inflate(R.layout.wm_activity_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WmActivityHomeBinding bind(@NonNull View rootView) {
        // Explicit null check, since no child lookup exists that would otherwise fail. A null root
        // yields a NullPointerException whose message is rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a HomeMainView throws ClassCastException here.
        return new WmActivityHomeBinding((HomeMainView) rootView, (HomeMainView) rootView);
    }
}

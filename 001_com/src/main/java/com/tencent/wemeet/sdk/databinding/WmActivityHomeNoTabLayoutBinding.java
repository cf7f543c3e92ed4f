/*
 * Wraps the home layout variant without tabs, whose root is a HomeMainView exposed both by
 * getRoot() and as meetingContainer. inflate builds R.layout.wm_activity_home_no_tab_layout and
 * hands the root to bind, which only null-checks and casts it.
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
public final class WmActivityHomeNoTabLayoutBinding implements ViewBinding {
    @NonNull
    private final HomeMainView rootView;

    /**
     * Same object as rootView, not a separately found child.
     */
    @NonNull
    public final HomeMainView meetingContainer;

    private WmActivityHomeNoTabLayoutBinding(@NonNull HomeMainView rootView, @NonNull HomeMainView meetingContainer) {
        this.rootView = rootView;
        this.meetingContainer = meetingContainer;
    }

    @Override
    @NonNull
    public HomeMainView getRoot() {
        return rootView;
    }

    @NonNull
    public static WmActivityHomeNoTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WmActivityHomeNoTabLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // Inflated with attachToRoot false; attachment happens through addView only when
        // requested, so a null parent works only with attachToParent false.
        View root = inflater.inflate(R.layout.wm_activity_home_no_tab_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WmActivityHomeNoTabLayoutBinding bind(@NonNull View rootView) {
        // With no child lookups, this check is the only guard against a null root, producing a
        // NullPointerException whose message is rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Casts the one root twice; a root of another class throws ClassCastException.
        return new WmActivityHomeNoTabLayoutBinding((HomeMainView) rootView, (HomeMainView) rootView);
    }
}

/*
 * Wraps the tabbed home layout, whose root is a HomeTabView exposed both by getRoot() and as
 * tabView. inflate builds R.layout.wm_activity_home_tab_layout and passes the root to bind, which
 * checks it for null and casts it.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.meeting.premeeting.home.view.HomeTabView;

public final class WmActivityHomeTabLayoutBinding implements ViewBinding {
    @NonNull
    private final HomeTabView rootView;

    /**
     * Same object as rootView, not a separately found child.
     */
    @NonNull
    public final HomeTabView tabView;

    private WmActivityHomeTabLayoutBinding(@NonNull HomeTabView rootView, @NonNull HomeTabView tabView) {
        this.rootView = rootView;
        this.tabView = tabView;
    }

    @Override
    @NonNull
    public HomeTabView getRoot() {
        return rootView;
    }

    @NonNull
    public static WmActivityHomeTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WmActivityHomeTabLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // attachToRoot false lets parent supply layout params without attaching. When
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.wm_activity_home_tab_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WmActivityHomeTabLayoutBinding bind(@NonNull View rootView) {
        // A null root yields a NullPointerException whose message is rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a HomeTabView throws ClassCastException; no child views are searched.
        return new WmActivityHomeTabLayoutBinding((HomeTabView) rootView, (HomeTabView) rootView);
    }
}

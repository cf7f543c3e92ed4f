/*
 * Binds the multi-tab home layout, whose root is a FrameLayout holding two ViewStubs: one for a
 * layout without tabs and one for a tab view. inflate builds R.layout.wm_activity_home_multi_tab
 * and passes the root to bind, which requires both stubs before constructing the binding. The
 * binding keeps the stub references, not the views produced when a stub is inflated.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;

@SuppressWarnings("unused")
public final class WmActivityHomeMultiTabBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * A ViewStub is replaced in the hierarchy when inflated, so after that this field refers to a
     * detached stub.
     */
    @NonNull
    public final ViewStub noTabLayout;

    @NonNull
    public final ViewStub tabViewLayout;

    private WmActivityHomeMultiTabBinding(@NonNull FrameLayout rootView, @NonNull ViewStub noTabLayout,
                                          @NonNull ViewStub tabViewLayout) {
        this.rootView = rootView;
        this.noTabLayout = noTabLayout;
        this.tabViewLayout = tabViewLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WmActivityHomeMultiTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WmActivityHomeMultiTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // Inflated without attaching, so parent only supplies layout params. attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.wm_activity_home_multi_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WmActivityHomeMultiTabBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // If noTabLayout is absent, id still holds its id at the break and tabViewLayout is never
        // searched.
        missingId:
        {
        id = R.id.noTabLayout;
        ViewStub noTabLayout = ViewBindings.findChildViewById(rootView, id);
        if (noTabLayout == null) {
            break missingId;
        }

        id = R.id.tabViewLayout;
        ViewStub tabViewLayout = ViewBindings.findChildViewById(rootView, id);
        if (tabViewLayout == null) {
            break missingId;
        }

        // The root is cast to FrameLayout; a root of another class throws ClassCastException after
        // both stubs were found.
        return new WmActivityHomeMultiTabBinding((FrameLayout) rootView, noTabLayout, tabViewLayout);
        }
        String missingId;
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

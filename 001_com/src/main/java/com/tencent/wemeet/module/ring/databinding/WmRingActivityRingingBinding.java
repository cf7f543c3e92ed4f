/*
 * Binds the ringing activity layout, whose root view is itself the RingingView, so both fields
 * refer to one object and bind needs no child lookups.
 */
package com.tencent.wemeet.module.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.ring.R;
import com.tencent.wemeet.module.ring.view.RingingView;

public final class WmRingActivityRingingBinding implements ViewBinding {
    @NonNull
    private final RingingView rootView;

    @NonNull
    public final RingingView ringingView;

    private WmRingActivityRingingBinding(@NonNull RingingView rootView,
            @NonNull RingingView ringingView) {
        this.rootView = rootView;
        this.ringingView = ringingView;
    }

    @Override
    @NonNull
    public RingingView getRoot() {
        return rootView;
    }

    @NonNull
    public static WmRingActivityRingingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WmRingActivityRingingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so layout params still come from parent, then adds the view
        // only when asked; with attachToParent true a null parent throws.
        View root = inflater.inflate(R.layout.wm_ring_activity_ringing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WmRingActivityRingingBinding bind(@NonNull View rootView) {
        // Gives a named NullPointerException before the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if rootView is not a RingingView.
        RingingView ringingView = (RingingView) rootView;

        return new WmRingActivityRingingBinding((RingingView) rootView, ringingView);
    }
}

/*
 * Wraps one TextView, the root of the wm_uikit_alert_dialog_action layout, as a typed binding. The
 * dialog button bindings below call bind to wrap each of their button views with it.
 */
package com.tencent.wemeet.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.uikit.R;

import java.util.Objects;

public final class WmUikitAlertDialogActionBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private WmUikitAlertDialogActionBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static WmUikitAlertDialogActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WmUikitAlertDialogActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.wm_uikit_alert_dialog_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WmUikitAlertDialogActionBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        // The root is the only view in this binding, and it must be a TextView. Any other view
        // type throws ClassCastException here.
        return new WmUikitAlertDialogActionBinding((TextView) rootView);
    }
}

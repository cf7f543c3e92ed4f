/*
 * Binds the wm_uikit_alert_dialog_two_action layout: a LinearLayout root holding a main and a
 * secondary button, each wrapped in a WmUikitAlertDialogActionBinding. inflate creates the root
 * unattached and adds it to parent only on request; bind finds both buttons by ID and wraps each
 * in turn. The root returned by getRoot is the inflated LinearLayout itself.
 */
package com.tencent.wemeet.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.uikit.R;

public final class WmUikitAlertDialogTwoActionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WmUikitAlertDialogActionBinding mainButton;

    /**
     * This field is looked up by R.id.secondaryButton, not the R.id.secondButton used by the
     * three-button binding. A layout must carry this exact ID.
     */
    @NonNull
    public final WmUikitAlertDialogActionBinding secondaryButton;

    private WmUikitAlertDialogTwoActionBinding(@NonNull LinearLayout rootView,
            @NonNull WmUikitAlertDialogActionBinding mainButton,
            @NonNull WmUikitAlertDialogActionBinding secondaryButton) {
        this.rootView = rootView;
        this.mainButton = mainButton;
        this.secondaryButton = secondaryButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WmUikitAlertDialogTwoActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WmUikitAlertDialogTwoActionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false, then calling addView, keeps the returned root the
        // new LinearLayout. attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.wm_uikit_alert_dialog_two_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WmUikitAlertDialogTwoActionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.mainButton;
            View mainButton = ViewBindings.findChildViewById(rootView, id);
            // A missing mainButton skips the whole inner block and reaches the break with id equal
            // to R.id.mainButton. A missing secondaryButton falls out of both ifs to the same
            // break with id equal to R.id.secondaryButton.
            if (mainButton != null) {
                WmUikitAlertDialogActionBinding binding_mainButton = WmUikitAlertDialogActionBinding.bind(mainButton);
                id = R.id.secondaryButton;
                View secondaryButton = ViewBindings.findChildViewById(rootView, id);
                if (secondaryButton != null) {
                    // Wrapping requires the found view to be a TextView; any other type throws
                    // ClassCastException rather than the missing-view exception.
                    WmUikitAlertDialogActionBinding binding_secondaryButton = WmUikitAlertDialogActionBinding.bind(secondaryButton);
                    // The root must be a LinearLayout, or this cast throws ClassCastException.
                    return new WmUikitAlertDialogTwoActionBinding((LinearLayout) rootView, binding_mainButton,
                            binding_secondaryButton);
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the wm_uikit_alert_dialog_three_action layout: a LinearLayout root holding three button
 * views, each wrapped in its own WmUikitAlertDialogActionBinding. inflate creates the root
 * unattached, optionally adds it to a parent, and passes it to bind. bind then finds mainButton,
 * secondButton and thirdButton in that order, fails on the first one missing, and nests a TextView
 * binding for each.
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

public final class WmUikitAlertDialogThreeActionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is a nested binding, so the button's TextView is reached through mainButton.getRoot();
     * the same holds for secondButton and thirdButton.
     */
    @NonNull
    public final WmUikitAlertDialogActionBinding mainButton;

    @NonNull
    public final WmUikitAlertDialogActionBinding secondButton;

    @NonNull
    public final WmUikitAlertDialogActionBinding thirdButton;

    private WmUikitAlertDialogThreeActionBinding(@NonNull LinearLayout rootView,
            @NonNull WmUikitAlertDialogActionBinding mainButton,
            @NonNull WmUikitAlertDialogActionBinding secondButton,
            @NonNull WmUikitAlertDialogActionBinding thirdButton) {
        this.rootView = rootView;
        this.mainButton = mainButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WmUikitAlertDialogThreeActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WmUikitAlertDialogThreeActionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Unlike the parent-bound bindings, the returned root here is the newly inflated
        // LinearLayout, not parent. Passing attachToParent true requires a non-null parent,
        // because addView is called on it.
        View root = inflater.inflate(R.layout.wm_uikit_alert_dialog_three_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WmUikitAlertDialogThreeActionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.mainButton;
            View mainButton = ViewBindings.findChildViewById(rootView, id);
            if (mainButton != null) {
                // Each button is wrapped right after it is found. A button view that exists but is
                // not a TextView therefore throws ClassCastException before the later buttons are
                // searched.
                WmUikitAlertDialogActionBinding binding_mainButton = WmUikitAlertDialogActionBinding.bind(mainButton);
                id = R.id.secondButton;
                View secondButton = ViewBindings.findChildViewById(rootView, id);
                if (secondButton != null) {
                    WmUikitAlertDialogActionBinding binding_secondButton = WmUikitAlertDialogActionBinding.bind(secondButton);
                    id = R.id.thirdButton;
                    View thirdButton = ViewBindings.findChildViewById(rootView, id);
                    if (thirdButton != null) {
                        WmUikitAlertDialogActionBinding binding_thirdButton = WmUikitAlertDialogActionBinding.bind(thirdButton);
                        // The root must be a LinearLayout. Any other root type throws
                        // ClassCastException here, even though all three buttons were found.
                        return new WmUikitAlertDialogThreeActionBinding((LinearLayout) rootView, binding_mainButton,
                                binding_secondButton, binding_thirdButton);
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // id still holds the last ID tried. For example, it is R.id.secondButton when mainButton
        // was found but the second button was not, and the message then names that ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

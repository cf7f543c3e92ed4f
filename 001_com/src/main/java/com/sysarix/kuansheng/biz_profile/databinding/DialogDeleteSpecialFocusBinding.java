/*
 * Wraps the dialog_delete_special_focus layout, a FrameLayout root with one bound child, titleTv.
 * bind checks that child before building the object, so every binding it returns has a non-null
 * titleTv.
 */
package com.sysarix.kuansheng.biz_profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuansheng.biz_profile.R;

public final class DialogDeleteSpecialFocusBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView titleTv;

    private DialogDeleteSpecialFocusBinding(@NonNull FrameLayout rootView,
            @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDeleteSpecialFocusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDeleteSpecialFocusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only for layout params. The root is added by hand below so that
        // bind still receives the layout's own root; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_delete_special_focus, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDeleteSpecialFocusBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // The cast runs only after title_tv is found, so a root of the wrong type fails with
            // ClassCastException, not with the missing-view message.
            return new DialogDeleteSpecialFocusBinding((FrameLayout) rootView, titleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

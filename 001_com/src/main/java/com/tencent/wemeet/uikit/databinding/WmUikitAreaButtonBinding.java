/*
 * Binds the wm_uikit_area_button layout into a caller-given parent, exposing an AppCompatImageView
 * (ivLoading) and a TextView (tvAreaButton) found beneath it. inflate attaches the layout's views
 * to parent and binds parent itself, so getRoot returns the view the caller passed in. bind can
 * also be called directly on a view that already contains both IDs.
 */
package com.tencent.wemeet.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.uikit.R;

import java.util.Objects;

public final class WmUikitAreaButtonBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatImageView ivLoading;

    @NonNull
    public final TextView tvAreaButton;

    private WmUikitAreaButtonBinding(@NonNull View rootView, @NonNull AppCompatImageView ivLoading,
                                     @NonNull TextView tvAreaButton) {
        this.rootView = rootView;
        this.ivLoading = ivLoading;
        this.tvAreaButton = tvAreaButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WmUikitAreaButtonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.wm_uikit_area_button, parent);
        return bind(parent);
    }

    @NonNull
    public static WmUikitAreaButtonBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ivLoading;
            // ivLoading is checked first, so when both views are absent the error names ivLoading.
            AppCompatImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
            if (ivLoading != null) {
                id = R.id.tvAreaButton;
                TextView tvAreaButton = ViewBindings.findChildViewById(rootView, id);
                if (tvAreaButton != null) {
                    return new WmUikitAreaButtonBinding(rootView, ivLoading, tvAreaButton);
                }
            }
            // Either failed check ends here with id holding the ID just searched, which the
            // exception message then names.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

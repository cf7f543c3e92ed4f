/*
 * Binds the wm_uikit_checkbox layout into a caller-given parent, exposing an AppCompatImageView
 * (ivCheckBox) and a TextView (tvCheckBox) found beneath it. inflate attaches the layout's views
 * to parent and binds parent, so getRoot returns the caller's own view. bind searches for
 * ivCheckBox first, then tvCheckBox, and throws naming the first one absent.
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

public final class WmUikitCheckboxBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatImageView ivCheckBox;

    @NonNull
    public final TextView tvCheckBox;

    private WmUikitCheckboxBinding(@NonNull View rootView, @NonNull AppCompatImageView ivCheckBox,
                                   @NonNull TextView tvCheckBox) {
        this.rootView = rootView;
        this.ivCheckBox = ivCheckBox;
        this.tvCheckBox = tvCheckBox;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WmUikitCheckboxBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.wm_uikit_checkbox, parent);
        return bind(parent);
    }

    @NonNull
    public static WmUikitCheckboxBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ivCheckBox;
            // The found view must be an AppCompatImageView, or the assignment throws
            // ClassCastException rather than the missing-view exception.
            AppCompatImageView ivCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (ivCheckBox != null) {
                id = R.id.tvCheckBox;
                TextView tvCheckBox = ViewBindings.findChildViewById(rootView, id);
                if (tvCheckBox != null) {
                    return new WmUikitCheckboxBinding(rootView, ivCheckBox, tvCheckBox);
                }
            }
            // This break is reached when either lookup fails. If ivCheckBox is found but
            // tvCheckBox is not, id equals R.id.tvCheckBox here.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

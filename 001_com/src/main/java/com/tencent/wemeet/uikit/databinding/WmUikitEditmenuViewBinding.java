/*
 * Binds the wm_uikit_editmenu_view layout into a caller-given parent, exposing a LinearLayout
 * (actionLayout), a FrameLayout (editMenuContentLayout) and an ImageView (ivArrow). inflate
 * attaches the layout's views to parent and binds parent, so getRoot returns the caller's view.
 * bind finds the three views in that order and throws a NullPointerException naming the first one
 * that is absent.
 */
package com.tencent.wemeet.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.uikit.R;

import java.util.Objects;

public final class WmUikitEditmenuViewBinding implements ViewBinding {
    /**
     * This is the view bind was called on, which after inflate is the caller's parent; the three
     * fields are descendants of it.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final FrameLayout editMenuContentLayout;

    @NonNull
    public final ImageView ivArrow;

    private WmUikitEditmenuViewBinding(@NonNull View rootView, @NonNull LinearLayout actionLayout,
            @NonNull FrameLayout editMenuContentLayout, @NonNull ImageView ivArrow) {
        this.rootView = rootView;
        this.actionLayout = actionLayout;
        this.editMenuContentLayout = editMenuContentLayout;
        this.ivArrow = ivArrow;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WmUikitEditmenuViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.wm_uikit_editmenu_view, parent);
        // The lookups in bind cover every view under parent, including any it held before this
        // inflation.
        return bind(parent);
    }

    @NonNull
    public static WmUikitEditmenuViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.actionLayout;
            // Each result is cast to its declared type on assignment, so a view with this ID that
            // is not a LinearLayout throws ClassCastException.
            LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionLayout != null) {
                id = R.id.editMenuContentLayout;
                FrameLayout editMenuContentLayout = ViewBindings.findChildViewById(rootView, id);
                if (editMenuContentLayout != null) {
                    id = R.id.ivArrow;
                    ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
                    if (ivArrow != null) {
                        return new WmUikitEditmenuViewBinding(rootView, actionLayout, editMenuContentLayout, ivArrow);
                    }
                }
            }
            // Any of the three failed checks drops out here. For example, if actionLayout and
            // editMenuContentLayout exist but ivArrow does not, id equals R.id.ivArrow.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

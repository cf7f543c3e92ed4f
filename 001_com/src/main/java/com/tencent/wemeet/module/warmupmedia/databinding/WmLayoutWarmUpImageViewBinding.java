/*
 * Binds a layout holding a full-screen icon, the warm-up image and a bottom bar, inflated straight
 * into a caller-given parent. inflate adds the layout's views to that parent and then binds from
 * the parent, so getRoot returns the parent. bind checks each required child in turn before
 * building the binding.
 */
package com.tencent.wemeet.module.warmupmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.warmupmedia.R;

public final class WmLayoutWarmUpImageViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatImageView ivFullScreen;

    @NonNull
    public final AppCompatImageView ivWarmUpImageView;

    @NonNull
    public final LinearLayout superplayerLlBottom;

    private WmLayoutWarmUpImageViewBinding(@NonNull View rootView,
            @NonNull AppCompatImageView ivFullScreen, @NonNull AppCompatImageView ivWarmUpImageView,
            @NonNull LinearLayout superplayerLlBottom) {
        this.rootView = rootView;
        this.ivFullScreen = ivFullScreen;
        this.ivWarmUpImageView = ivWarmUpImageView;
        this.superplayerLlBottom = superplayerLlBottom;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WmLayoutWarmUpImageViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent, the two-argument inflate attaches the views, which bind then
        // finds under parent.
        inflater.inflate(R.layout.wm_layout_warm_up_image_view, parent);
        return bind(parent);
    }

    @NonNull
    public static WmLayoutWarmUpImageViewBinding bind(@NonNull View rootView) {
        // id always holds the ID being looked up, so after a break it names the first missing
        // view.
        int id;
        missingId: {
            id = R.id.ivFullScreen;
            // The generic lookup casts at this assignment, so a view of another class under this
            // ID throws ClassCastException.
            AppCompatImageView ivFullScreen = ViewBindings.findChildViewById(rootView, id);
            if (ivFullScreen == null) {
                break missingId;
            }

            id = R.id.ivWarmUpImageView;
            AppCompatImageView ivWarmUpImageView = ViewBindings.findChildViewById(rootView, id);
            if (ivWarmUpImageView == null) {
                break missingId;
            }

            id = R.id.superplayer_ll_bottom;
            LinearLayout superplayerLlBottom = ViewBindings.findChildViewById(rootView, id);
            if (superplayerLlBottom == null) {
                break missingId;
            }

            return new WmLayoutWarmUpImageViewBinding(rootView, ivFullScreen, ivWarmUpImageView,
                    superplayerLlBottom);
        }
        // Example: if ivWarmUpImageView is absent, id is R.id.ivWarmUpImageView here, and the
        // message ends with its resource name, in the form package:id/ivWarmUpImageView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to the hik_seekbar layout, which requires the same four child ids as
 * HikFullSeekbarBinding: iv_hik_next, iv_hik_pre, sb_seekbar and tv_hik_progress_txt. inflate
 * builds the tree from R.layout.hik_seekbar and hands the root to bind. bind checks the ids in
 * that order and throws a NullPointerException naming the first missing one. The root
 * RelativeLayout is kept as both rootView and hikSeekBarRoot.
 */
package com.sysarix.android.app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.android.app.site.R;

public final class HikSeekbarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Alias of rootView: both fields refer to the root cast in bind.
     */
    @NonNull
    public final RelativeLayout hikSeekBarRoot;

    @NonNull
    public final ImageView ivHikNext;

    @NonNull
    public final ImageView ivHikPre;

    @NonNull
    public final AppCompatSeekBar sbSeekbar;

    @NonNull
    public final TextView tvHikProgressTxt;

    private HikSeekbarBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout hikSeekBarRoot, @NonNull ImageView ivHikNext,
            @NonNull ImageView ivHikPre, @NonNull AppCompatSeekBar sbSeekbar,
            @NonNull TextView tvHikProgressTxt) {
        this.rootView = rootView;
        this.hikSeekBarRoot = hikSeekBarRoot;
        this.ivHikNext = ivHikNext;
        this.ivHikPre = ivHikPre;
        this.sbSeekbar = sbSeekbar;
        this.tvHikProgressTxt = tvHikProgressTxt;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HikSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no container layout params and is left detached for
        // the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HikSeekbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation, so the returned view is the layout root that bind
        // expects.
        View root = inflater.inflate(R.layout.hik_seekbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HikSeekbarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is cast rather than searched for, since the child lookups below never match
            // the root itself. A root of another type throws ClassCastException here.
            RelativeLayout hikSeekBarRoot = (RelativeLayout) rootView;

            id = R.id.iv_hik_next;
            ImageView ivHikNext = ViewBindings.findChildViewById(rootView, id);
            if (ivHikNext == null) {
                break missingId;
            }

            id = R.id.iv_hik_pre;
            ImageView ivHikPre = ViewBindings.findChildViewById(rootView, id);
            if (ivHikPre == null) {
                break missingId;
            }

            id = R.id.sb_seekbar;
            AppCompatSeekBar sbSeekbar = ViewBindings.findChildViewById(rootView, id);
            if (sbSeekbar == null) {
                break missingId;
            }

            id = R.id.tv_hik_progress_txt;
            TextView tvHikProgressTxt = ViewBindings.findChildViewById(rootView, id);
            if (tvHikProgressTxt == null) {
                break missingId;
            }

            // Reached only after all four lookups returned non-null, so every field of the new
            // binding is non-null.
            return new HikSeekbarBinding((RelativeLayout) rootView, hikSeekBarRoot, ivHikNext,
                    ivHikPre, sbSeekbar, tvHikProgressTxt);
        }
        // Maps the failing id to its package:id/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

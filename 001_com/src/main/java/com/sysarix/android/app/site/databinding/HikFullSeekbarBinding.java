/*
 * Gives typed access to the views of the hik_full_seekbar layout: a RelativeLayout root holding
 * previous and next images, a seek bar and a progress text. inflate builds the tree and passes its
 * root to bind. bind requires four child views by id and throws a NullPointerException naming the
 * first absent one. The root is used directly rather than looked up, and it is stored twice, as
 * rootView and as hikFullSeekBarRoot.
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

public final class HikFullSeekbarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Same object as rootView; bind assigns both from the one root view.
     */
    @NonNull
    public final RelativeLayout hikFullSeekBarRoot;

    @NonNull
    public final ImageView ivHikNext;

    @NonNull
    public final ImageView ivHikPre;

    @NonNull
    public final AppCompatSeekBar sbSeekbar;

    @NonNull
    public final TextView tvHikProgressTxt;

    private HikFullSeekbarBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout hikFullSeekBarRoot, @NonNull ImageView ivHikNext,
            @NonNull ImageView ivHikPre, @NonNull AppCompatSeekBar sbSeekbar,
            @NonNull TextView tvHikProgressTxt) {
        this.rootView = rootView;
        this.hikFullSeekBarRoot = hikFullSeekBarRoot;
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
    public static HikFullSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HikFullSeekbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout root itself, which bind needs. A
        // parent, if given, only supplies layout params.
        View root = inflater.inflate(R.layout.hik_full_seekbar, parent, false);
        // A non-null parent is required when attachToParent is true, since addView is called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HikFullSeekbarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Taken by casting the root rather than by lookup, because findChildViewById only
            // searches the children. The cast runs first, so a root that is not a RelativeLayout
            // fails before any id is checked.
            RelativeLayout hikFullSeekBarRoot = (RelativeLayout) rootView;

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

            return new HikFullSeekbarBinding((RelativeLayout) rootView, hikFullSeekBarRoot,
                    ivHikNext, ivHikPre, sbSeekbar, tvHikProgressTxt);
        }
        // At the break, id holds the first failing id. For example, it is tv_hik_progress_txt when
        // only that text view is absent. It is turned into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

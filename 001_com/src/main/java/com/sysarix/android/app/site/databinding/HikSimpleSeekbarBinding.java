/*
 * Gives typed access to the hik_simple_seekbar layout: a RelativeLayout root with one seek bar and
 * three text views for start time, end time and progress text. inflate builds the tree and passes
 * its root to bind. bind looks up the four children by id, in order, and throws a
 * NullPointerException naming the first one that is missing. Unlike the other two seek bar
 * bindings, it has no previous or next images.
 */
package com.sysarix.android.app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.android.app.site.R;

public final class HikSimpleSeekbarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Refers to the same RelativeLayout as rootView.
     */
    @NonNull
    public final RelativeLayout hikSeekBarRoot;

    @NonNull
    public final AppCompatSeekBar sbSimpleSeekbar;

    @NonNull
    public final TextView tvEndTime;

    @NonNull
    public final TextView tvSimpleHikProgressTxt;

    @NonNull
    public final TextView tvStartTime;

    private HikSimpleSeekbarBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout hikSeekBarRoot, @NonNull AppCompatSeekBar sbSimpleSeekbar,
            @NonNull TextView tvEndTime, @NonNull TextView tvSimpleHikProgressTxt,
            @NonNull TextView tvStartTime) {
        this.rootView = rootView;
        this.hikSeekBarRoot = hikSeekBarRoot;
        this.sbSimpleSeekbar = sbSimpleSeekbar;
        this.tvEndTime = tvEndTime;
        this.tvSimpleHikProgressTxt = tvSimpleHikProgressTxt;
        this.tvStartTime = tvStartTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HikSimpleSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HikSimpleSeekbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate yields the layout root, so bind can cast it. A non-null
        // parent only lends layout params.
        View root = inflater.inflate(R.layout.hik_simple_seekbar, parent, false);
        // With attachToParent true and a null parent, the call fails at addView, so pass a parent
        // whenever attaching.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HikSimpleSeekbarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // A cast of the root itself; a root that is not a RelativeLayout fails here, before
            // the lookups start.
            RelativeLayout hikSeekBarRoot = (RelativeLayout) rootView;

            id = R.id.sb_simple_seekbar;
            AppCompatSeekBar sbSimpleSeekbar = ViewBindings.findChildViewById(rootView, id);
            if (sbSimpleSeekbar == null) {
                break missingId;
            }

            // tvEndTime and tvStartTime use camelCase ids while the other two use snake_case. The
            // R.id names must match the layout exactly as written.
            id = R.id.tvEndTime;
            TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvEndTime == null) {
                break missingId;
            }

            id = R.id.tv_simple_hik_progress_txt;
            TextView tvSimpleHikProgressTxt = ViewBindings.findChildViewById(rootView, id);
            if (tvSimpleHikProgressTxt == null) {
                break missingId;
            }

            id = R.id.tvStartTime;
            TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStartTime == null) {
                break missingId;
            }

            // Reached only when all four views were found. The constructor arguments follow the
            // field order, with hikSeekBarRoot being the root again.
            return new HikSimpleSeekbarBinding((RelativeLayout) rootView, hikSeekBarRoot,
                    sbSimpleSeekbar, tvEndTime, tvSimpleHikProgressTxt, tvStartTime);
        }
        // Example: if sb_simple_seekbar is present but tvEndTime is absent, id is still
        // R.id.tvEndTime here and its name goes into the message. The two later ids are never
        // checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

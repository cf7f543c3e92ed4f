/*
 * Gives typed access to the views of the activity_playback layout, whose root must be a
 * LinearLayout. Both inflate overloads end in bind, which looks up thirteen required children by
 * ID in a fixed order. It builds the binding only when every one is found. A labeled block sends
 * any failed lookup to one shared error path, which reports the resource name of the first ID that
 * was not found. The object only holds view references: it keeps no other state and never changes
 * the views.
 */
package com.sysarix.android.app.site.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.android.app.site.R;

/**
 * @see R.layout.activity_playback
 */
public final class ActivityPlaybackBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the view it is given to LinearLayout after all lookups
     * succeed, so a root of another type fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView endTime;

    @NonNull
    public final LinearLayout fast10;

    @NonNull
    public final LinearLayout fast30;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ListView listView;

    @NonNull
    public final LinearLayout loadingView;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final LinearLayout slow10;

    @NonNull
    public final LinearLayout slow30;

    @NonNull
    public final TextView startTime;

    @NonNull
    public final SurfaceView surfaceView;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView tvLoadingTxt;

    /**
     * Private, so instances come only from bind, after every child lookup has returned a non-null
     * view.
     */
    private ActivityPlaybackBinding(@NonNull final LinearLayout rootView,
            @NonNull final TextView endTime, @NonNull final LinearLayout fast10,
            @NonNull final LinearLayout fast30, @NonNull final FrameLayout frameLayout,
            @NonNull final ListView listView, @NonNull final LinearLayout loadingView,
            @NonNull final ProgressBar progress, @NonNull final LinearLayout slow10,
            @NonNull final LinearLayout slow30, @NonNull final TextView startTime,
            @NonNull final SurfaceView surfaceView, @NonNull final TextView time,
            @NonNull final TextView tvLoadingTxt) {
        this.rootView = rootView;
        this.endTime = endTime;
        this.fast10 = fast10;
        this.fast30 = fast30;
        this.frameLayout = frameLayout;
        this.listView = listView;
        this.loadingView = loadingView;
        this.progress = progress;
        this.slow10 = slow10;
        this.slow30 = slow30;
        this.startTime = startTime;
        this.surfaceView = surfaceView;
        this.time = time;
        this.tvLoadingTxt = tvLoadingTxt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPlaybackBinding inflate(@NonNull final LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root's layout params are not
        // applied until the caller adds getRoot() to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPlaybackBinding inflate(@NonNull final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // Always inflates with attachToRoot false, so the inflater returns the layout's own root
        // rather than the parent, while parent still supplies layout params. Attaching is then
        // done by hand, and parent must be non-null when attachToParent is true or addView throws
        // NullPointerException.
        final View root = inflater.inflate(R.layout.activity_playback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPlaybackBinding bind(@NonNull final View rootView) {
        // Holds the ID of the current lookup, so after a break the error path knows which view was
        // absent.
        int id;
        // Each null result breaks out of this block, skipping the return and reaching the
        // exception below. The checks run in order, so only the first missing ID is reported, e.g.
        // fast30 before listView.
        missingId: {
            id = R.id.endTime;
            // Searches the descendants of rootView and returns null when no view carries the ID. A
            // view of a different type fails with ClassCastException at the assignment instead.
            final TextView endTime = ViewBindings.findChildViewById(rootView, id);
            if (endTime == null) {
                break missingId;
            }

            id = R.id.fast10;
            final LinearLayout fast10 = ViewBindings.findChildViewById(rootView, id);
            if (fast10 == null) {
                break missingId;
            }

            id = R.id.fast30;
            final LinearLayout fast30 = ViewBindings.findChildViewById(rootView, id);
            if (fast30 == null) {
                break missingId;
            }

            id = R.id.frame_layout;
            final FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.listView;
            final ListView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.loadingView;
            final LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.progress;
            final ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.slow10;
            final LinearLayout slow10 = ViewBindings.findChildViewById(rootView, id);
            if (slow10 == null) {
                break missingId;
            }

            id = R.id.slow30;
            final LinearLayout slow30 = ViewBindings.findChildViewById(rootView, id);
            if (slow30 == null) {
                break missingId;
            }

            id = R.id.startTime;
            final TextView startTime = ViewBindings.findChildViewById(rootView, id);
            if (startTime == null) {
                break missingId;
            }

            id = R.id.surfaceView;
            final SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
            if (surfaceView == null) {
                break missingId;
            }

            id = R.id.time;
            final TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.tv_loading_txt;
            final TextView tvLoadingTxt = ViewBindings.findChildViewById(rootView, id);
            if (tvLoadingTxt == null) {
                break missingId;
            }

            return new ActivityPlaybackBinding((LinearLayout) rootView, endTime, fast10, fast30,
                    frameLayout, listView, loadingView, progress, slow10, slow30, startTime,
                    surfaceView, time, tvLoadingTxt);
        }
        // Turns the numeric ID into its full resource name in package:type/entry form, so the
        // NullPointerException message names the view rather than a number.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the video_loading_progress layout, whose root LinearLayout also serves as the
 * progressIndicator field. Only the child with the platform ID android.R.id.progress is looked up.
 * bind fails, with a NullPointerException naming that ID, only when that ProgressBar is absent.
 */
package com.sysarix.kuasheng.common.webivew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.webivew.R;

public final class VideoLoadingProgressBinding implements ViewBinding {
    public final ProgressBar progress;
    public final LinearLayout progressIndicator;
    private final LinearLayout rootView;

    private VideoLoadingProgressBinding(LinearLayout linearLayout, ProgressBar progressBar, LinearLayout linearLayout2) {
        this.rootView = linearLayout;
        this.progress = progressBar;
        this.progressIndicator = linearLayout2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static VideoLoadingProgressBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Attachment to viewGroup happens here, not in the inflater, and only when z is true.
     */
    public static VideoLoadingProgressBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.video_loading_progress, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static VideoLoadingProgressBinding bind(View view) {
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, android.R.id.progress);
        if (progressBar != null) {
            // rootView and progressIndicator are the same LinearLayout instance, so changing one,
            // for example its visibility, changes what getRoot returns too.
            return new VideoLoadingProgressBinding((LinearLayout) view, progressBar, (LinearLayout) view);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(android.R.id.progress)));
    }
}

/*
 * Gives typed access to the view_tips_meeting layout, a LinearLayout root with a required
 * ImageView and a required TextView found by id. inflate builds the tree and delegates to bind,
 * which either returns the binding or throws an error naming the first missing id. The root is
 * reachable two ways, through getRoot and through layoutTipsMeetingClock.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;

public final class ViewTipsMeetingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivTipsMeetingClockGo;

    /**
     * Holds the same object as rootView, not a separate child view.
     */
    @NonNull
    public final LinearLayout layoutTipsMeetingClock;

    @NonNull
    public final TextView tvTipsMeetingClock;

    private ViewTipsMeetingBinding(@NonNull LinearLayout rootView,
        @NonNull ImageView ivTipsMeetingClockGo, @NonNull LinearLayout layoutTipsMeetingClock,
        @NonNull TextView tvTipsMeetingClock) {
        this.rootView = rootView;
        this.ivTipsMeetingClockGo = ivTipsMeetingClockGo;
        this.layoutTipsMeetingClock = layoutTipsMeetingClock;
        this.tvTipsMeetingClock = tvTipsMeetingClock;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTipsMeetingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTipsMeetingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the inflater returns the layout root; passing true for
        // attachToParent then requires a non-null parent.
        View root = inflater.inflate(R.layout.view_tips_meeting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTipsMeetingBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        missingId: {
            // The ImageView is checked first, so when both children are missing the error names
            // iv_tips_meeting_clock_go.
            id = R.id.iv_tips_meeting_clock_go;
            ImageView ivTipsMeetingClockGo = ViewBindings.findChildViewById(rootView, id);
            if (ivTipsMeetingClockGo == null) {
                break missingId;
            }

            // No lookup here: the root itself fills this field, so id is not updated, and a root
            // of another type fails the cast with ClassCastException instead of producing the
            // missing-view message.
            LinearLayout layoutTipsMeetingClock = (LinearLayout) rootView;

            id = R.id.tv_tips_meeting_clock;
            TextView tvTipsMeetingClock = ViewBindings.findChildViewById(rootView, id);
            if (tvTipsMeetingClock == null) {
                break missingId;
            }

            return new ViewTipsMeetingBinding((LinearLayout) rootView, ivTipsMeetingClockGo,
                layoutTipsMeetingClock, tvTipsMeetingClock);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

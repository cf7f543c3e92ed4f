/*
 * Wraps the inflated bottom row of a collected item and exposes its alert icon, progress bar and
 * two text views as typed fields. Callers get an instance from either inflate overload or from
 * bind on a view they already have. Both inflate paths end in bind, which finds each child by id
 * and only then calls the private constructor. The fields are final and set once, so an instance
 * keeps the views that were found at bind time.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;

/**
 * 记录item view binding bottom 布局
 *
 */
public final class ItemBinderCollectBottomBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is typed LinearLayout because bind casts the passed view to that
     * class.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView messageItemAlert;

    @NonNull
    public final ProgressBar messageItemProgress;

    @NonNull
    public final TextView tvFrom;

    @NonNull
    public final TextView tvTime;

    /**
     * Private, so bind is the only way to create an instance, and every argument has already
     * passed its null check.
     */
    private ItemBinderCollectBottomBinding(@NonNull LinearLayout rootView,
                                           @NonNull ImageView messageItemAlert,
                                           @NonNull ProgressBar messageItemProgress,
                                           @NonNull TextView tvFrom,
                                           @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.messageItemAlert = messageItemAlert;
        this.messageItemProgress = messageItemProgress;
        this.tvFrom = tvFrom;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBinderCollectBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBinderCollectBottomBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and adding the view by hand below lets one path serve both cases. A given
        // parent still supplies layout params to the root.
        View root = inflater.inflate(R.layout.item_binder_collect_bottom, parent, false);
        // attachToParent true needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBinderCollectBottomBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId:
        {
            // Lookups run in field order, so if both the alert and tv_from are absent, the error
            // names message_item_alert.
            id = R.id.message_item_alert;
            ImageView messageItemAlert = ViewBindings.findChildViewById(rootView, id);
            if (messageItemAlert == null) {
                break missingId;
            }

            id = R.id.message_item_progress;
            ProgressBar messageItemProgress = ViewBindings.findChildViewById(rootView, id);
            if (messageItemProgress == null) {
                break missingId;
            }

            id = R.id.tv_from;
            TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
            if (tvFrom == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // If the layout's root is not a LinearLayout, this cast throws ClassCastException
            // instead of the missing-view error.
            return new ItemBinderCollectBottomBinding((LinearLayout) rootView, messageItemAlert,
                    messageItemProgress, tvFrom, tvTime);
        }
        // Example: if only tv_time is absent, id still holds R.id.tv_time here, so the message
        // ends with its resource name in the package:id/tv_time form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps a layout whose root is a ConstraintLayout holding two ImageViews and two TextViews. Both
 * inflate overloads inflate the layout detached and end in bind; the three-argument one adds the
 * root to parent only when asked. bind finds arrow, icon, subTitle and title in that order and
 * casts the root. It returns a binding with no null field, or throws naming the first id not
 * found.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;

public final class WmInvitationStatusBarLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView subTitle;

    @NonNull
    public final TextView title;

    private WmInvitationStatusBarLayoutBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull ImageView arrow, @NonNull ImageView icon,
                                               @NonNull TextView subTitle, @NonNull TextView title) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.icon = icon;
        this.subTitle = subTitle;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WmInvitationStatusBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching; the caller places the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WmInvitationStatusBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and calling addView afterwards keeps root as the layout's own view, so
        // bind gets it rather than parent. parent must be non-null when attachToParent is true, or
        // addView throws.
        View root = inflater.inflate(R.layout.wm_invitation_status_bar_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WmInvitationStatusBarLayoutBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be reported by name.
        int id;
        // With subTitle and title both missing, the exception names subTitle, the earlier lookup.
        missingId: {
            id = R.id.arrow;
            ImageView arrow = ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.subTitle;
            TextView subTitle = ViewBindings.findChildViewById(rootView, id);
            if (subTitle == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Needs the root to be a ConstraintLayout; another view type throws ClassCastException
            // here after all four lookups passed.
            return new WmInvitationStatusBarLayoutBinding((ConstraintLayout) rootView, arrow, icon,
                subTitle, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the activity_team_message layout, whose top view is a FrameLayout, to two FrameLayout
 * containers and a nested binding for its top bar. bind checks the three IDs in order. For the top
 * bar it wraps the found view with ActionBarTeamBinding.bind before building this instance. Any
 * missing ID ends in a NullPointerException naming it.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;

/**
 * @Description: 群聊天窗口
 */
public final class ActivityTeamMessageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final FrameLayout richFragmentContainer;

    /**
     * A binding object for the included top bar, not a view; the bar's views are reached through
     * it.
     */
    @NonNull
    public final ActionBarTeamBinding topbar;

    private ActivityTeamMessageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
                                       @NonNull FrameLayout richFragmentContainer, @NonNull ActionBarTeamBinding topbar) {
        this.rootView = rootView;
        this.container = container;
        this.richFragmentContainer = richFragmentContainer;
        this.topbar = topbar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTeamMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTeamMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Inflated unattached so the returned view is the layout's own FrameLayout root, which
        // bind casts; attaching, when asked, happens through addView.
        View root = inflater.inflate(R.layout.activity_team_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTeamMessageBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        missingId: {
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.rich_fragment_container;
            FrameLayout richFragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (richFragmentContainer == null) {
                break missingId;
            }

            id = R.id.topbar;
            // Taken as a plain View since ActionBarTeamBinding.bind decides the type it needs.
            View topbar = ViewBindings.findChildViewById(rootView, id);
            if (topbar == null) {
                break missingId;
            }
            // Called only after both containers were found; an exception from it propagates as is
            // and is not reported through the missing-ID path below.
            ActionBarTeamBinding binding_topbar = ActionBarTeamBinding.bind(topbar);

            // rootView is cast to FrameLayout, so a layout with another top view type fails here
            // with a ClassCastException.
            return new ActivityTeamMessageBinding((FrameLayout) rootView, container, richFragmentContainer,
                    binding_topbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

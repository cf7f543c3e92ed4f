/*
 * Binds the activity_team_scan_enter layout to an action bar and a FrameLayout container. Callers
 * either inflate a fresh tree or call bind on an existing one. bind checks the action bar, then
 * the container, and returns an instance only when both exist.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.toolbar.KyeActionBar;
import com.sysarix.kuasheng.im.R;

/**
 * @Description: 扫码进群
 */
public final class ActivityTeamScanEnterBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind takes it as a View and casts it to LinearLayout only once both
     * children were found.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final KyeActionBar actionBar;

    @NonNull
    public final FrameLayout container;

    private ActivityTeamScanEnterBinding(@NonNull LinearLayout rootView, @NonNull KyeActionBar actionBar,
                                         @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTeamScanEnterBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, the one combination where the null parent
        // is never touched.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTeamScanEnterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_team_scan_enter, parent, false);
        if (attachToParent) {
            // Reached only with attachToParent true, which requires parent to be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTeamScanEnterBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        missingId: {
            id = R.id.action_bar;
            KyeActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }

            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            return new ActivityTeamScanEnterBinding((LinearLayout) rootView, actionBar, container);
        }
        // Turns the failed int ID into its resource name, for example ending in ":id/container"
        // when only the container is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

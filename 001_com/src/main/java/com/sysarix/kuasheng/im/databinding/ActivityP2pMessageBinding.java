package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;

/**
 * Binding for R.layout.activity_p2p_message: the one-to-one chat window (message fragment
 * container, the stub shown when the colleague has left, and the p2p top bar).
 */
public final class ActivityP2pMessageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ViewStub dimissionViewStub;

    @NonNull
    public final ActionBarP2pBinding topbar;

    private ActivityP2pMessageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
                                      @NonNull ViewStub dimissionViewStub, @NonNull ActionBarP2pBinding topbar) {
        this.rootView = rootView;
        this.container = container;
        this.dimissionViewStub = dimissionViewStub;
        this.topbar = topbar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityP2pMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityP2pMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_p2p_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityP2pMessageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.dimission_view_stub;
            ViewStub dimissionViewStub = ViewBindings.findChildViewById(rootView, id);
            if (dimissionViewStub == null) {
                break missingId;
            }

            id = R.id.topbar;
            View topbar = ViewBindings.findChildViewById(rootView, id);
            if (topbar == null) {
                break missingId;
            }
            ActionBarP2pBinding binding_topbar = ActionBarP2pBinding.bind(topbar);

            return new ActivityP2pMessageBinding((FrameLayout) rootView, container, dimissionViewStub, binding_topbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

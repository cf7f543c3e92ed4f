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
 * @Description: 群禁言管理
 */
public final class ActivityP2pSettingBinding implements ViewBinding {
    /**
     * Both fields are non-null, because bind checks the action bar and the container before it
     * constructs.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final KyeActionBar actionBar;

    @NonNull
    public final FrameLayout container;

    private ActivityP2pSettingBinding(@NonNull LinearLayout rootView, @NonNull KyeActionBar actionBar,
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
    public static ActivityP2pSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityP2pSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // The parent supplies layout params only. Attaching is done below, so attachToParent true
        // needs a non-null parent or addView fails.
        View root = inflater.inflate(R.layout.activity_p2p_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityP2pSettingBinding bind(@NonNull View rootView) {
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

            // The root must be a LinearLayout. Any other root type fails this cast with
            // ClassCastException rather than the missing-view message.
            return new ActivityP2pSettingBinding((LinearLayout) rootView, actionBar, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

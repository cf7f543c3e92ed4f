package com.tencent.wemeet.module.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.member.R;
import com.tencent.wemeet.module.member.view.waitingroom.WaitingRoomItemView;

/**
 * A view binding class for the layout R.layout.wm_item_waiting_room.
 */
public final class WmItemWaitingRoomBinding implements ViewBinding {
    /**
     * The root view is the entire binding; it has no child fields.
     */
    @NonNull
    private final WaitingRoomItemView rootView;

    /**
     * Only bind() creates instances, after casting the root.
     */
    private WmItemWaitingRoomBinding(@NonNull WaitingRoomItemView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public WaitingRoomItemView getRoot() {
        return rootView;
    }

    /**
     * Inflates a new view binding for the layout resource R.layout.wm_item_waiting_room,
     * without doing anything with its parent. This new view binding is then returned
     * by invoking {@link #getRoot()}.
     *
     * @param inflater The LayoutInflater object used to inflate the views required to populate the
     *                  layout.
     * @return A new instance of {@link WmItemWaitingRoomBinding}.
     */
    @NonNull
    public static WmItemWaitingRoomBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, no layout params come from a parent and nothing is attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new view binding for the layout resource R.layout.wm_item_waiting_room,
     * binds to it and returns it.
     *
     * @param inflater The LayoutInflater object used to inflate the views required to populate the
     *                  layout.
     * @param parent  The View to attach the inflated layout into.
     * @param attachToParent Whether the inflated layout should be attached to the parent.
     * @return A new instance of {@link WmItemWaitingRoomBinding}.
     */
    @NonNull
    public static WmItemWaitingRoomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false, so the root is returned and passed to bind(); attaching is done
        // separately.
        View root = inflater.inflate(R.layout.wm_item_waiting_room, parent, false);
        // parent must be non-null when this is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the provided view and returns an instance of {@link WmItemWaitingRoomBinding}.
     */
    @NonNull
    public static WmItemWaitingRoomBinding bind(@NonNull View rootView) {
        // Fails early with the parameter name for Java callers that pass null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException if the root is not a WaitingRoomItemView.
        return new WmItemWaitingRoomBinding((WaitingRoomItemView) rootView);
    }
}

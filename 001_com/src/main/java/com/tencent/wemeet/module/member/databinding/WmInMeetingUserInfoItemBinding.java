package com.tencent.wemeet.module.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.member.R;
import com.tencent.wemeet.module.member.view.itemview.InMeetingUserInfoItemView;

/**
 * A view binding class for the layout R.layout.wm_in_meeting_user_info_item.
 */
public final class WmInMeetingUserInfoItemBinding implements ViewBinding {
    /**
     * Holds the inflated layout's root, which is the whole layout; this binding exposes no child
     * views.
     */
    @NonNull
    private final InMeetingUserInfoItemView rootView;

    /**
     * Private so that instances come only from bind(), which checks the root's type.
     */
    private WmInMeetingUserInfoItemBinding(@NonNull InMeetingUserInfoItemView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public InMeetingUserInfoItemView getRoot() {
        return rootView;
    }

    /**
     * Inflates a new view binding for the layout resource R.layout.wm_in_meeting_user_info_item,
     * without doing anything with its parent. This new view binding is then returned
     * by invoking {@link #getRoot()}.
     *
     * @param inflater The LayoutInflater object used to inflate the views required to populate the
     *                  layout.
     * @return A new instance of {@link WmInMeetingUserInfoItemBinding}.
     */
    @NonNull
    public static WmInMeetingUserInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root gets no layout params from a parent and is never
        // attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new view binding for the layout resource R.layout.wm_in_meeting_user_info_item,
     * binds to it and returns it.
     *
     * @param inflater The LayoutInflater object used to inflate the views required to populate the
     *                  layout.
     * @param parent  The View to attach the inflated layout into.
     * @param attachToParent Whether the inflated layout should be attached to the parent.
     * @return A new instance of {@link WmInMeetingUserInfoItemBinding}.
     */
    @NonNull
    public static WmInMeetingUserInfoItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false even when attaching, so the returned view is the
        // layout root rather than the parent, and bind() receives the root.
        View root = inflater.inflate(R.layout.wm_in_meeting_user_info_item, parent, false);
        // When this is true, parent must be non-null, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the provided view and returns an instance of {@link WmInMeetingUserInfoItemBinding}.
     */
    @NonNull
    public static WmInMeetingUserInfoItemBinding bind(@NonNull View rootView) {
        // Explicit check despite @NonNull, so a null from Java callers fails here with a named
        // message rather than in the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException if the view's root is not an InMeetingUserInfoItemView.
        return new WmInMeetingUserInfoItemBinding((InMeetingUserInfoItemView) rootView);
    }
}

package com.tencent.wemeet.module.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.member.R;
import com.tencent.wemeet.module.member.view.itemview.InMeetingUserInviteItemView;

/**
 * A view binding class for the layout R.layout.wm_in_meeting_user_invite_item.
 */
public final class WmInMeetingUserInviteItemBinding implements ViewBinding {
    /**
     * The layout root itself; no child views are looked up.
     */
    @NonNull
    private final InMeetingUserInviteItemView rootView;

    /**
     * Reached only through bind(), after the root's type has been checked by the cast.
     */
    private WmInMeetingUserInviteItemBinding(@NonNull InMeetingUserInviteItemView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public InMeetingUserInviteItemView getRoot() {
        return rootView;
    }

    /**
     * Inflates a new view binding for the layout resource R.layout.wm_in_meeting_user_invite_item,
     * without doing anything with its parent. This new view binding is then returned
     * by invoking {@link #getRoot()}.
     *
     * @param inflater The LayoutInflater object used to inflate the views required to populate the
     *                  layout.
     * @return A new instance of {@link WmInMeetingUserInviteItemBinding}.
     */
    @NonNull
    public static WmInMeetingUserInviteItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without parent layout params and left detached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new view binding for the layout resource R.layout.wm_in_meeting_user_invite_item,
     * binds to it and returns it.
     *
     * @param inflater The LayoutInflater object used to inflate the views required to populate the
     *                  layout.
     * @param parent  The View to attach the inflated layout into.
     * @param attachToParent Whether the inflated layout should be attached to the parent.
     * @return A new instance of {@link WmInMeetingUserInviteItemBinding}.
     */
    @NonNull
    public static WmInMeetingUserInviteItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is set to false here, so the layout root is returned rather than the parent;
        // attaching is done separately below.
        View root = inflater.inflate(R.layout.wm_in_meeting_user_invite_item, parent, false);
        // A true value with a null parent throws a NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the provided view and returns an instance of {@link WmInMeetingUserInviteItemBinding}.
     */
    @NonNull
    public static WmInMeetingUserInviteItemBinding bind(@NonNull View rootView) {
        // Fails early with the parameter name, even though the parameter is annotated @NonNull.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any other type raises ClassCastException.
        return new WmInMeetingUserInviteItemBinding((InMeetingUserInviteItemView) rootView);
    }
}

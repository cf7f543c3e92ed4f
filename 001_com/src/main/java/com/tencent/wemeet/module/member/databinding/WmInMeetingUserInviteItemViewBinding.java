package com.tencent.wemeet.module.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.member.R;
import com.tencent.wemeet.sdk.meeting.AvatarView;

/**
 * A view binding class for the layout R.layout.wm_in_meeting_user_invite_item_view.
 */
public final class WmInMeetingUserInviteItemViewBinding implements ViewBinding {
    /**
     * This is the parent passed to inflate(), not a view from this layout, because the layout's
     * views are added straight into that parent.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final AvatarView ivAvatar;

    @NonNull
    public final TextView tvInviteState;

    @NonNull
    public final TextView tvUserName;

    private WmInMeetingUserInviteItemViewBinding(@NonNull View rootView,
            @NonNull LinearLayout actionLayout, @NonNull AvatarView ivAvatar,
            @NonNull TextView tvInviteState, @NonNull TextView tvUserName) {
        this.rootView = rootView;
        this.actionLayout = actionLayout;
        this.ivAvatar = ivAvatar;
        this.tvInviteState = tvInviteState;
        this.tvUserName = tvUserName;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates a new view binding for the layout resource R.layout.wm_in_meeting_user_invite_item_view,
     * binds to it and returns it.
     *
     * @param inflater The LayoutInflater object used to inflate the views required to populate the
     *                  layout.
     * @param parent  The View to attach the inflated layout into.
     * @return A new instance of {@link WmInMeetingUserInviteItemViewBinding}.
     */
    @NonNull
    public static WmInMeetingUserInviteItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The layout can only be inflated into an existing parent, so a null parent is rejected
        // before inflating.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches the layout's views to parent; the return value is ignored and the children are
        // then found under parent.
        inflater.inflate(R.layout.wm_in_meeting_user_invite_item_view, parent);
        return bind(parent);
    }

    /**
     * Binds the provided view and returns an instance of {@link WmInMeetingUserInviteItemViewBinding}.
     */
    @NonNull
    public static WmInMeetingUserInviteItemViewBinding bind(@NonNull View rootView) {
        // Each step records the id it is about to look up, so a failed lookup leaves id naming the
        // first missing view.
        int id;
        // Any break skips the return and reaches the throw below with id set.
        missingId: {
            id = R.id.actionLayout;
            LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionLayout == null) {
                break missingId;
            }

            id = R.id.ivAvatar;
            AvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.tvInviteState;
            TextView tvInviteState = ViewBindings.findChildViewById(rootView, id);
            if (tvInviteState == null) {
                break missingId;
            }

            id = R.id.tvUserName;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            return new WmInMeetingUserInviteItemViewBinding(rootView, actionLayout, ivAvatar,
                    tvInviteState, tvUserName);
        }
        // Turns the numeric id into its resource name so the error names the view; lookups stop at
        // the first view that is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

package com.tencent.wemeet.module.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.member.R;

/**
 * A view binding class for the layout R.layout.wm_item_pstn_invite_user_action_img.
 */
public final class WmItemPstnInviteUserActionImgBinding implements ViewBinding {
    /**
     * The layout is a single ImageView, which is both the root and inviteUserActionImg.
     */
    @NonNull
    private final ImageView rootView;

    @NonNull
    public final ImageView inviteUserActionImg;

    /**
     * Both arguments are always the same view when called from bind().
     */
    private WmItemPstnInviteUserActionImgBinding(@NonNull ImageView rootView,
            @NonNull ImageView inviteUserActionImg) {
        this.rootView = rootView;
        this.inviteUserActionImg = inviteUserActionImg;
    }

    @NonNull
    @Override
    public ImageView getRoot() {
        return rootView;
    }

    /**
     * Inflates a new view binding for the layout resource R.layout.wm_item_pstn_invite_user_action_img,
     * without doing anything with its parent. This new view binding is then returned
     * by invoking {@link #getRoot()}.
     *
     * @param inflater The LayoutInflater object used to inflate the views required to populate the
     *                  layout.
     * @return A new instance of {@link WmItemPstnInviteUserActionImgBinding}.
     */
    @NonNull
    public static WmItemPstnInviteUserActionImgBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and does not attach the view.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new view binding for the layout resource R.layout.wm_item_pstn_invite_user_action_img,
     * binds to it and returns it.
     *
     * @param inflater The LayoutInflater object used to inflate the views required to populate the
     *                  layout.
     * @param parent  The View to attach the inflated layout into.
     * @param attachToParent Whether the inflated layout should be attached to the parent.
     * @return A new instance of {@link WmItemPstnInviteUserActionImgBinding}.
     */
    @NonNull
    public static WmItemPstnInviteUserActionImgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the ImageView itself because attach is false; a true attachToParent with a null
        // parent throws in addView.
        View root = inflater.inflate(R.layout.wm_item_pstn_invite_user_action_img, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the provided view and returns an instance of {@link WmItemPstnInviteUserActionImgBinding}.
     */
    @NonNull
    public static WmItemPstnInviteUserActionImgBinding bind(@NonNull View rootView) {
        // Gives a named NullPointerException before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup is needed, since the root is the only view; a non-ImageView root throws
        // ClassCastException.
        ImageView inviteUserActionImg = (ImageView) rootView;

        return new WmItemPstnInviteUserActionImgBinding((ImageView) rootView, inviteUserActionImg);
    }
}

package com.tencent.wemeet.module.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.member.R;
import com.tencent.wemeet.sdk.meeting.AvatarView;

/**
 * A view binding class for the layout R.layout.wm_open_app_share_confirm_dialog_member_item.
 */
public final class WmOpenAppShareConfirmDialogMemberItemBinding implements ViewBinding {
    /**
     * Root FrameLayout that holds the avatar and the more icon; both must be present for bind() to
     * succeed.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AvatarView avAvatar;

    @NonNull
    public final ImageView ivMore;

    /**
     * Only bind() calls this, after both children have been found.
     */
    private WmOpenAppShareConfirmDialogMemberItemBinding(@NonNull FrameLayout rootView,
            @NonNull AvatarView avAvatar, @NonNull ImageView ivMore) {
        this.rootView = rootView;
        this.avAvatar = avAvatar;
        this.ivMore = ivMore;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new view binding for the layout resource R.layout.wm_open_app_share_confirm_dialog_member_item,
     * without doing anything with its parent. This new view binding is then returned
     * by invoking {@link #getRoot()}.
     *
     * @param inflater The LayoutInflater object used to inflate the views required to populate the
     *                  layout.
     * @return A new instance of {@link WmOpenAppShareConfirmDialogMemberItemBinding}.
     */
    @NonNull
    public static WmOpenAppShareConfirmDialogMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is left detached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new view binding for the layout resource R.layout.wm_open_app_share_confirm_dialog_member_item,
     * binds to it and returns it.
     *
     * @param inflater The LayoutInflater object used to inflate the views required to populate the
     *                  layout.
     * @param parent  The View to attach the inflated layout into.
     * @param attachToParent Whether the inflated layout should be attached to the parent.
     * @return A new instance of {@link WmOpenAppShareConfirmDialogMemberItemBinding}.
     */
    @NonNull
    public static WmOpenAppShareConfirmDialogMemberItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false, so the FrameLayout root is returned for binding.
        View root = inflater.inflate(R.layout.wm_open_app_share_confirm_dialog_member_item, parent, false);
        // Requires a non-null parent when true, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the provided view and returns an instance of {@link WmOpenAppShareConfirmDialogMemberItemBinding}.
     */
    @NonNull
    public static WmOpenAppShareConfirmDialogMemberItemBinding bind(@NonNull View rootView) {
        // Records the id currently being looked up, so the thrown message can name it.
        int id;
        missingId: {
            // Checked first, so when both views are absent only avAvatar is reported.
            id = R.id.avAvatar;
            AvatarView avAvatar = ViewBindings.findChildViewById(rootView, id);
            if (avAvatar == null) {
                break missingId;
            }

            id = R.id.ivMore;
            ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            // The root is cast only after both lookups succeed; a non-FrameLayout root throws
            // ClassCastException.
            return new WmOpenAppShareConfirmDialogMemberItemBinding((FrameLayout) rootView, avAvatar,
                    ivMore);
        }
        // Only a failed lookup reaches this point; id is then the id of the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

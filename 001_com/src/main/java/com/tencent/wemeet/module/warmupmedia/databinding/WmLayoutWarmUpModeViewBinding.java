/*
 * Binds the warm-up mode screen, which holds a header, a tips text and an invite button. It also
 * holds the warm-up image, video player and meeting-info child views, plus two plain views,
 * defaultView and infoBottomLine. inflate places the layout inside the given parent and binds from
 * it, so the parent is the root. bind fetches each of the eight views in order and throws with the
 * resource name of the first one missing.
 */
package com.tencent.wemeet.module.warmupmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.warmupmedia.R;
import com.tencent.wemeet.module.warmupmedia.view.WarmUpImageView;
import com.tencent.wemeet.module.warmupmedia.view.WarmUpMeetingInfoView;
import com.tencent.wemeet.module.warmupmedia.view.WarmUpTXVodPlayerView;
import com.tencent.wemeet.sdk.account.view.CommonProgressButton;
import com.tencent.wemeet.sdk.base.widget.HeaderView;

public final class WmLayoutWarmUpModeViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * Typed as plain View, so any widget class under this ID satisfies bind.
     */
    @NonNull
    public final View defaultView;

    @NonNull
    public final View infoBottomLine;

    @NonNull
    public final AppCompatTextView tvTipsText;

    @NonNull
    public final HeaderView warmUpHeadView;

    /**
     * The three warm-up fields hold module view classes rather than framework widgets, and bind
     * needs those exact types or subclasses at their IDs.
     */
    @NonNull
    public final WarmUpImageView warmUpImageView;

    /**
     * CommonProgressButton comes from the shared SDK account package, not from this module.
     */
    @NonNull
    public final CommonProgressButton warmUpInviteBtn;

    @NonNull
    public final WarmUpTXVodPlayerView warmUpMediaPlayerView;

    @NonNull
    public final WarmUpMeetingInfoView warmUpMeetingInfoView;

    private WmLayoutWarmUpModeViewBinding(@NonNull View rootView, @NonNull View defaultView,
            @NonNull View infoBottomLine, @NonNull AppCompatTextView tvTipsText,
            @NonNull HeaderView warmUpHeadView, @NonNull WarmUpImageView warmUpImageView,
            @NonNull CommonProgressButton warmUpInviteBtn,
            @NonNull WarmUpTXVodPlayerView warmUpMediaPlayerView,
            @NonNull WarmUpMeetingInfoView warmUpMeetingInfoView) {
        this.rootView = rootView;
        this.defaultView = defaultView;
        this.infoBottomLine = infoBottomLine;
        this.tvTipsText = tvTipsText;
        this.warmUpHeadView = warmUpHeadView;
        this.warmUpImageView = warmUpImageView;
        this.warmUpInviteBtn = warmUpInviteBtn;
        this.warmUpMediaPlayerView = warmUpMediaPlayerView;
        this.warmUpMeetingInfoView = warmUpMeetingInfoView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WmLayoutWarmUpModeViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Checked explicitly because the layout is attached to parent, and parent becomes the
        // binding root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.wm_layout_warm_up_mode_view, parent);
        return bind(parent);
    }

    @NonNull
    public static WmLayoutWarmUpModeViewBinding bind(@NonNull View rootView) {
        // Updated before every lookup so the error path below can name whichever ID failed.
        int id;
        missingId: {
            id = R.id.defaultView;
            View defaultView = ViewBindings.findChildViewById(rootView, id);
            if (defaultView == null) {
                break missingId;
            }

            id = R.id.infoBottomLine;
            View infoBottomLine = ViewBindings.findChildViewById(rootView, id);
            if (infoBottomLine == null) {
                break missingId;
            }

            id = R.id.tvTipsText;
            AppCompatTextView tvTipsText = ViewBindings.findChildViewById(rootView, id);
            if (tvTipsText == null) {
                break missingId;
            }

            id = R.id.warmUpHeadView;
            // HeaderView is an SDK widget, so a view of another class at this ID fails the
            // assignment with ClassCastException.
            HeaderView warmUpHeadView = ViewBindings.findChildViewById(rootView, id);
            if (warmUpHeadView == null) {
                break missingId;
            }

            id = R.id.warmUpImageView;
            WarmUpImageView warmUpImageView = ViewBindings.findChildViewById(rootView, id);
            if (warmUpImageView == null) {
                break missingId;
            }

            id = R.id.warmUpInviteBtn;
            CommonProgressButton warmUpInviteBtn = ViewBindings.findChildViewById(rootView, id);
            if (warmUpInviteBtn == null) {
                break missingId;
            }

            id = R.id.warmUpMediaPlayerView;
            // The player view check follows the invite button check, so if both are missing, the
            // invite button's absence is reported first.
            WarmUpTXVodPlayerView warmUpMediaPlayerView = ViewBindings.findChildViewById(rootView, id);
            if (warmUpMediaPlayerView == null) {
                break missingId;
            }

            id = R.id.warmUpMeetingInfoView;
            WarmUpMeetingInfoView warmUpMeetingInfoView = ViewBindings.findChildViewById(rootView, id);
            if (warmUpMeetingInfoView == null) {
                break missingId;
            }

            // Built only after all eight lookups pass, so no field of the binding is ever null.
            return new WmLayoutWarmUpModeViewBinding(rootView, defaultView, infoBottomLine,
                    tvTipsText, warmUpHeadView, warmUpImageView, warmUpInviteBtn,
                    warmUpMediaPlayerView, warmUpMeetingInfoView);
        }
        // Example: if only warmUpMeetingInfoView is missing, all earlier checks pass, id ends as
        // R.id.warmUpMeetingInfoView, and the message names id/warmUpMeetingInfoView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

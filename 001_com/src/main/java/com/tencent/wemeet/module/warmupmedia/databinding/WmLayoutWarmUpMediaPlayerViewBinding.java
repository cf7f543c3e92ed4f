/*
 * Binds a video player layout: a TXCloudVideoView surface, mute and full-screen icons, a reload
 * button, a loading group with spinner and text, and center and bottom bars. inflate merges the
 * views into the given parent and binds from there, so getRoot is the parent. bind checks all nine
 * views in declaration order and fails on the first absent one, naming its resource.
 */
package com.tencent.wemeet.module.warmupmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.wemeet.module.warmupmedia.R;

public final class WmLayoutWarmUpMediaPlayerViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatImageView ivFullScreen;

    @NonNull
    public final AppCompatImageView ivMute;

    /**
     * bind casts the view under this ID to AppCompatButton, so the layout must declare a
     * button-compatible class here.
     */
    @NonNull
    public final AppCompatButton ivReLoad;

    @NonNull
    public final AppCompatTextView mLoadingContent;

    /**
     * mLoadingView is the ProgressBar and mllLoadingView the LinearLayout; the two are separate
     * views.
     */
    @NonNull
    public final ProgressBar mLoadingView;

    @NonNull
    public final LinearLayout mllLoadingView;

    @NonNull
    public final LinearLayout superplayerLlBottom;

    @NonNull
    public final LinearLayout superplayerLlCenter;

    /**
     * The field type is the TXCloudVideoView library class, so that library must be on the
     * classpath for this binding to load.
     */
    @NonNull
    public final TXCloudVideoView txCVodVideoView;

    private WmLayoutWarmUpMediaPlayerViewBinding(@NonNull View rootView,
            @NonNull AppCompatImageView ivFullScreen, @NonNull AppCompatImageView ivMute,
            @NonNull AppCompatButton ivReLoad, @NonNull AppCompatTextView mLoadingContent,
            @NonNull ProgressBar mLoadingView, @NonNull LinearLayout mllLoadingView,
            @NonNull LinearLayout superplayerLlBottom,
            @NonNull LinearLayout superplayerLlCenter, @NonNull TXCloudVideoView txCVodVideoView) {
        this.rootView = rootView;
        this.ivFullScreen = ivFullScreen;
        this.ivMute = ivMute;
        this.ivReLoad = ivReLoad;
        this.mLoadingContent = mLoadingContent;
        this.mLoadingView = mLoadingView;
        this.mllLoadingView = mllLoadingView;
        this.superplayerLlBottom = superplayerLlBottom;
        this.superplayerLlCenter = superplayerLlCenter;
        this.txCVodVideoView = txCVodVideoView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WmLayoutWarmUpMediaPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Throws before inflating, so a null parent never reaches LayoutInflater.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.wm_layout_warm_up_media_player_view, parent);
        // Binding the parent means the lookups below cover the newly added children.
        return bind(parent);
    }

    @NonNull
    public static WmLayoutWarmUpMediaPlayerViewBinding bind(@NonNull View rootView) {
        // Holds the ID of the current lookup and, after a break, the one that failed.
        int id;
        missingId: {
            id = R.id.ivFullScreen;
            AppCompatImageView ivFullScreen = ViewBindings.findChildViewById(rootView, id);
            if (ivFullScreen == null) {
                break missingId;
            }

            id = R.id.ivMute;
            AppCompatImageView ivMute = ViewBindings.findChildViewById(rootView, id);
            if (ivMute == null) {
                break missingId;
            }

            id = R.id.ivReLoad;
            AppCompatButton ivReLoad = ViewBindings.findChildViewById(rootView, id);
            if (ivReLoad == null) {
                break missingId;
            }

            id = R.id.mLoadingContent;
            AppCompatTextView mLoadingContent = ViewBindings.findChildViewById(rootView, id);
            if (mLoadingContent == null) {
                break missingId;
            }

            id = R.id.mLoadingView;
            // Requires a ProgressBar or subclass at this ID; a different widget fails this
            // assignment with ClassCastException.
            ProgressBar mLoadingView = ViewBindings.findChildViewById(rootView, id);
            if (mLoadingView == null) {
                break missingId;
            }

            id = R.id.mllLoadingView;
            LinearLayout mllLoadingView = ViewBindings.findChildViewById(rootView, id);
            if (mllLoadingView == null) {
                break missingId;
            }

            id = R.id.superplayer_ll_bottom;
            LinearLayout superplayerLlBottom = ViewBindings.findChildViewById(rootView, id);
            if (superplayerLlBottom == null) {
                break missingId;
            }

            id = R.id.superplayer_ll_center;
            LinearLayout superplayerLlCenter = ViewBindings.findChildViewById(rootView, id);
            if (superplayerLlCenter == null) {
                break missingId;
            }

            id = R.id.txCVodVideoView;
            // This is the last of nine checks, so this ID is reported only when the eight before
            // it were all found.
            TXCloudVideoView txCVodVideoView = ViewBindings.findChildViewById(rootView, id);
            if (txCVodVideoView == null) {
                break missingId;
            }

            return new WmLayoutWarmUpMediaPlayerViewBinding(rootView, ivFullScreen, ivMute, ivReLoad,
                    mLoadingContent, mLoadingView, mllLoadingView, superplayerLlBottom,
                    superplayerLlCenter, txCVodVideoView);
        }
        // Example: a layout without superplayer_ll_center reaches here with id set to
        // R.id.superplayer_ll_center, and the exception text ends with id/superplayer_ll_center.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

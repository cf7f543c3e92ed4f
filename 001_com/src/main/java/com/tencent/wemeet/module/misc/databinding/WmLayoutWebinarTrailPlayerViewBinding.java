/*
 * Binds the views of the webinar trailer player layout to typed fields, so callers need no
 * findViewById calls. Either inflate overload creates the layout and hands its root to bind. bind
 * looks up each required child by id and fails with the resource name of the first one absent. The
 * root itself must be a RelativeLayout, and the outer player binding reuses bind on an included
 * child view.
 */
package com.tencent.wemeet.module.misc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.wemeet.module.misc.R;

public final class WmLayoutWebinarTrailPlayerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView inMeetingCloseBtn;

  @NonNull
  public final RelativeLayout inMeetingPlayerCtrLayout;

  @NonNull
  public final TXCloudVideoView inMeetingPlayerView;

  @NonNull
  public final ImageView inMeetingSwitchBtn;

  @NonNull
  public final ImageView inMeetingTrailerBtn;

  @NonNull
  public final ProgressBar inMeetingTrailerLoading;

  @NonNull
  public final ImageView layoutPlayerBg;

  @NonNull
  public final RelativeLayout rlPlayerContainer;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private WmLayoutWebinarTrailPlayerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView inMeetingCloseBtn, @NonNull RelativeLayout inMeetingPlayerCtrLayout,
      @NonNull TXCloudVideoView inMeetingPlayerView, @NonNull ImageView inMeetingSwitchBtn,
      @NonNull ImageView inMeetingTrailerBtn, @NonNull ProgressBar inMeetingTrailerLoading,
      @NonNull ImageView layoutPlayerBg, @NonNull RelativeLayout rlPlayerContainer) {
    this.rootView = rootView;
    this.inMeetingCloseBtn = inMeetingCloseBtn;
    this.inMeetingPlayerCtrLayout = inMeetingPlayerCtrLayout;
    this.inMeetingPlayerView = inMeetingPlayerView;
    this.inMeetingSwitchBtn = inMeetingSwitchBtn;
    this.inMeetingTrailerBtn = inMeetingTrailerBtn;
    this.inMeetingTrailerLoading = inMeetingTrailerLoading;
    this.layoutPlayerBg = layoutPlayerBg;
    this.rlPlayerContainer = rlPlayerContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmLayoutWebinarTrailPlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmLayoutWebinarTrailPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asked to attach, so parent only
    // supplies layout params here and the attach happens just below. If attachToParent is true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.wm_layout_webinar_trail_player_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmLayoutWebinarTrailPlayerViewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup break out to the error path below. id is set
    // before each lookup, so after a break it still holds the id that was missing.
    missingId: {
      id = R.id.inMeetingCloseBtn;
      // Searches rootView's descendants and returns null when no view has this id.
      ImageView inMeetingCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (inMeetingCloseBtn == null) {
        break missingId;
      }

      id = R.id.inMeetingPlayerCtrLayout;
      RelativeLayout inMeetingPlayerCtrLayout = ViewBindings.findChildViewById(rootView, id);
      if (inMeetingPlayerCtrLayout == null) {
        break missingId;
      }

      id = R.id.inMeetingPlayerView;
      TXCloudVideoView inMeetingPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (inMeetingPlayerView == null) {
        break missingId;
      }

      id = R.id.inMeetingSwitchBtn;
      ImageView inMeetingSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (inMeetingSwitchBtn == null) {
        break missingId;
      }

      id = R.id.inMeetingTrailerBtn;
      ImageView inMeetingTrailerBtn = ViewBindings.findChildViewById(rootView, id);
      if (inMeetingTrailerBtn == null) {
        break missingId;
      }

      id = R.id.inMeetingTrailerLoading;
      ProgressBar inMeetingTrailerLoading = ViewBindings.findChildViewById(rootView, id);
      if (inMeetingTrailerLoading == null) {
        break missingId;
      }

      id = R.id.layoutPlayerBg;
      ImageView layoutPlayerBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayerBg == null) {
        break missingId;
      }

      // Not looked up by id: this field is the root view itself, so the cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      RelativeLayout rlPlayerContainer = (RelativeLayout) rootView;

      return new WmLayoutWebinarTrailPlayerViewBinding((RelativeLayout) rootView,
          inMeetingCloseBtn, inMeetingPlayerCtrLayout, inMeetingPlayerView, inMeetingSwitchBtn,
          inMeetingTrailerBtn, inMeetingTrailerLoading, layoutPlayerBg, rlPlayerContainer);
    }
    // Turns the missing id into its full resource name in Android's package:type/entry form,
    // ending in id/layoutPlayerBg if that view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a player layout whose root is a RelativeLayout. Under the root it finds a TextureView, a
 * nested RelativeLayout, four images and a progress bar, and it also exposes the root itself as
 * rlPlayerContainer. bind performs seven lookups in the order the fields are declared and stops at
 * the first one that is missing, so a binding is built only when all seven views exist. Callers
 * obtain the binding from either inflate overload or by passing an already inflated view to bind,
 * and the binding holds nothing beyond these final references.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;

public final class WmLayoutPlayerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView inMeetingCloseBtn;

  /**
   * Found by ID among the root's descendants, so this view is separate from rootView, unlike
   * rlPlayerContainer.
   */
  @NonNull
  public final RelativeLayout inMeetingPlayerCtrLayout;

  /**
   * Typed as TextureView, so the layout must declare this ID on a TextureView or a subclass of it.
   */
  @NonNull
  public final TextureView inMeetingPlayerView;

  @NonNull
  public final ImageView inMeetingSwitchBtn;

  @NonNull
  public final ImageView inMeetingTrailerBtn;

  @NonNull
  public final ProgressBar inMeetingTrailerLoading;

  @NonNull
  public final ImageView layoutPlayerBg;

  /**
   * This field is the root itself under another name. bind assigns the cast rootView here without
   * any lookup, so it and getRoot return the same object.
   */
  @NonNull
  public final RelativeLayout rlPlayerContainer;

  /**
   * Private, so instances come only from bind, which passes only non-null, already checked views.
   */
  private WmLayoutPlayerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView inMeetingCloseBtn,
      @NonNull RelativeLayout inMeetingPlayerCtrLayout,
      @NonNull TextureView inMeetingPlayerView, @NonNull ImageView inMeetingSwitchBtn,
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
  public static WmLayoutPlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root is detached and has no container-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmLayoutPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given with attach set to false so layout params fit it, and the caller's flag
    // decides whether addView runs. That call throws if parent is null.
    View root = inflater.inflate(R.layout.wm_layout_player_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmLayoutPlayerViewBinding bind(@NonNull View rootView) {
    int id;
    // Each of the seven steps stores its ID in id before searching, so a break always leaves id on
    // the failing view. For example, if both inMeetingSwitchBtn and layoutPlayerBg are absent, the
    // switch button is reported because it is checked earlier.
    missingId: {
      id = R.id.inMeetingCloseBtn;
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
      TextureView inMeetingPlayerView = ViewBindings.findChildViewById(rootView, id);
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

      // Uses the root rather than a lookup, so this step cannot break out of the block. A root
      // that is not a RelativeLayout throws ClassCastException here instead.
      RelativeLayout rlPlayerContainer = (RelativeLayout) rootView;

      return new WmLayoutPlayerViewBinding((RelativeLayout) rootView, inMeetingCloseBtn,
          inMeetingPlayerCtrLayout, inMeetingPlayerView, inMeetingSwitchBtn, inMeetingTrailerBtn,
          inMeetingTrailerLoading, layoutPlayerBg, rlPlayerContainer);
    }
    // Only reached through a break, and converts the numeric ID into a readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

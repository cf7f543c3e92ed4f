/*
 * Binds a layout whose root is itself a whiteboard view, so the single exposed field and the root
 * are the same object. inflate optionally attaches the root to a parent and then forwards to bind,
 * which only checks for null and casts.
 */
package com.tencent.wemeet.module.screenshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmboard.sdk.view.WhiteBoardView;
import com.tencent.wemeet.module.screenshare.R;

public final class WmPanelInMeetingCooperationWhiteBoardViewBinding implements ViewBinding {
  @NonNull
  private final WhiteBoardView rootView;

  @NonNull
  public final WhiteBoardView cooperationWbView;

  private WmPanelInMeetingCooperationWhiteBoardViewBinding(@NonNull WhiteBoardView rootView,
      @NonNull WhiteBoardView cooperationWbView) {
    this.rootView = rootView;
    this.cooperationWbView = cooperationWbView;
  }

  @Override
  @NonNull
  public WhiteBoardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmPanelInMeetingCooperationWhiteBoardViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmPanelInMeetingCooperationWhiteBoardViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens below, and attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.wm_panel_in_meeting_cooperation_white_board_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmPanelInMeetingCooperationWhiteBoardViewBinding bind(@NonNull View rootView) {
    // Rejects a null root explicitly, since casting null succeeds and would otherwise leave both
    // fields null without any error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the root view is the whiteboard view; a root of another
    // type throws ClassCastException.
    WhiteBoardView cooperationWbView = (WhiteBoardView) rootView;

    return new WmPanelInMeetingCooperationWhiteBoardViewBinding((WhiteBoardView) rootView, cooperationWbView);
  }
}

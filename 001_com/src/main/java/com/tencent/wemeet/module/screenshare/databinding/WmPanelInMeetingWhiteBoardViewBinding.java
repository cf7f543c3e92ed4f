/*
 * Binds a layout whose root is a whiteboard view and exposes that same view as wbView, so getRoot
 * and wbView return one object. inflate optionally attaches the root to a parent and then defers
 * to bind, which only checks for null and casts.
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

public final class WmPanelInMeetingWhiteBoardViewBinding implements ViewBinding {
  @NonNull
  private final WhiteBoardView rootView;

  @NonNull
  public final WhiteBoardView wbView;

  private WmPanelInMeetingWhiteBoardViewBinding(@NonNull WhiteBoardView rootView,
      @NonNull WhiteBoardView wbView) {
    this.rootView = rootView;
    this.wbView = wbView;
  }

  @Override
  @NonNull
  public WhiteBoardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmPanelInMeetingWhiteBoardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmPanelInMeetingWhiteBoardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; attaching is done by hand, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.wm_panel_in_meeting_white_board_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmPanelInMeetingWhiteBoardViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the whiteboard itself, so no child search is done; another root type throws
    // ClassCastException.
    WhiteBoardView wbView = (WhiteBoardView) rootView;

    return new WmPanelInMeetingWhiteBoardViewBinding((WhiteBoardView) rootView, wbView);
  }
}

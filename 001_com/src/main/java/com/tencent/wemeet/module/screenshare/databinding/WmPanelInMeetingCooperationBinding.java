/*
 * Binds the in-meeting cooperation panel layout, a RelativeLayout root that is also exposed as
 * clWhiteBoardMain1. inflate builds and optionally attaches the tree, then bind null-checks and
 * casts the root.
 */
package com.tencent.wemeet.module.screenshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.screenshare.R;

public final class WmPanelInMeetingCooperationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the root itself, not to a child found by ID.
   */
  @NonNull
  public final RelativeLayout clWhiteBoardMain1;

  private WmPanelInMeetingCooperationBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout clWhiteBoardMain1) {
    this.rootView = rootView;
    this.clWhiteBoardMain1 = clWhiteBoardMain1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmPanelInMeetingCooperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmPanelInMeetingCooperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout root, which bind needs; attaching needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.wm_panel_in_meeting_cooperation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmPanelInMeetingCooperationBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout root to be a RelativeLayout, else it throws ClassCastException.
    RelativeLayout clWhiteBoardMain1 = (RelativeLayout) rootView;

    return new WmPanelInMeetingCooperationBinding((RelativeLayout) rootView, clWhiteBoardMain1);
  }
}

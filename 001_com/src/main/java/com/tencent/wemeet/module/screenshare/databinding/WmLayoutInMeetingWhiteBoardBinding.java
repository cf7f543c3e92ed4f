/*
 * Binds the in-meeting white board layout, whose root is an InMeetingWhiteBoardView and which
 * exposes no child views. inflate creates the tree, attaches it on request, and passes its root to
 * bind for a null check and cast.
 */
package com.tencent.wemeet.module.screenshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.screenshare.R;
import com.tencent.wemeet.module.screenshare.view.whiteboard.InMeetingWhiteBoardView;

public final class WmLayoutInMeetingWhiteBoardBinding implements ViewBinding {
  @NonNull
  private final InMeetingWhiteBoardView rootView;

  private WmLayoutInMeetingWhiteBoardBinding(@NonNull InMeetingWhiteBoardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public InMeetingWhiteBoardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmLayoutInMeetingWhiteBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmLayoutInMeetingWhiteBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the root here only because attach is false; the addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.wm_layout_in_meeting_white_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmLayoutInMeetingWhiteBoardBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no child lookups, the null check and this cast are the only ways bind can fail.
    return new WmLayoutInMeetingWhiteBoardBinding((InMeetingWhiteBoardView) rootView);
  }
}

/*
 * Binds the in-meeting cooperation layout, whose root is an InMeetingCooperationView and which
 * exposes no child views. inflate builds and optionally attaches the tree; bind only checks the
 * root for null and casts it.
 */
package com.tencent.wemeet.module.screenshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.screenshare.R;
import com.tencent.wemeet.module.screenshare.view.whiteboard.InMeetingCooperationView;

public final class WmLayoutInMeetingCooperationViewBinding implements ViewBinding {
  @NonNull
  private final InMeetingCooperationView rootView;

  private WmLayoutInMeetingCooperationViewBinding(@NonNull InMeetingCooperationView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public InMeetingCooperationView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmLayoutInMeetingCooperationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmLayoutInMeetingCooperationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the return value the layout root; with attachToParent true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.wm_layout_in_meeting_cooperation_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmLayoutInMeetingCooperationViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the inflated root is not an InMeetingCooperationView.
    return new WmLayoutInMeetingCooperationViewBinding((InMeetingCooperationView) rootView);
  }
}

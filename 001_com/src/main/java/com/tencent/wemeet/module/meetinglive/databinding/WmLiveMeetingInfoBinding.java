/*
 * Binds the wm_live_meeting_info layout, whose root is a MeetingLiveInfoView, to its two TextView
 * children. inflate creates the tree and delegates to bind. bind finds both children by id,
 * labelLiveLink first, and returns a binding only when both exist; otherwise it throws, naming the
 * first missing id.
 */
package com.tencent.wemeet.module.meetinglive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.meetinglive.R;
import com.tencent.wemeet.module.meetinglive.view.MeetingLiveInfoView;

public final class WmLiveMeetingInfoBinding implements ViewBinding {
  @NonNull
  private final MeetingLiveInfoView rootView;

  @NonNull
  public final TextView labelLiveLink;

  @NonNull
  public final TextView tvLiveLink;

  /**
   * Both the field and getRoot expose the root as MeetingLiveInfoView, so callers reach that
   * view's own methods without casting.
   */
  private WmLiveMeetingInfoBinding(@NonNull MeetingLiveInfoView rootView,
      @NonNull TextView labelLiveLink, @NonNull TextView tvLiveLink) {
    this.rootView = rootView;
    this.labelLiveLink = labelLiveLink;
    this.tvLiveLink = tvLiveLink;
  }

  @Override
  @NonNull
  public MeetingLiveInfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmLiveMeetingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmLiveMeetingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wm_live_meeting_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmLiveMeetingInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.labelLiveLink;
      TextView labelLiveLink = ViewBindings.findChildViewById(rootView, id);
      if (labelLiveLink == null) {
        break missingId;
      }

      id = R.id.tvLiveLink;
      TextView tvLiveLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveLink == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is any other view type, even when both
      // children are present.
      return new WmLiveMeetingInfoBinding((MeetingLiveInfoView) rootView, labelLiveLink, tvLiveLink);
    }
    // If labelLiveLink is missing, tvLiveLink is never looked up, because the break leaves the
    // block before that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the two-member layout, whose root is an InMeetingTwoMemberLayout holding one
 * InMeetingVideosSpeakerView looked up by id. The inflate overloads create the layout detached,
 * optionally add it to a parent, and then hand the new root to bind. bind checks that the child
 * exists and then casts the root.
 */
package com.tencent.wemeet.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.video.R;
import com.tencent.wemeet.module.video.view.InMeetingTwoMemberLayout;
import com.tencent.wemeet.module.video.view.InMeetingVideosSpeakerView;

public final class WmInMeetingVideosTwoMemberLayoutBinding implements ViewBinding {
  @NonNull
  private final InMeetingTwoMemberLayout rootView;

  @NonNull
  public final InMeetingVideosSpeakerView bigSmallView;

  private WmInMeetingVideosTwoMemberLayoutBinding(@NonNull InMeetingTwoMemberLayout rootView,
      @NonNull InMeetingVideosSpeakerView bigSmallView) {
    this.rootView = rootView;
    this.bigSmallView = bigSmallView;
  }

  @Override
  @NonNull
  public InMeetingTwoMemberLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so nothing is added
   * anywhere.
   */
  @NonNull
  public static WmInMeetingVideosTwoMemberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmInMeetingVideosTwoMemberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that parent type without
    // attaching, so the returned view is always the new root that bind needs. If attachToParent is
    // true and parent is null, the addView call below throws a NullPointerException.
    View root = inflater.inflate(R.layout.wm_in_meeting_videos_two_member_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmInMeetingVideosTwoMemberLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bigSmallView;
      InMeetingVideosSpeakerView bigSmallView = ViewBindings.findChildViewById(rootView, id);
      if (bigSmallView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not an InMeetingTwoMemberLayout, so bind
      // works only on this layout's own root.
      return new WmInMeetingVideosTwoMemberLayoutBinding((InMeetingTwoMemberLayout) rootView,
          bigSmallView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

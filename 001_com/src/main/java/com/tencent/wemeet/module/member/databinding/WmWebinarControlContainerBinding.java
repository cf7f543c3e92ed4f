/*
 * Finds the host and member control button containers that the wm_webinar_control_container layout
 * adds into a caller-supplied parent. inflate attaches the layout straight to that parent and then
 * binds against it, so getRoot returns the parent, not a view from the layout. bind succeeds only
 * when both child views are present; otherwise it reports the first missing id by resource name.
 */
package com.tencent.wemeet.module.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.member.R;
import com.tencent.wemeet.module.member.view.MeetingHostControlView;
import com.tencent.wemeet.module.member.view.MeetingMemberControlView;

public final class WmWebinarControlContainerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MeetingHostControlView hostControlBtnContainer;

  @NonNull
  public final MeetingMemberControlView memberControlBtnContainer;

  private WmWebinarControlContainerBinding(@NonNull View rootView,
      @NonNull MeetingHostControlView hostControlBtnContainer,
      @NonNull MeetingMemberControlView memberControlBtnContainer) {
    this.rootView = rootView;
    this.hostControlBtnContainer = hostControlBtnContainer;
    this.memberControlBtnContainer = memberControlBtnContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmWebinarControlContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this two-argument inflate attaches the layout's views to parent, which
    // is why bind receives parent.
    inflater.inflate(R.layout.wm_webinar_control_container, parent);
    return bind(parent);
  }

  @NonNull
  public static WmWebinarControlContainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was not found. For
    // example, it names memberControlBtnContainer when only the host container exists.
    missingId: {
      id = R.id.hostControlBtnContainer;
      MeetingHostControlView hostControlBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (hostControlBtnContainer == null) {
        break missingId;
      }

      id = R.id.memberControlBtnContainer;
      MeetingMemberControlView memberControlBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (memberControlBtnContainer == null) {
        break missingId;
      }

      return new WmWebinarControlContainerBinding(rootView, hostControlBtnContainer,
          memberControlBtnContainer);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

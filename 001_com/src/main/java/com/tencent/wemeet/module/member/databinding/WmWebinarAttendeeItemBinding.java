/*
 * Wraps the wm_webinar_attendee_item layout, whose root is itself a WebinarAttendeeItemView, so
 * callers get that view typed. The inflate overloads build the view detached, optionally add it to
 * a parent, then pass it to bind, which null-checks and casts it.
 */
package com.tencent.wemeet.module.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.member.R;
import com.tencent.wemeet.module.member.view.webinar.WebinarAttendeeItemView;

public final class WmWebinarAttendeeItemBinding implements ViewBinding {
  @NonNull
  private final WebinarAttendeeItemView rootView;

  private WmWebinarAttendeeItemBinding(@NonNull WebinarAttendeeItemView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public WebinarAttendeeItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmWebinarAttendeeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmWebinarAttendeeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false; attaching is done below only when attachToParent is true,
    // and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.wm_webinar_attendee_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmWebinarAttendeeItemBinding bind(@NonNull View rootView) {
    // Explicit check since there are no child lookups that would otherwise fail on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    return new WmWebinarAttendeeItemBinding((WebinarAttendeeItemView) rootView);
  }
}

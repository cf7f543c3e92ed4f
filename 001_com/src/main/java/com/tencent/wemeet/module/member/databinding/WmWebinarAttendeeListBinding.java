/*
 * Wraps the wm_webinar_attendee_list layout, whose root is itself a WebinarAttendeeRecyclerView,
 * so getRoot returns it already typed. inflate builds the view without attaching, adds it to the
 * parent only on request, then passes it to bind, which null-checks and casts it.
 */
package com.tencent.wemeet.module.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.member.R;
import com.tencent.wemeet.module.member.view.webinar.WebinarAttendeeRecyclerView;

public final class WmWebinarAttendeeListBinding implements ViewBinding {
  @NonNull
  private final WebinarAttendeeRecyclerView rootView;

  private WmWebinarAttendeeListBinding(@NonNull WebinarAttendeeRecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public WebinarAttendeeRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmWebinarAttendeeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmWebinarAttendeeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attachToParent true, addView runs below
    // and a null parent throws.
    View root = inflater.inflate(R.layout.wm_webinar_attendee_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmWebinarAttendeeListBinding bind(@NonNull View rootView) {
    // bind does no lookups, so this is the only check made on the view passed in.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the given view is a WebinarAttendeeRecyclerView.
    return new WmWebinarAttendeeListBinding((WebinarAttendeeRecyclerView) rootView);
  }
}

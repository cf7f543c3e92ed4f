/*
 * Wraps the self-attendee row, whose layout root is a WebinarSelfAttendeeItemView; no child views
 * are bound, only the typed root. inflate reads wm_webinar_self_attendee_item and optionally
 * attaches it, then bind null-checks and casts it.
 */
package com.tencent.wemeet.module.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.member.R;
import com.tencent.wemeet.module.member.view.webinar.WebinarSelfAttendeeItemView;

public final class WmWebinarSelfAttendeeItemBinding implements ViewBinding {
  @NonNull
  private final WebinarSelfAttendeeItemView rootView;

  private WmWebinarSelfAttendeeItemBinding(@NonNull WebinarSelfAttendeeItemView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public WebinarSelfAttendeeItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmWebinarSelfAttendeeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row is returned unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmWebinarSelfAttendeeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wm_webinar_self_attendee_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmWebinarSelfAttendeeItemBinding bind(@NonNull View rootView) {
    // The check is explicit because the @NonNull annotation does not stop a null argument at
    // runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WmWebinarSelfAttendeeItemBinding((WebinarSelfAttendeeItemView) rootView);
  }
}

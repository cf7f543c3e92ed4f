/*
 * Wraps an inflated search-result row whose root is itself a WebinarAttendeeSearchItemView, so the
 * binding holds no child views and getRoot returns that typed view directly. Both inflate
 * overloads end in bind, which only checks for null and casts.
 */
package com.tencent.wemeet.module.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.member.R;
import com.tencent.wemeet.module.member.view.webinar.search.WebinarAttendeeSearchItemView;

public final class WmWebinarAttendeeSearchResultItemBinding implements ViewBinding {
  @NonNull
  private final WebinarAttendeeSearchItemView rootView;

  private WmWebinarAttendeeSearchResultItemBinding(@NonNull WebinarAttendeeSearchItemView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public WebinarAttendeeSearchItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmWebinarAttendeeSearchResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmWebinarAttendeeSearchResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attaching happens
    // separately below, so attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.wm_webinar_attendee_search_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmWebinarAttendeeSearchResultItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    return new WmWebinarAttendeeSearchResultItemBinding((WebinarAttendeeSearchItemView) rootView);
  }
}

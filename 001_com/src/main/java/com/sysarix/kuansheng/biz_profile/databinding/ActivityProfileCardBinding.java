/*
 * Binding for activity_profile_card, whose root is a FrameLayout that is also exposed as the
 * container field; bind does no child lookups, only a cast.
 */
package com.sysarix.kuansheng.biz_profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sysarix.kuansheng.biz_profile.R;

public final class ActivityProfileCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  private ActivityProfileCardBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for inflation; attaching happens separately below and needs a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_profile_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileCardBinding bind(@NonNull View rootView) {
    // Without this check a null view would pass both casts, since casting null succeeds, and yield
    // a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here, before any binding is
    // built.
    FrameLayout container = (FrameLayout) rootView;

    return new ActivityProfileCardBinding((FrameLayout) rootView, container);
  }
}

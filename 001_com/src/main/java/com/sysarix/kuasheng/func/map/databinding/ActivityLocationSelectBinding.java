/*
 * Gives typed access to the activity_location_select layout, whose root is a FrameLayout. Both
 * inflate overloads build the view tree and hand it to bind, which casts the root and creates the
 * instance.
 */
package com.sysarix.kuasheng.func.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sysarix.kuasheng.func.map.R;

import java.util.Objects;

public final class ActivityLocationSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same object as rootView; bind casts the single root view once for each field.
   */
  @NonNull
  public final FrameLayout container;

  private ActivityLocationSelectBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to get matching layout params; the view is attached separately
    // below. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_location_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationSelectBinding bind(@NonNull View rootView) {
    // A null root fails here; a non-FrameLayout root fails at the cast with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");

    FrameLayout container = (FrameLayout) rootView;

    return new ActivityLocationSelectBinding((FrameLayout) rootView, container);
  }
}

/*
 * Gives typed access to the activity_location_look layout, whose root is a FrameLayout. Both
 * inflate overloads create the view tree and pass it to bind, which does the casting and builds
 * the instance.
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

public final class ActivityLocationLookBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, because bind passes the one root view for both fields.
   */
  @NonNull
  public final FrameLayout container;

  private ActivityLocationLookBinding(@NonNull FrameLayout rootView,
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
  public static ActivityLocationLookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationLookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets parent supply the root's layout params; attaching is a
    // separate step. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_location_look, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationLookBinding bind(@NonNull View rootView) {
    // A null root fails here with a message naming rootView; a root that is not a FrameLayout
    // fails at the cast below with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");

    FrameLayout container = (FrameLayout) rootView;

    return new ActivityLocationLookBinding((FrameLayout) rootView, container);
  }
}

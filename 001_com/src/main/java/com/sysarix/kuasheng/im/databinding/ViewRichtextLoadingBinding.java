/*
 * Binds view_richtext_loading, whose only view is a ProgressBar root; bind needs no child lookups
 * and just checks and casts the root.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sysarix.kuasheng.im.R;

import java.util.Objects;

public final class ViewRichtextLoadingBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  private ViewRichtextLoadingBinding(@NonNull ProgressBar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRichtextLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent when attachToParent is true, which
   * needs a non-null parent.
   */
  @NonNull
  public static ViewRichtextLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_richtext_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRichtextLoadingBinding bind(@NonNull View rootView) {
    // With no child lookup to fail on null, this check throws a NullPointerException with message
    // rootView; a root that is not a ProgressBar then fails the cast.
    Objects.requireNonNull(rootView, "rootView");
    return new ViewRichtextLoadingBinding((ProgressBar) rootView);
  }
}

/*
 * Wraps a FrameLayout root that has no child views bound, so bind only checks the root for null
 * and casts it.
 */
package com.sysarix.kuasheng.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sysarix.kuasheng.common.ui.R;

public final class GroupAdapterDefaultEmptyViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private GroupAdapterDefaultEmptyViewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupAdapterDefaultEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes get no LayoutParams, so the container that
    // later adds getRoot must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupAdapterDefaultEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.group_adapter_default_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupAdapterDefaultEmptyViewBinding bind(@NonNull View rootView) {
    // This fails fast with the parameter name. A root that is not a FrameLayout instead fails at
    // the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new GroupAdapterDefaultEmptyViewBinding((FrameLayout) rootView);
  }
}

/*
 * Wraps a loading-list layout whose LinearLayout root is the only view exposed. No children are
 * looked up, so bind only rejects a null root and casts it, and getRoot returns that root.
 */
package com.sysarix.kuasheng.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sysarix.kuasheng.common.ui.R;

public final class LayoutLoadingListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutLoadingListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation; a true attachToParent adds it through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_loading_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingListBinding bind(@NonNull View rootView) {
    // With no child IDs to check, a null root is the only failure bind reports itself, using the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with ClassCastException.
    return new LayoutLoadingListBinding((LinearLayout) rootView);
  }
}

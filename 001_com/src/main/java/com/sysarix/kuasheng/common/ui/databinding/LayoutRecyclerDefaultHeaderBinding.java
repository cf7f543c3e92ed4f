/*
 * Wraps the default header layout for a list, whose only exposed view is its LinearLayout root.
 * bind performs no ID lookups: it rejects a null root, casts the root, and stores it. getRoot
 * returns that root.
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

public final class LayoutRecyclerDefaultHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutRecyclerDefaultHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecyclerDefaultHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecyclerDefaultHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation leaves the view detached; it is attached by addView only when attachToParent is
    // true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_recycler_default_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecyclerDefaultHeaderBinding bind(@NonNull View rootView) {
    // This explicit null check is the only validation, since the header has no required children
    // to look up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast assumes the layout's root is a LinearLayout; any other root type throws
    // ClassCastException.
    return new LayoutRecyclerDefaultHeaderBinding((LinearLayout) rootView);
  }
}

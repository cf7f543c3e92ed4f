/*
 * Wraps a layout whose root view is itself a PrivateSearchListView and has no child views to look
 * up. inflate builds that root without attaching it and hands it to bind, which only checks for
 * null and casts. getRoot then returns that same list view.
 */
package com.tencent.wemeet.module.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.chat.R;
import com.tencent.wemeet.module.chat.view.PrivateSearchListView;

public final class WmPrivateSearchListViewBinding implements ViewBinding {
  @NonNull
  private final PrivateSearchListView rootView;

  private WmPrivateSearchListViewBinding(@NonNull PrivateSearchListView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PrivateSearchListView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmPrivateSearchListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmPrivateSearchListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wm_private_search_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmPrivateSearchListViewBinding bind(@NonNull View rootView) {
    // Annotations are not enforced at runtime, so a null root is rejected here with a named
    // exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with ClassCastException.
    return new WmPrivateSearchListViewBinding((PrivateSearchListView) rootView);
  }
}

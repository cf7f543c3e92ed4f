/*
 * Wraps the panelist list, whose layout root is itself a WebinarPanelistsRecyclerView. getRoot
 * hands back the list with its own type, and no child lookups are made. Every inflate path ends in
 * bind, which null-checks and casts.
 */
package com.tencent.wemeet.module.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.member.R;
import com.tencent.wemeet.module.member.view.webinar.WebinarPanelistsRecyclerView;

public final class WmWebinarPanelistListBinding implements ViewBinding {
  @NonNull
  private final WebinarPanelistsRecyclerView rootView;

  private WmWebinarPanelistListBinding(@NonNull WebinarPanelistsRecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public WebinarPanelistsRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmWebinarPanelistListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmWebinarPanelistListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, so attachToParent alone decides whether it is added to
    // parent.
    View root = inflater.inflate(R.layout.wm_webinar_panelist_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmWebinarPanelistListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view that is not a WebinarPanelistsRecyclerView makes this cast throw
    // ClassCastException.
    return new WmWebinarPanelistListBinding((WebinarPanelistsRecyclerView) rootView);
  }
}

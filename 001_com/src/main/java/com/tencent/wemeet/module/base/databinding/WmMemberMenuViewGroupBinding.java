/*
 * Binds the wm_member_menu_view_group layout, whose root is a RecyclerView; the binding exposes
 * nothing but that root. Both inflate methods end in bind, which only checks for null and casts.
 */
package com.tencent.wemeet.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.base.R;

public final class WmMemberMenuViewGroupBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private WmMemberMenuViewGroupBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmMemberMenuViewGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmMemberMenuViewGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the RecyclerView itself is returned; a true attachToParent then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.wm_member_menu_view_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmMemberMenuViewGroupBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a RecyclerView.
    return new WmMemberMenuViewGroupBinding((RecyclerView) rootView);
  }
}

/*
 * Inflates and binds a layout whose root is itself a CapacityCardListView, and exposes that view
 * through both getRoot and the public rootView field. The inflate methods build the view tree and
 * hand its root to bind, which only casts and wraps it.
 */
package com.tencent.wemeet.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.base.R;
import com.tencent.wemeet.sdk.giftcard.CapacityCardListView;

public final class WmFragmentCapacityCardListBinding implements ViewBinding {
  @NonNull
  private final CapacityCardListView root;

  @NonNull
  public final CapacityCardListView rootView;

  private WmFragmentCapacityCardListBinding(@NonNull CapacityCardListView root,
      @NonNull CapacityCardListView rootView) {
    this.root = root;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CapacityCardListView getRoot() {
    return root;
  }

  @NonNull
  public static WmFragmentCapacityCardListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the view is inflated without layout params from any container,
    // so the caller must add the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmFragmentCapacityCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wm_fragment_capacity_card_list, parent, false);
    // When attachToParent is true, parent must not be null. The view is added only after
    // inflation, so bind still receives the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmFragmentCapacityCardListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields end up holding this same view. A root of any other class throws
    // ClassCastException here.
    CapacityCardListView rootView_ = (CapacityCardListView) rootView;
    return new WmFragmentCapacityCardListBinding((CapacityCardListView) rootView, rootView_);
  }
}

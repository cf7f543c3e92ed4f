/*
 * Wraps the item_floating_view layout, whose only view is an ImageView root, so bind needs no
 * lookups and just casts that root.
 */
package com.sysarix.kuasheng.biz.h5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sysarix.kuasheng.biz.h5.R;

/**
 * rootView and ivFloatingTask refer to the same ImageView, because bind passes one object for
 * both.
 */
public final class ItemFloatingViewBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivFloatingTask;

  private ItemFloatingViewBinding(@NonNull ImageView rootView, @NonNull ImageView ivFloatingTask) {
    this.rootView = rootView;
    this.ivFloatingTask = ivFloatingTask;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFloatingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFloatingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_floating_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFloatingViewBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, and a cast lets null through, so this check is what
    // stops a binding from holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an ImageView.
    ImageView ivFloatingTask = (ImageView) rootView;

    return new ItemFloatingViewBinding((ImageView) rootView, ivFloatingTask);
  }
}

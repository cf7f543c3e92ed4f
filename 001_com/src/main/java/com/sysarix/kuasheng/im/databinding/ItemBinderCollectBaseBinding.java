/*
 * Binds the item_binder_collect_base layout, a LinearLayout with an included bottom section, a
 * FrameLayout container and a LinearLayout waterView. inflate creates the tree and calls bind.
 * bind finds each part by id; for the bottom part it also wraps the found view in a nested
 * ItemBinderCollectBottomBinding. The holder is built only when all three parts are present.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;

public final class ItemBinderCollectBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This holds a nested binding for the included section rather than a raw view, so callers reach
   * its children through it.
   */
  @NonNull
  public final ItemBinderCollectBottomBinding bottom;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout waterView;

  private ItemBinderCollectBaseBinding(@NonNull LinearLayout rootView,
      @NonNull ItemBinderCollectBottomBinding bottom, @NonNull FrameLayout container,
      @NonNull LinearLayout waterView) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.container = container;
    this.waterView = waterView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBinderCollectBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBinderCollectBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_binder_collect_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBinderCollectBaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom;
      // The included root is found as a plain View, and its typed children come from the nested
      // bind on the next line.
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }
      // The nested bind runs before container and waterView are searched, so any exception it
      // throws propagates before those lookups run.
      ItemBinderCollectBottomBinding binding_bottom = ItemBinderCollectBottomBinding.bind(bottom);

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.waterView;
      LinearLayout waterView = ViewBindings.findChildViewById(rootView, id);
      if (waterView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException after every
      // lookup has succeeded.
      return new ItemBinderCollectBaseBinding((LinearLayout) rootView, binding_bottom, container,
          waterView);
    }
    // Example: if bottom and container are found but waterView is not, id is R.id.waterView and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

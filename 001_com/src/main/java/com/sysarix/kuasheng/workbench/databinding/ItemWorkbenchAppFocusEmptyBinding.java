/*
 * Wraps the item_workbench_app_focus_empty layout, which has no child views to resolve. The root
 * LinearLayout is the only view, returned by getRoot and also exposed publicly as layoutEmpty.
 */
package com.sysarix.kuasheng.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sysarix.kuasheng.workbench.R;

public final class ItemWorkbenchAppFocusEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutEmpty;

  private ItemWorkbenchAppFocusEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutEmpty) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkbenchAppFocusEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkbenchAppFocusEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_workbench_app_focus_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkbenchAppFocusEmptyBinding bind(@NonNull View rootView) {
    // With no child lookups, the only checks are this null test, which throws NullPointerException
    // with the message rootView, and the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both arguments are the same object, so rootView and layoutEmpty always refer to one view. A
    // root that is not a LinearLayout throws ClassCastException.
    return new ItemWorkbenchAppFocusEmptyBinding((LinearLayout) rootView,
         (LinearLayout) rootView);
  }
}

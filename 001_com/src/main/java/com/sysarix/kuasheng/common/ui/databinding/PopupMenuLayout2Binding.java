/*
 * Binds popup_menu_layout2, whose only view of interest is its root, a PopupMenuListView, and
 * exposes it both through getRoot and through the popmenuListview field. inflate builds the tree,
 * and bind checks for null and casts. bind does no child lookups, so it cannot fail for a missing
 * child.
 */
package com.sysarix.kuasheng.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sysarix.kuasheng.common.ui.R;
import com.sysarix.kuasheng.common.ui.popupmenu.PopupMenuListView;

public final class PopupMenuLayout2Binding implements ViewBinding {
  @NonNull
  private final PopupMenuListView rootView;

  /**
   * Same instance as rootView; both come from one cast in bind.
   */
  @NonNull
  public final PopupMenuListView popmenuListview;

  private PopupMenuLayout2Binding(@NonNull PopupMenuListView rootView,
      @NonNull PopupMenuListView popmenuListview) {
    this.rootView = rootView;
    this.popmenuListview = popmenuListview;
  }

  @Override
  @NonNull
  public PopupMenuListView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMenuLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMenuLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for LayoutParams; with attachToParent true it must be non-null, since
    // addView is then called on it.
    View root = inflater.inflate(R.layout.popup_menu_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMenuLayout2Binding bind(@NonNull View rootView) {
    // The annotation does not stop null at runtime, so a null view throws a NullPointerException
    // with message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the inflated root is another view type.
    PopupMenuListView popmenuListview = (PopupMenuListView) rootView;

    return new PopupMenuLayout2Binding((PopupMenuListView) rootView, popmenuListview);
  }
}

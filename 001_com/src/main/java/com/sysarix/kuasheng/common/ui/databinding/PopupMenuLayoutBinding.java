/*
 * Binds popup_menu_layout, a layout consisting of a PopupMenuListView root, and exposes that root
 * under two names, getRoot and popmenuListview. inflate builds the tree and hands it to bind. bind
 * rejects null, casts, and builds the binding without looking up any children.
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

public final class PopupMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final PopupMenuListView rootView;

  /**
   * Holds the same object as rootView, set from the single cast in bind.
   */
  @NonNull
  public final PopupMenuListView popmenuListview;

  private PopupMenuLayoutBinding(@NonNull PopupMenuListView rootView,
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
  public static PopupMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root matching LayoutParams without attaching it;
    // attaching happens below only when requested.
    View root = inflater.inflate(R.layout.popup_menu_layout, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMenuLayoutBinding bind(@NonNull View rootView) {
    // Null is caught explicitly because @NonNull is only an annotation, giving a
    // NullPointerException with message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ClassCastException results if the root view has any other type.
    PopupMenuListView popmenuListview = (PopupMenuListView) rootView;

    return new PopupMenuLayoutBinding((PopupMenuListView) rootView, popmenuListview);
  }
}

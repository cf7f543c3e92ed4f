/*
 * Binds popup_menu_layout3, whose root is a PopupMenuListView and which offers no other bound
 * views. inflate creates the tree, and bind null-checks and casts it, storing the same view as
 * both root and popmenuListview. No child lookup means no missing-id error path.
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

public final class PopupMenuLayout3Binding implements ViewBinding {
  @NonNull
  private final PopupMenuListView rootView;

  /**
   * Not a child: it is the root view, also returned by getRoot.
   */
  @NonNull
  public final PopupMenuListView popmenuListview;

  private PopupMenuLayout3Binding(@NonNull PopupMenuListView rootView,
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
  public static PopupMenuLayout3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMenuLayout3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes LayoutParams only; the tree is attached only if the flag asks, and then
    // parent must not be null.
    View root = inflater.inflate(R.layout.popup_menu_layout3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMenuLayout3Binding bind(@NonNull View rootView) {
    // A null view fails here with message rootView, before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a PopupMenuListView throws ClassCastException.
    PopupMenuListView popmenuListview = (PopupMenuListView) rootView;

    return new PopupMenuLayout3Binding((PopupMenuListView) rootView, popmenuListview);
  }
}

/*
 * Wraps the popup_menu_layout_login_phones layout, whose root is itself a PopupMenuListView
 * exposed as popmenuListview. bind checks the root for null and casts it without any child lookup,
 * and both inflate overloads reach bind after inflating the layout detached.
 */
package com.sysarix.kuasheng.biz.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sysarix.kuasheng.biz.login.R;
import com.sysarix.kuasheng.common.ui.popupmenu.PopupMenuListView;

public final class PopupMenuLayoutLoginPhonesBinding implements ViewBinding {
  @NonNull
  private final PopupMenuListView rootView;

  @NonNull
  public final PopupMenuListView popmenuListview;

  private PopupMenuLayoutLoginPhonesBinding(@NonNull PopupMenuListView rootView,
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
  public static PopupMenuLayoutLoginPhonesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMenuLayoutLoginPhonesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes the call return the layout root rather than the parent, which bind
    // needs; when attachToParent is true a non-null parent is required.
    View root = inflater.inflate(R.layout.popup_menu_layout_login_phones, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMenuLayoutLoginPhonesBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // popmenuListview and rootView end up as the same object; a root of any other type throws
    // ClassCastException here.
    PopupMenuListView popmenuListview = (PopupMenuListView) rootView;

    return new PopupMenuLayoutLoginPhonesBinding((PopupMenuListView) rootView, popmenuListview);
  }
}

/*
 * Binds the wm_item_settings_option layout, a RelativeLayout row, to typed fields for its divider,
 * check-mark image and title text. bind checks the three child ids in order (divider, itemChecked,
 * itemTitle) and stops at the first one that is missing. itemMenu is not looked up because it is
 * the root itself, so itemMenu and getRoot return the same object.
 */
package com.tencent.wemeet.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.base.R;

public final class WmItemSettingsOptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView itemChecked;

  /**
   * Same RelativeLayout instance as rootView, not a separate child.
   */
  @NonNull
  public final RelativeLayout itemMenu;

  @NonNull
  public final TextView itemTitle;

  private WmItemSettingsOptionBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull ImageView itemChecked, @NonNull RelativeLayout itemMenu,
      @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.itemChecked = itemChecked;
    this.itemMenu = itemMenu;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmItemSettingsOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmItemSettingsOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent. addView
    // then attaches it, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.wm_item_settings_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmItemSettingsOptionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.itemChecked;
      ImageView itemChecked = ViewBindings.findChildViewById(rootView, id);
      if (itemChecked == null) {
        break missingId;
      }

      // Because the root doubles as itemMenu, it needs no lookup and no null check. A root of
      // another type throws ClassCastException here.
      RelativeLayout itemMenu = (RelativeLayout) rootView;

      id = R.id.itemTitle;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      return new WmItemSettingsOptionBinding((RelativeLayout) rootView, divider, itemChecked,
          itemMenu, itemTitle);
    }
    // id still holds the value set just before the failed lookup, so the message names that view.
    // For example, if divider and itemChecked were found, it reports R.id.itemTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

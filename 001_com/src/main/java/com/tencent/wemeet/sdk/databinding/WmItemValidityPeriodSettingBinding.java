/*
 * Gives typed access to the seven child views of a validity-period option row under a
 * ConstraintLayout root: a divider, a check mark, two RelativeLayout containers and three text
 * views. Callers either use an inflate overload, which ends in bind, or call bind on an already
 * inflated root. bind searches for the children one by one and builds the holder only when all
 * seven are found, so every public field of a returned instance is non-null. The first missing
 * child ends the search and is reported by its resource name.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;

public final class WmItemValidityPeriodSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The divider is typed as plain View, so the layout may use any view class for it without
   * breaking the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView itemChecked;

  @NonNull
  public final RelativeLayout itemMenu;

  @NonNull
  public final TextView itemType;

  @NonNull
  public final TextView itemTypeCustomDesc;

  @NonNull
  public final TextView itemTypeCustomType;

  @NonNull
  public final RelativeLayout rlCustom;

  private WmItemValidityPeriodSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ImageView itemChecked, @NonNull RelativeLayout itemMenu,
      @NonNull TextView itemType, @NonNull TextView itemTypeCustomDesc,
      @NonNull TextView itemTypeCustomType, @NonNull RelativeLayout rlCustom) {
    this.rootView = rootView;
    this.divider = divider;
    this.itemChecked = itemChecked;
    this.itemMenu = itemMenu;
    this.itemType = itemType;
    this.itemTypeCustomDesc = itemTypeCustomDesc;
    this.itemTypeCustomType = itemTypeCustomType;
    this.rlCustom = rlCustom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmItemValidityPeriodSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmItemValidityPeriodSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. The root is attached by hand when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.wm_item_validity_period_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmItemValidityPeriodSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in declaration order, divider through rlCustom; if itemMenu and rlCustom are
      // both absent, only itemMenu is reported.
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

      id = R.id.itemMenu;
      RelativeLayout itemMenu = ViewBindings.findChildViewById(rootView, id);
      if (itemMenu == null) {
        break missingId;
      }

      id = R.id.itemType;
      TextView itemType = ViewBindings.findChildViewById(rootView, id);
      if (itemType == null) {
        break missingId;
      }

      id = R.id.itemTypeCustomDesc;
      TextView itemTypeCustomDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemTypeCustomDesc == null) {
        break missingId;
      }

      id = R.id.itemTypeCustomType;
      TextView itemTypeCustomType = ViewBindings.findChildViewById(rootView, id);
      if (itemTypeCustomType == null) {
        break missingId;
      }

      id = R.id.rlCustom;
      RelativeLayout rlCustom = ViewBindings.findChildViewById(rootView, id);
      if (rlCustom == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a different root type throws ClassCastException
      // here.
      return new WmItemValidityPeriodSettingBinding((ConstraintLayout) rootView, divider, itemChecked, itemMenu, itemType, itemTypeCustomDesc, itemTypeCustomType, rlCustom);
    }
    // This line is reached only through a break, so id is the resource of the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

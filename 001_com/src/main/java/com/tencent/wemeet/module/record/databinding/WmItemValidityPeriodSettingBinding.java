/*
 * Binds the layout wm_item_validity_period_setting, whose ConstraintLayout root holds a divider, a
 * check image, two RelativeLayout containers and three text views, to typed fields. inflate
 * creates the tree from the layout and passes it to bind, which finds the seven children by id in
 * a fixed order and stops at the first one absent. Callers then read the public fields and
 * getRoot; no public field refers to the root itself.
 */
package com.tencent.wemeet.module.record.databinding;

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

import com.tencent.wemeet.module.record.R;

/**
 * Description: 有效期item
 */
public final class WmItemValidityPeriodSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
    // Shortcut for inflating without a parent; the result is detached and the root's XML layout
    // params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmItemValidityPeriodSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching waits for the check below, so a null
    // parent with attachToParent false is accepted, while attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.wm_item_validity_period_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmItemValidityPeriodSettingBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump straight to the error path with id still holding that
    // view's id; for example, if itemTypeCustomDesc is missing, the four earlier lookups have
    // succeeded, id holds R.id.itemTypeCustomDesc, and itemTypeCustomType and rlCustom are never
    // searched.
    missingId: {
      id = R.id.divider;
      // findChildViewById searches below the root, so the root's own id never matches here.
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

      return new WmItemValidityPeriodSettingBinding((ConstraintLayout) rootView, divider,
          itemChecked, itemMenu, itemType, itemTypeCustomDesc, itemTypeCustomType, rlCustom);
    }
    // getResourceName turns the numeric id into its resource name for the message; the failure is
    // thrown instead of returning a partly filled holder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

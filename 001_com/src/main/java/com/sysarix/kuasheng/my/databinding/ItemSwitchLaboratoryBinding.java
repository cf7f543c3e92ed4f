/*
 * Binds the item_switch_laboratory layout, a RelativeLayout root with a switch button and a title,
 * to two typed final fields. The inflate overloads inflate the layout and hand its root to bind,
 * which finds both children by id and throws if either is missing.
 */
package com.sysarix.kuasheng.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.widget.SwitchButton;
import com.sysarix.kuasheng.my.R;

public final class ItemSwitchLaboratoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwitchButton itemSwitchBtn;

  @NonNull
  public final TextView itemTitle;

  /**
   * Instances come only from bind, after both children were found.
   */
  private ItemSwitchLaboratoryBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchButton itemSwitchBtn, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemSwitchBtn = itemSwitchBtn;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwitchLaboratoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwitchLaboratoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; addView below attaches the view when
    // attachToParent is true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_switch_laboratory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwitchLaboratoryBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error below.
    int id;
    // item_switch_btn is checked before item_title. If both are missing, the error names
    // item_switch_btn, because the search stops at the first null.
    missingId: {
      id = R.id.item_switch_btn;
      SwitchButton itemSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemSwitchBtn == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new ItemSwitchLaboratoryBinding((RelativeLayout) rootView, itemSwitchBtn, itemTitle);
    }
    // The exception message carries the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

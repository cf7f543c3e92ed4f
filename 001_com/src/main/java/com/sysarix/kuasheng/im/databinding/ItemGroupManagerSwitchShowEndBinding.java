/*
 * Binds the item_group_manager_switch_show_end layout, whose root is a LinearLayout, to a
 * SwitchButton, a title text and a tip text, with the root also exposed as itemRoot. bind turns a
 * raw view into this binding through ID lookups in a set order. The inflate overloads only create
 * that view first and optionally attach it.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.widget.SwitchButton;
import com.sysarix.kuasheng.im.R;

public final class ItemGroupManagerSwitchShowEndBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Shares the root instance with rootView, so changes through either reference affect the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout itemRoot;

  @NonNull
  public final SwitchButton itemSwitchBtn;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView tvTip;

  private ItemGroupManagerSwitchShowEndBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemRoot, @NonNull SwitchButton itemSwitchBtn,
      @NonNull TextView itemTitle, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.itemRoot = itemRoot;
    this.itemSwitchBtn = itemSwitchBtn;
    this.itemTitle = itemTitle;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupManagerSwitchShowEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupManagerSwitchShowEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs layout params, but the inflater never attaches the root to it. The
    // explicit addView below does that, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_group_manager_switch_show_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupManagerSwitchShowEndBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Unlike the RelativeLayout item bindings, this root must be a LinearLayout; any other type
      // throws ClassCastException here before any child lookup.
      LinearLayout itemRoot = (LinearLayout) rootView;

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

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new ItemGroupManagerSwitchShowEndBinding((LinearLayout) rootView, itemRoot,
          itemSwitchBtn, itemTitle, tvTip);
    }
    // For example, if the root and item_switch_btn are present but tv_tip is missing, id is left
    // at R.id.tv_tip, so its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

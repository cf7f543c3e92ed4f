/*
 * Binds the item_switch_white_bg layout, a RelativeLayout root with a switch button and a title,
 * to two typed final fields. The inflate overloads inflate the layout and pass its root to bind,
 * which finds both children by id and throws, naming the first one missing.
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

public final class ItemSwitchWhiteBgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwitchButton itemSwitchBtn;

  @NonNull
  public final TextView itemTitle;

  /**
   * Private, so a holder exists only after bind has found both children.
   */
  private ItemSwitchWhiteBgBinding(@NonNull RelativeLayout rootView,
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
  public static ItemSwitchWhiteBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwitchWhiteBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without being changed here; attachToParent true adds the root
    // afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_switch_white_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwitchWhiteBgBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error below.
    int id;
    // The switch is searched first, then the title, and the first null decides the reported id.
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

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemSwitchWhiteBgBinding((RelativeLayout) rootView, itemSwitchBtn, itemTitle);
    }
    // getResourceName converts the missing id into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

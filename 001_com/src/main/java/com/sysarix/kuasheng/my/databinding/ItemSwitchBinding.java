/*
 * Binds the item_switch layout, whose LinearLayoutCompat root holds a switch button inside a
 * FrameLayout, a title and a tips text. The inflate overloads inflate the layout and pass its root
 * to bind. bind finds four children by id and throws on the first that is missing. It also exposes
 * the root itself as llItem, so callers can reach the root under either name.
 */
package com.sysarix.kuasheng.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.widget.SwitchButton;
import com.sysarix.kuasheng.my.R;

public final class ItemSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final SwitchButton itemSwitchBtn;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final LinearLayoutCompat llItem;

  @NonNull
  public final FrameLayout switchLayout;

  @NonNull
  public final TextView tvItemTips;

  /**
   * bind passes the same root object as both rootView and llItem.
   */
  private ItemSwitchBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SwitchButton itemSwitchBtn, @NonNull TextView itemTitle,
      @NonNull LinearLayoutCompat llItem, @NonNull FrameLayout switchLayout,
      @NonNull TextView tvItemTips) {
    this.rootView = rootView;
    this.itemSwitchBtn = itemSwitchBtn;
    this.itemTitle = itemTitle;
    this.llItem = llItem;
    this.switchLayout = switchLayout;
    this.tvItemTips = tvItemTips;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, supplies only layout params during inflation; attachToParent true adds the
    // view afterwards and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwitchBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error below.
    int id;
    // The lookups run as item_switch_btn, item_title, switchLayout, tv_item_tips, and a null at
    // any step breaks out with id on that child.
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

      // llItem is the root cast, not a searched child, so it cannot be missing. id still holds
      // R.id.item_title here, but it is reassigned before the next search, so a later failure
      // still reports the right child. The cast throws if the root is not a LinearLayoutCompat.
      LinearLayoutCompat llItem = (LinearLayoutCompat) rootView;

      // switchLayout is looked up as a FrameLayout, matching its field type.
      id = R.id.switchLayout;
      FrameLayout switchLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchLayout == null) {
        break missingId;
      }

      id = R.id.tv_item_tips;
      TextView tvItemTips = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTips == null) {
        break missingId;
      }

      // This second cast of the same root gives the same object as llItem.
      return new ItemSwitchBinding((LinearLayoutCompat) rootView, itemSwitchBtn, itemTitle, llItem,
          switchLayout, tvItemTips);
    }
    // getResourceName gives the full name of the missing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

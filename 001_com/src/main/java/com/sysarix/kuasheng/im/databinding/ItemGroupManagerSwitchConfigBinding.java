/*
 * Binds the item_group_manager_switch_config layout to a SwitchButton, a title, a tip text and its
 * RelativeLayout root, which is exposed twice as rootView and itemRoot. Callers either inflate or
 * bind a view. bind casts the root, then finds the three children in order and throws on the first
 * one absent, so every field of a returned binding is set.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.widget.SwitchButton;
import com.sysarix.kuasheng.im.R;

public final class ItemGroupManagerSwitchConfigBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same instance as rootView; bind takes it from the root rather than by child lookup.
   */
  @NonNull
  public final RelativeLayout itemRoot;

  @NonNull
  public final SwitchButton itemSwitchBtn;

  @NonNull
  public final AppCompatTextView itemTitle;

  @NonNull
  public final TextView tvTip;

  private ItemGroupManagerSwitchConfigBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemRoot, @NonNull SwitchButton itemSwitchBtn,
      @NonNull AppCompatTextView itemTitle, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.itemRoot = itemRoot;
    this.itemSwitchBtn = itemSwitchBtn;
    this.itemTitle = itemTitle;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupManagerSwitchConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupManagerSwitchConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params. Adding happens separately when
    // attachToParent is true, and a null parent with true fails at addView.
    View root = inflater.inflate(R.layout.item_group_manager_switch_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupManagerSwitchConfigBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type fails with ClassCastException
      // before any child is checked.
      RelativeLayout itemRoot = (RelativeLayout) rootView;

      id = R.id.item_switch_btn;
      SwitchButton itemSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemSwitchBtn == null) {
        break missingId;
      }

      id = R.id.item_title;
      AppCompatTextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new ItemGroupManagerSwitchConfigBinding((RelativeLayout) rootView, itemRoot,
          itemSwitchBtn, itemTitle, tvTip);
    }
    // If item_title is absent, id holds R.id.item_title and the message ends with that ID's full
    // resource name; tv_tip is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

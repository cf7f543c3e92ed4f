/*
 * Binds the item_group_manager_switch_show layout to a SwitchButton and a title text, with the
 * RelativeLayout root exposed both through getRoot and as itemRoot. Every path that builds an
 * instance runs through bind. bind fails fast with the resource name of the first absent child.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.widget.SwitchButton;
import com.sysarix.kuasheng.im.R;

public final class ItemGroupManagerSwitchShowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by ID; bind assigns the root itself, so itemRoot and getRoot() are the same
   * object.
   */
  @NonNull
  public final RelativeLayout itemRoot;

  @NonNull
  public final SwitchButton itemSwitchBtn;

  @NonNull
  public final AppCompatTextView itemTitle;

  private ItemGroupManagerSwitchShowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemRoot, @NonNull SwitchButton itemSwitchBtn,
      @NonNull AppCompatTextView itemTitle) {
    this.rootView = rootView;
    this.itemRoot = itemRoot;
    this.itemSwitchBtn = itemSwitchBtn;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupManagerSwitchShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupManagerSwitchShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_group_manager_switch_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupManagerSwitchShowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only two lookups guard this block, item_switch_btn and then item_title. Whichever fails
    // first leaves its ID in id for the message below.
    missingId: {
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

      // The root is cast again here, but it already passed the same cast when itemRoot was
      // assigned, so this cast cannot fail.
      return new ItemGroupManagerSwitchShowBinding((RelativeLayout) rootView, itemRoot,
          itemSwitchBtn, itemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_group_manager_right_left layout to a title text, a description text and a
 * right-hand image, with the RelativeLayout root also exposed as itemRoot. bind finds the three
 * children by ID and reuses the root for itemRoot. It throws naming the first absent ID.
 */
package com.sysarix.kuasheng.im.databinding;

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

import com.sysarix.kuasheng.im.R;

public final class ItemGroupManagerRightLeftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemDesc;

  /**
   * bind assigns this from rootView itself rather than searching children, so it and getRoot()
   * return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout itemRoot;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final ImageView ivRight;

  private ItemGroupManagerRightLeftBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemDesc, @NonNull RelativeLayout itemRoot, @NonNull TextView itemTitle,
      @NonNull ImageView ivRight) {
    this.rootView = rootView;
    this.itemDesc = itemDesc;
    this.itemRoot = itemRoot;
    this.itemTitle = itemTitle;
    this.ivRight = ivRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupManagerRightLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupManagerRightLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only controls the manual addView below; the inflater always gets false, so
    // the parent supplies layout params without the root being attached twice.
    View root = inflater.inflate(R.layout.item_group_manager_right_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupManagerRightLeftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.item_desc;
      TextView itemDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemDesc == null) {
        break missingId;
      }

      // This cast sits between lookups. After item_desc resolves, a root that is not a
      // RelativeLayout throws ClassCastException here, before item_title or iv_right is checked.
      RelativeLayout itemRoot = (RelativeLayout) rootView;

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      return new ItemGroupManagerRightLeftBinding((RelativeLayout) rootView, itemDesc, itemRoot,
          itemTitle, ivRight);
    }
    // Reached only through a break; id then names the first of item_desc, item_title or iv_right
    // that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

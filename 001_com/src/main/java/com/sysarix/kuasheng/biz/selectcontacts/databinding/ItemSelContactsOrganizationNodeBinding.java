/*
 * Binds the item_sel_contacts_organization_node layout: a RelativeLayout root with a check box, an
 * expand icon and a name text. The inflate overloads create the tree and defer to bind, which
 * checks all three children by id and throws on the first one missing, so a holder is returned
 * only if all three views were found.
 */
package com.sysarix.kuasheng.biz.selectcontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.selectcontacts.R;

public final class ItemSelContactsOrganizationNodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cb;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final TextView tvName;

  private ItemSelContactsOrganizationNodeBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cb, @NonNull ImageView ivExpand, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cb = cb;
    this.ivExpand = ivExpand;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelContactsOrganizationNodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelContactsOrganizationNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the new view joins it only through the explicit
    // addView below.
    View root = inflater.inflate(R.layout.item_sel_contacts_organization_node, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelContactsOrganizationNodeBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order cb, iv_expand, tv_name decides which id the error reports when more than
    // one is missing.
    missingId: {
      id = R.id.cb;
      CheckBox cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.iv_expand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; all three children have already been checked as
      // non-null.
      return new ItemSelContactsOrganizationNodeBinding((RelativeLayout) rootView, cb, ivExpand,
          tvName);
    }
    // Builds the error from the resource name of the id that failed, which makes a layout mismatch
    // easier to trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_login_phones_popup_list layout, whose root is a RelativeLayout, to its one title
 * TextView. Both inflate overloads inflate the layout detached and pass the root to bind, which
 * throws an exception naming the id if popup_menu_title is absent.
 */
package com.sysarix.kuasheng.biz.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.login.R;

public final class ItemLoginPhonesPopupListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView popupMenuTitle;

  private ItemLoginPhonesPopupListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView popupMenuTitle) {
    this.rootView = rootView;
    this.popupMenuTitle = popupMenuTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoginPhonesPopupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoginPhonesPopupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards lets bind work on the inflated root while the
    // parent still supplies layout params; attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.item_login_phones_popup_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoginPhonesPopupListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.popup_menu_title;
      TextView popupMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (popupMenuTitle == null) {
        break missingId;
      }

      return new ItemLoginPhonesPopupListBinding((RelativeLayout) rootView, popupMenuTitle);
    }
    // Only reached after the break above, when id is popup_menu_title; the id is resolved to its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

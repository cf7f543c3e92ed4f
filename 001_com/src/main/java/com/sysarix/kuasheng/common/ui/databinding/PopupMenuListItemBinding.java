/*
 * Gives typed access to the three children of the popup_menu_list_item layout under a
 * RelativeLayout root: an icon, a title text and a second image named selected. Both inflate
 * methods build the view tree and pass it to bind. bind finds every child once and keeps the
 * references in final fields for the binding's lifetime.
 */
package com.sysarix.kuasheng.common.ui.databinding;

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

import com.sysarix.kuasheng.common.ui.R;

public final class PopupMenuListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView popupMenuIcon;

  @NonNull
  public final TextView popupMenuTitle;

  @NonNull
  public final ImageView selected;

  private PopupMenuListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView popupMenuIcon, @NonNull TextView popupMenuTitle,
      @NonNull ImageView selected) {
    this.rootView = rootView;
    this.popupMenuIcon = popupMenuIcon;
    this.popupMenuTitle = popupMenuTitle;
    this.selected = selected;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMenuListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters for the root, so
    // whoever adds the view later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMenuListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout parameters here, and attaching is left to
    // the step below. With attachToParent true and a null parent, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.popup_menu_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMenuListItemBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress, so the code after the labelled block can report
    // which view was missing.
    int id;
    missingId: {
      id = R.id.popup_menu_icon;
      ImageView popupMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (popupMenuIcon == null) {
        break missingId;
      }

      id = R.id.popup_menu_title;
      TextView popupMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (popupMenuTitle == null) {
        break missingId;
      }

      id = R.id.selected;
      ImageView selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      // This is reached only after all three lookups succeed; a root that is not a RelativeLayout
      // fails here with ClassCastException.
      return new PopupMenuListItemBinding((RelativeLayout) rootView, popupMenuIcon, popupMenuTitle,
          selected);
    }
    // Every break lands here, and getResourceName turns the failed ID into its package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

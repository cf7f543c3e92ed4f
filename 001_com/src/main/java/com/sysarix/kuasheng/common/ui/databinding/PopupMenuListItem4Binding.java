/*
 * Holds the icon, title and selected image of a popup_menu_list_item4 row under a RelativeLayout
 * root. inflate produces the row, and bind looks up popup_menu_icon, popup_menu_title and selected
 * in that order, throwing a NullPointerException with the first missing id. The private
 * constructor runs only when all three exist, and every field is final.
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

public final class PopupMenuListItem4Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView popupMenuIcon;

  @NonNull
  public final TextView popupMenuTitle;

  /**
   * A required child: without this id in the layout, bind throws instead of returning a binding.
   */
  @NonNull
  public final ImageView selected;

  private PopupMenuListItem4Binding(@NonNull RelativeLayout rootView,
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
  public static PopupMenuListItem4Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row's root has no container LayoutParams until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMenuListItem4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; whether the row is attached depends on the flag.
    View root = inflater.inflate(R.layout.popup_menu_list_item4, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMenuListItem4Binding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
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

      // All three children are found before the root is cast, so a wrong root type shows as
      // ClassCastException only for an otherwise complete row.
      return new PopupMenuListItem4Binding((RelativeLayout) rootView, popupMenuIcon, popupMenuTitle,
          selected);
    }
    // For example, with the icon missing, the later lookups never run and popup_menu_icon is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

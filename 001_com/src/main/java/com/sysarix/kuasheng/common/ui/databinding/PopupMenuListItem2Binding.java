/*
 * Gives typed access to one popup_menu_list_item2 row under a RelativeLayout root: an icon, a
 * title, a popup_red_point view, a RelativeLayout with id rl_popup_menu_icon, and a selected
 * image. inflate builds the row, and bind resolves the five children in a fixed order, throwing a
 * NullPointerException that names the first missing id. Only a complete set reaches the private
 * constructor. Fields are final, so each binding stays tied to the row it was built from.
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

public final class PopupMenuListItem2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView popupMenuIcon;

  @NonNull
  public final TextView popupMenuTitle;

  /**
   * Typed as plain View, so any view class carrying this id in the layout is accepted.
   */
  @NonNull
  public final View popupRedPoint;

  @NonNull
  public final RelativeLayout rlPopupMenuIcon;

  @NonNull
  public final ImageView selected;

  private PopupMenuListItem2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView popupMenuIcon, @NonNull TextView popupMenuTitle,
      @NonNull View popupRedPoint, @NonNull RelativeLayout rlPopupMenuIcon,
      @NonNull ImageView selected) {
    this.rootView = rootView;
    this.popupMenuIcon = popupMenuIcon;
    this.popupMenuTitle = popupMenuTitle;
    this.popupRedPoint = popupRedPoint;
    this.rlPopupMenuIcon = rlPopupMenuIcon;
    this.selected = selected;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMenuListItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMenuListItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent lets the inflater build LayoutParams suited to it; attaching is left to the
    // flag below.
    View root = inflater.inflate(R.layout.popup_menu_list_item2, parent, false);
    // With attachToParent true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMenuListItem2Binding bind(@NonNull View rootView) {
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

      id = R.id.popup_red_point;
      View popupRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (popupRedPoint == null) {
        break missingId;
      }

      // Both this container and popup_menu_icon are required; finding one does not stand in for
      // the other.
      id = R.id.rl_popup_menu_icon;
      RelativeLayout rlPopupMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (rlPopupMenuIcon == null) {
        break missingId;
      }

      id = R.id.selected;
      ImageView selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a RelativeLayout throws ClassCastException
      // only after all five children were found.
      return new PopupMenuListItem2Binding((RelativeLayout) rootView, popupMenuIcon, popupMenuTitle,
          popupRedPoint, rlPopupMenuIcon, selected);
    }
    // If popup_red_point and selected are both missing, the message names popup_red_point, because
    // its lookup comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

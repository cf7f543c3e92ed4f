/*
 * Holds the views of an in-meeting member action row: a RelativeLayout root with an icon ImageView
 * and a name TextView. Callers either inflate a new row or bind an existing one, and both paths
 * end in bind. bind finds the two children by ID and returns an immutable binding that exposes
 * them as public fields.
 */
package com.tencent.wemeet.module.base.databinding;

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

import com.tencent.wemeet.module.base.R;

/** View binding wrapper for {@code R.layout.wm_item_inmeeting_member_action}. */
public final class WmItemInmeetingMemberActionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final TextView actionName;

  private WmItemInmeetingMemberActionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView actionIcon, @NonNull TextView actionName) {
    this.rootView = rootView;
    this.actionIcon = actionIcon;
    this.actionName = actionName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /** Inflate WmItemInmeetingMemberActionBinding from layout inflater. */
  @NonNull
  public static WmItemInmeetingMemberActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflate WmItemInmeetingMemberActionBinding from layout inflater. */
  @NonNull
  public static WmItemInmeetingMemberActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterward keeps the returned view equal to the
    // inflated row, which bind needs as its root.
    View view = inflater.inflate(R.layout.wm_item_inmeeting_member_action, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /** Bind WmItemInmeetingMemberActionBinding from view hierarchy. */
  @NonNull
  public static WmItemInmeetingMemberActionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run icon first, then name. The first one that returns null breaks out with id still
    // set to its ID, so the thrown message names exactly that view.
    missingId: {
      id = R.id.actionIcon;
      ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.actionName;
      TextView actionName = ViewBindings.findChildViewById(rootView, id);
      if (actionName == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; any other root class throws
      // ClassCastException here.
      return new WmItemInmeetingMemberActionBinding((RelativeLayout) rootView, actionIcon,
          actionName);
    }
    // Only reachable through a break; getResourceName turns the failing int ID into its resource
    // name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

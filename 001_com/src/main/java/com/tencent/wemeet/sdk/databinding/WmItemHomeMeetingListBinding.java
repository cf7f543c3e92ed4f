/*
 * Wraps one inflated meeting-list item layout and holds typed references to its three child views,
 * so callers reach them without repeated lookups. Either inflate overload loads the layout and
 * hands its root to bind. bind resolves every child and builds the holder through the private
 * constructor; it can also be called directly on a view inflated elsewhere. No state is shared
 * between instances, and each field is set once and never reassigned.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.uikit.card.WmCardView;

public final class WmItemHomeMeetingListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deletedView;

  @NonNull
  public final ImageView meetingArrow;

  @NonNull
  public final WmCardView wmCardView;

  private WmItemHomeMeetingListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deletedView, @NonNull ImageView meetingArrow,
      @NonNull WmCardView wmCardView) {
    this.rootView = rootView;
    this.deletedView = deletedView;
    this.meetingArrow = meetingArrow;
    this.wmCardView = wmCardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmItemHomeMeetingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmItemHomeMeetingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. attachToRoot is
    // false and the root is added by hand below, so with attachToParent true the parent must be
    // non-null or addView is called on null.
    View root = inflater.inflate(R.layout.wm_item_home_meeting_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmItemHomeMeetingListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.deletedView;
      TextView deletedView = ViewBindings.findChildViewById(rootView, id);
      if (deletedView == null) {
        break missingId;
      }

      id = R.id.meetingArrow;
      ImageView meetingArrow = ViewBindings.findChildViewById(rootView, id);
      if (meetingArrow == null) {
        break missingId;
      }

      id = R.id.wmCardView;
      WmCardView wmCardView = ViewBindings.findChildViewById(rootView, id);
      if (wmCardView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException rather than with the missing-view message.
      return new WmItemHomeMeetingListBinding((ConstraintLayout) rootView, deletedView,
          meetingArrow, wmCardView);
    }
    // Reached only through a break, so id holds the first view not found in lookup order. For
    // example, if deletedView is found but meetingArrow is not, the message names meetingArrow's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

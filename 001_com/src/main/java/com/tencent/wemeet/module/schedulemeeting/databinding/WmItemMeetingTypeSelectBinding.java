/*
 * Gives typed access to the wm_item_meeting_type_select layout: a ConstraintLayout root with
 * TextViews desc, limitFreeTv and title, and an AppCompatImageView triangleCircle. Both inflate
 * overloads build the layout, optionally add it to a parent, and pass the root to bind. bind
 * checks the four ids in the order desc, limitFreeTv, title, triangleCircle and throws a
 * NullPointerException naming the first one missing. It builds the binding only when all four are
 * found.
 */
package com.tencent.wemeet.module.schedulemeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.schedulemeeting.R;

public final class WmItemMeetingTypeSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView limitFreeTv;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatImageView triangleCircle;

  private WmItemMeetingTypeSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView desc, @NonNull TextView limitFreeTv, @NonNull TextView title,
      @NonNull AppCompatImageView triangleCircle) {
    this.rootView = rootView;
    this.desc = desc;
    this.limitFreeTv = limitFreeTv;
    this.title = title;
    this.triangleCircle = triangleCircle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmItemMeetingTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are dropped and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmItemMeetingTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root; the parent, if any, only supplies layout
    // params, and attaching happens below.
    View root = inflater.inflate(R.layout.wm_item_meeting_type_select, parent, false);
    // true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmItemMeetingTypeSelectBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first missing view.
    int id;
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.limitFreeTv;
      TextView limitFreeTv = ViewBindings.findChildViewById(rootView, id);
      if (limitFreeTv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.triangleCircle;
      AppCompatImageView triangleCircle = ViewBindings.findChildViewById(rootView, id);
      if (triangleCircle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new WmItemMeetingTypeSelectBinding((ConstraintLayout) rootView, desc, limitFreeTv,
          title, triangleCircle);
    }
    // For example, if only title is absent, id was last set to R.id.title, so the message names
    // title, not desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the icon, title and subtitle views of the wm_view_item_meeting_repeat_finish row, whose
 * root is a ConstraintLayout. Callers can inflate a new row, with or without a parent, or bind an
 * existing one. Both paths end in bind, which either returns a binding with all three views or
 * throws.
 */
package com.tencent.wemeet.module.periodmeeting.databinding;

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

import com.tencent.wemeet.module.periodmeeting.R;

public final class WmViewItemMeetingRepeatFinishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFinishRepeat;

  @NonNull
  public final TextView tvFinishRepeatSubtitle;

  @NonNull
  public final TextView tvFinishRepeatTitle;

  private WmViewItemMeetingRepeatFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFinishRepeat, @NonNull TextView tvFinishRepeatSubtitle,
      @NonNull TextView tvFinishRepeatTitle) {
    this.rootView = rootView;
    this.ivFinishRepeat = ivFinishRepeat;
    this.tvFinishRepeatSubtitle = tvFinishRepeatSubtitle;
    this.tvFinishRepeatTitle = tvFinishRepeatTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmViewItemMeetingRepeatFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmViewItemMeetingRepeatFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent give the root matching layout parameters
    // without adding it. The addView step below attaches only when attachToParent is true, and
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.wm_view_item_meeting_repeat_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmViewItemMeetingRepeatFinishBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run icon, then subtitle, then title, and id is updated before each one. If both text
    // views are missing, the error names tvFinishRepeatSubtitle because it is checked first.
    missingId: {
      id = R.id.ivFinishRepeat;
      ImageView ivFinishRepeat = ViewBindings.findChildViewById(rootView, id);
      if (ivFinishRepeat == null) {
        break missingId;
      }

      id = R.id.tvFinishRepeatSubtitle;
      TextView tvFinishRepeatSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishRepeatSubtitle == null) {
        break missingId;
      }

      id = R.id.tvFinishRepeatTitle;
      TextView tvFinishRepeatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishRepeatTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, because getRoot returns that type. Any other root
      // class makes this cast throw.
      return new WmViewItemMeetingRepeatFinishBinding((ConstraintLayout) rootView, ivFinishRepeat,
          tvFinishRepeatSubtitle, tvFinishRepeatTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

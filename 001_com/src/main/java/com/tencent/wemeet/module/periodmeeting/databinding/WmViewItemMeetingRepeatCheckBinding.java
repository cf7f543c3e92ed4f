/*
 * Binds the row layout wm_view_item_meeting_repeat_check, whose ConstraintLayout root contains an
 * icon plus a title and a subtitle text view. inflate builds the row as its own root: it inflates
 * detached, adds the root to a parent only when asked, then calls bind on that root. bind can also
 * be called on an existing row, and it either returns all three children or throws for the first
 * one it cannot find.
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

public final class WmViewItemMeetingRepeatCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRepeatFrequency;

  @NonNull
  public final TextView tvRepeatFrequencySubtitle;

  @NonNull
  public final TextView tvRepeatFrequencyTitle;

  private WmViewItemMeetingRepeatCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRepeatFrequency, @NonNull TextView tvRepeatFrequencySubtitle,
      @NonNull TextView tvRepeatFrequencyTitle) {
    this.rootView = rootView;
    this.ivRepeatFrequency = ivRepeatFrequency;
    this.tvRepeatFrequencySubtitle = tvRepeatFrequencySubtitle;
    this.tvRepeatFrequencyTitle = tvRepeatFrequencyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmViewItemMeetingRepeatCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot turn the root's layout_ attributes into layout
    // parameters. The caller must add the row to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmViewItemMeetingRepeatCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout parameters. Attaching
    // happens separately below, and attachToParent set to true with a null parent fails with a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.wm_view_item_meeting_repeat_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmViewItemMeetingRepeatCheckBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivRepeatFrequency;
      ImageView ivRepeatFrequency = ViewBindings.findChildViewById(rootView, id);
      if (ivRepeatFrequency == null) {
        break missingId;
      }

      id = R.id.tvRepeatFrequencySubtitle;
      TextView tvRepeatFrequencySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeatFrequencySubtitle == null) {
        break missingId;
      }

      id = R.id.tvRepeatFrequencyTitle;
      TextView tvRepeatFrequencyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeatFrequencyTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. Binding any other view type throws
      // ClassCastException, but only after all three child lookups succeed.
      return new WmViewItemMeetingRepeatCheckBinding((ConstraintLayout) rootView, ivRepeatFrequency,
          tvRepeatFrequencySubtitle, tvRepeatFrequencyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the custom-repeat week item layout: a ConstraintLayout root with a required ImageView
 * ivChecked and a TextView tvTitle. bind looks up ivChecked and then tvTitle, fails on the first
 * one missing with a NullPointerException that names its id, and builds the binding only when both
 * exist.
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

public final class WmItemViewCustomRepeatWeekBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final TextView tvTitle;

  private WmItemViewCustomRepeatWeekBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivChecked, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivChecked = ivChecked;
    this.tvTitle = tvTitle;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmItemViewCustomRepeatWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmItemViewCustomRepeatWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the item root because attach is false; if attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.wm_item_view_custom_repeat_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmItemViewCustomRepeatWeekBinding bind(@NonNull View rootView) {
    // The first missing required child jumps to the shared error below.
    int id;
    // If both views are missing, id still equals R.id.ivChecked at the break, because the first
    // failure stops the checks before tvTitle.
    missingId: {
      id = R.id.ivChecked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new WmItemViewCustomRepeatWeekBinding((ConstraintLayout) rootView, ivChecked, tvTitle);
    }
    // The failing id is turned into its resource name so the message shows a readable identifier
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

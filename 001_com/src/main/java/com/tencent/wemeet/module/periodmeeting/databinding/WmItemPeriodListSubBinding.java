/*
 * Binds one row of the period-meeting list: a RelativeLayout root with six required children, a
 * line view, an ImageView ivMore and four text views for date, state, time and week. bind looks
 * them up by id in a fixed order and stops at the first one missing, throwing a
 * NullPointerException that names it; only when all six are found does it cast the root and build
 * the binding.
 */
package com.tencent.wemeet.module.periodmeeting.databinding;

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

import com.tencent.wemeet.module.periodmeeting.R;

public final class WmItemPeriodListSubBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so the layout may use any view class for this line.
   */
  @NonNull
  public final View ivLine;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWeek;

  private WmItemPeriodListSubBinding(@NonNull RelativeLayout rootView, @NonNull View ivLine,
      @NonNull ImageView ivMore, @NonNull TextView tvDate, @NonNull TextView tvState,
      @NonNull TextView tvTime, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.ivLine = ivLine;
    this.ivMore = ivMore;
    this.tvDate = tvDate;
    this.tvState = tvState;
    this.tvTime = tvTime;
    this.tvWeek = tvWeek;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmItemPeriodListSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmItemPeriodListSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here so inflate returns the row root itself, which bind
    // casts to RelativeLayout.
    View root = inflater.inflate(R.layout.wm_item_period_list_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmItemPeriodListSubBinding bind(@NonNull View rootView) {
    // The first missing required child jumps to the shared error below.
    int id;
    // Example: if ivLine and ivMore are found but tvDate is not, id equals R.id.tvDate at the
    // break, so the error names tvDate even if tvState or later views are also missing.
    missingId: {
      id = R.id.ivLine;
      View ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvWeek;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // Reached only after all six lookups return non-null; the root cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      return new WmItemPeriodListSubBinding((RelativeLayout) rootView, ivLine, ivMore, tvDate,
          tvState, tvTime, tvWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

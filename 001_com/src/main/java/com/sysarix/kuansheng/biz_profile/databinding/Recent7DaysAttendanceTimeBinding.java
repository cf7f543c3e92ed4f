/*
 * Holds typed references to the views of the recent_7_days_attendance_time layout: a LinearLayout
 * root with one RecyclerView and four TextViews. Both inflate overloads build the view tree and
 * hand its root to bind. bind looks up each child by id and either builds the holder or throws,
 * naming the first id it could not find. Callers read the public fields after construction; all of
 * them are final and non-null.
 */
package com.sysarix.kuansheng.biz_profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuansheng.biz_profile.R;

public final class Recent7DaysAttendanceTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvTimeView;

  @NonNull
  public final TextView tvClock;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvSchedual;

  private Recent7DaysAttendanceTimeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvTimeView, @NonNull TextView tvClock, @NonNull TextView tvDate,
      @NonNull TextView tvNoData, @NonNull TextView tvSchedual) {
    this.rootView = rootView;
    this.rvTimeView = rvTimeView;
    this.tvClock = tvClock;
    this.tvDate = tvDate;
    this.tvNoData = tvNoData;
    this.tvSchedual = tvSchedual;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Recent7DaysAttendanceTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params and the root is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Recent7DaysAttendanceTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A given parent only supplies layout params, and
    // the add below attaches the root once. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.recent_7_days_attendance_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Recent7DaysAttendanceTimeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path while id still holds the id
    // just tried. Lookups run in field order and stop at the first miss.
    missingId: {
      id = R.id.rvTimeView;
      RecyclerView rvTimeView = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeView == null) {
        break missingId;
      }

      id = R.id.tv_clock;
      TextView tvClock = ViewBindings.findChildViewById(rootView, id);
      if (tvClock == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_schedual;
      TextView tvSchedual = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedual == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here.
      return new Recent7DaysAttendanceTimeBinding((LinearLayout) rootView, rvTimeView, tvClock,
          tvDate, tvNoData, tvSchedual);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

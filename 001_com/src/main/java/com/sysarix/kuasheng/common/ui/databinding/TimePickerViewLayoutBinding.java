/*
 * Binds the time_picker_view_layout tree under a LinearLayout root. It holds close and confirm
 * controls, start and end time rows with their texts, two TimePickerWheelView wheels named hour
 * and min, a ConstraintLayout named notDisturbs and a LinearLayout named timepicker. inflate
 * builds the tree and passes it to bind, which resolves all twelve children in one pass. A binding
 * exists only if every lookup succeeds, so holders of one can use each field without null checks.
 */
package com.sysarix.kuasheng.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.R;
import com.sysarix.kuasheng.common.ui.widget.timepicker.view.TimePickerWheelView;

public final class TimePickerViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeTv;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final LinearLayout endTimeLl;

  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final TextView endTvDes;

  /**
   * hour and min are typed as TimePickerWheelView, so the layout must use that class for both IDs
   * or bind fails with ClassCastException.
   */
  @NonNull
  public final TimePickerWheelView hour;

  @NonNull
  public final TimePickerWheelView min;

  @NonNull
  public final ConstraintLayout notDisturbs;

  @NonNull
  public final LinearLayout startTimeLL;

  @NonNull
  public final TextView startTimeTv;

  @NonNull
  public final TextView startTvDes;

  @NonNull
  public final LinearLayout timepicker;

  private TimePickerViewLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeTv,
      @NonNull TextView confirmTv, @NonNull LinearLayout endTimeLl, @NonNull TextView endTimeTv,
      @NonNull TextView endTvDes, @NonNull TimePickerWheelView hour,
      @NonNull TimePickerWheelView min, @NonNull ConstraintLayout notDisturbs,
      @NonNull LinearLayout startTimeLL, @NonNull TextView startTimeTv,
      @NonNull TextView startTvDes, @NonNull LinearLayout timepicker) {
    this.rootView = rootView;
    this.closeTv = closeTv;
    this.confirmTv = confirmTv;
    this.endTimeLl = endTimeLl;
    this.endTimeTv = endTimeTv;
    this.endTvDes = endTvDes;
    this.hour = hour;
    this.min = min;
    this.notDisturbs = notDisturbs;
    this.startTimeLL = startTimeLL;
    this.startTimeTv = startTimeTv;
    this.startTvDes = startTvDes;
    this.timepicker = timepicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimePickerViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimePickerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. A true attachToParent calls addView instead, and that
    // call needs a non-null parent.
    View root = inflater.inflate(R.layout.time_picker_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimePickerViewLayoutBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so the failure path can name it.
    int id;
    missingId: {
      // Twelve lookups follow in field order and stop at the first miss. For example, if both
      // confirmTv and timepicker are absent, the exception names confirmTv, the second ID checked,
      // and timepicker is never searched.
      id = R.id.closeTv;
      ImageView closeTv = ViewBindings.findChildViewById(rootView, id);
      if (closeTv == null) {
        break missingId;
      }

      id = R.id.confirmTv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.endTimeLl;
      LinearLayout endTimeLl = ViewBindings.findChildViewById(rootView, id);
      if (endTimeLl == null) {
        break missingId;
      }

      id = R.id.endTimeTv;
      TextView endTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.endTvDes;
      TextView endTvDes = ViewBindings.findChildViewById(rootView, id);
      if (endTvDes == null) {
        break missingId;
      }

      id = R.id.hour;
      TimePickerWheelView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.min;
      TimePickerWheelView min = ViewBindings.findChildViewById(rootView, id);
      if (min == null) {
        break missingId;
      }

      // notDisturbs is typed ConstraintLayout, a different container class from the LinearLayout
      // rows around it, so changing its tag in the layout requires changing the type here.
      id = R.id.notDisturbs;
      ConstraintLayout notDisturbs = ViewBindings.findChildViewById(rootView, id);
      if (notDisturbs == null) {
        break missingId;
      }

      id = R.id.startTimeLL;
      LinearLayout startTimeLL = ViewBindings.findChildViewById(rootView, id);
      if (startTimeLL == null) {
        break missingId;
      }

      id = R.id.startTimeTv;
      TextView startTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTv == null) {
        break missingId;
      }

      id = R.id.startTvDes;
      TextView startTvDes = ViewBindings.findChildViewById(rootView, id);
      if (startTvDes == null) {
        break missingId;
      }

      // This is the last lookup; reaching the constructor below means none of the twelve is
      // missing.
      id = R.id.timepicker;
      LinearLayout timepicker = ViewBindings.findChildViewById(rootView, id);
      if (timepicker == null) {
        break missingId;
      }

      // The root cast comes last, so a root of the wrong type is reported only when every child is
      // present.
      return new TimePickerViewLayoutBinding((LinearLayout) rootView, closeTv, confirmTv, endTimeLl,
          endTimeTv, endTvDes, hour, min, notDisturbs, startTimeLL, startTimeTv, startTvDes,
          timepicker);
    }
    // getResourceName turns the ID left in id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

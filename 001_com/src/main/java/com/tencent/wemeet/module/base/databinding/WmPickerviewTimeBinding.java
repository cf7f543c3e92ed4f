/*
 * Binds the wm_pickerview_time layout, a LinearLayout root with six WheelView columns, a
 * ConstraintLayout and a ViewStub. Both inflate methods inflate the root unattached, optionally
 * add it to parent and pass it to bind. bind looks up the eight children in alphabetical id order,
 * stops at the first that is missing and throws with its resource name. Only a complete set yields
 * a binding.
 */
package com.tencent.wemeet.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.base.R;
import com.tencent.wemeet.sdk.base.widget.wheel.view.WheelView;

public final class WmPickerviewTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView date;

  @NonNull
  public final WheelView day;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final WheelView min;

  @NonNull
  public final WheelView month;

  @NonNull
  public final ConstraintLayout timepicker;

  /**
   * Holds the ViewStub as found at bind time; inflating a ViewStub removes it from the hierarchy,
   * and this final field keeps pointing at the removed stub.
   */
  @NonNull
  public final ViewStub topBarStub;

  @NonNull
  public final WheelView year;

  private WmPickerviewTimeBinding(@NonNull LinearLayout rootView, @NonNull WheelView date,
      @NonNull WheelView day, @NonNull WheelView hour, @NonNull WheelView min,
      @NonNull WheelView month, @NonNull ConstraintLayout timepicker,
      @NonNull ViewStub topBarStub, @NonNull WheelView year) {
    this.rootView = rootView;
    this.date = date;
    this.day = day;
    this.hour = hour;
    this.min = min;
    this.month = month;
    this.timepicker = timepicker;
    this.topBarStub = topBarStub;
    this.year = year;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmPickerviewTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmPickerviewTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the LinearLayout root itself; parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.wm_pickerview_time, parent, false);
    // A true flag requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmPickerviewTimeBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block with its id for the error message.
    int id;
    // For example, with every view present except hour, date and day are found first. id is left
    // at R.id.hour, and the message ends with hour's full resource name; min and the ids after it
    // are never searched.
    missingId: {
      id = R.id.date;
      WheelView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.day;
      WheelView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.min;
      WheelView min = ViewBindings.findChildViewById(rootView, id);
      if (min == null) {
        break missingId;
      }

      id = R.id.month;
      WheelView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.timepicker;
      ConstraintLayout timepicker = ViewBindings.findChildViewById(rootView, id);
      if (timepicker == null) {
        break missingId;
      }

      id = R.id.topBarStub;
      ViewStub topBarStub = ViewBindings.findChildViewById(rootView, id);
      if (topBarStub == null) {
        break missingId;
      }

      id = R.id.year;
      WheelView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a LinearLayout fails only after all
      // children are found.
      return new WmPickerviewTimeBinding((LinearLayout) rootView, date, day, hour, min, month,
          timepicker, topBarStub, year);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

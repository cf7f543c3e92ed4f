/*
 * Binds the hour-and-minute picker dialog layout. inflate builds the view tree from the layout
 * resource, then bind looks up the two picker views under the root and keeps them in final fields
 * next to the root. Callers either inflate fresh or call bind on a view already inflated from the
 * same layout. The binding only holds references and adds no behaviour of its own.
 */
package com.sysarix.kuasheng.biz.todo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.todo.R;
import com.sysarix.kuasheng.biz.todo.widget.datepicker.HourMinutePickerView;

public final class DialogDatePickerHourMinuteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HourMinutePickerView dpvHour;

  @NonNull
  public final HourMinutePickerView dpvMinute;

  private DialogDatePickerHourMinuteBinding(@NonNull LinearLayout rootView,
      @NonNull HourMinutePickerView dpvHour, @NonNull HourMinutePickerView dpvMinute) {
    this.rootView = rootView;
    this.dpvHour = dpvHour;
    this.dpvMinute = dpvMinute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDatePickerHourMinuteBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means nothing is attached, and the inflater ignores the layout_ attributes on
    // the layout's root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDatePickerHourMinuteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here because the root is added by hand below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_date_picker_hour_minute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDatePickerHourMinuteBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    missingId: {
      HourMinutePickerView dpvHour = ViewBindings.findChildViewById(rootView, R.id.dpv_hour);
      if (dpvHour == null) {
        id = R.id.dpv_hour;
        break missingId;
      }

      HourMinutePickerView dpvMinute = ViewBindings.findChildViewById(rootView, R.id.dpv_minute);
      if (dpvMinute == null) {
        id = R.id.dpv_minute;
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a root that is not a LinearLayout fails
      // with ClassCastException rather than the missing-view error.
      return new DialogDatePickerHourMinuteBinding((LinearLayout) rootView, dpvHour, dpvMinute);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

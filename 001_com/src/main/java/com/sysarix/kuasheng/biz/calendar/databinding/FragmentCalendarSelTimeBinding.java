/*
 * Exposes the views of the fragment_calendar_sel_time layout as typed final fields under a
 * RelativeLayout root: six WheelView instances, one AppCompatCheckBox, five TextViews and five
 * LinearLayouts. Control runs from either inflate overload into bind. bind resolves seventeen ids
 * in the order the fields are declared and throws as soon as one is not found, so a returned
 * binding never holds a null field. The fields are set once in the private constructor; the class
 * keeps no other state and does not change the views.
 */
package com.sysarix.kuasheng.biz.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.calendar.R;
import com.sysarix.kuasheng.biz.calendar.ui.widget.wheelview.WheelView;

@SuppressWarnings("unused") public final class FragmentCalendarSelTimeBinding implements ViewBinding {
  /**
   * Held privately and returned through getRoot; typed as RelativeLayout to match the cast in
   * bind.
   */
  @NonNull private final RelativeLayout rootView;

  /**
   * The WheelView fields use the calendar module's own wheelview widget, so the layout must
   * declare that class for each of these ids or bind fails.
   */
  @NonNull public final WheelView calendarSelDayOfYear;

  @NonNull public final WheelView calendarSelMonth;

  @NonNull public final WheelView calendarSelYear;

  /**
   * Typed as AppCompatCheckBox; a layout view with this id that is not an AppCompatCheckBox fails
   * the cast during bind.
   */
  @NonNull public final AppCompatCheckBox checkAll;

  @NonNull public final WheelView day;

  @NonNull public final WheelView hour;

  @NonNull public final WheelView min;

  @NonNull public final LinearLayout timepicker;

  @NonNull public final LinearLayout timepicker1;

  @NonNull public final TextView tvAllTxt;

  @NonNull public final TextView tvEndDate;

  @NonNull public final TextView tvEndTime;

  @NonNull public final TextView tvStartDate;

  @NonNull public final TextView tvStartTime;

  @NonNull public final LinearLayout vgEndTime;

  @NonNull public final LinearLayout vgStartTime;

  @NonNull public final LinearLayout viewAll;

  /**
   * Parameter order must match the single call in bind; swapping two views of the same type, such
   * as hour and min, would still compile but would bind the wrong widgets.
   */
  private FragmentCalendarSelTimeBinding(@NonNull RelativeLayout rootView,
      @NonNull WheelView calendarSelDayOfYear, @NonNull WheelView calendarSelMonth,
      @NonNull WheelView calendarSelYear, @NonNull AppCompatCheckBox checkAll,
      @NonNull WheelView day, @NonNull WheelView hour, @NonNull WheelView min,
      @NonNull LinearLayout timepicker, @NonNull LinearLayout timepicker1,
      @NonNull TextView tvAllTxt, @NonNull TextView tvEndDate, @NonNull TextView tvEndTime,
      @NonNull TextView tvStartDate, @NonNull TextView tvStartTime,
      @NonNull LinearLayout vgEndTime, @NonNull LinearLayout vgStartTime,
      @NonNull LinearLayout viewAll) {
    this.rootView = rootView;
    this.calendarSelDayOfYear = calendarSelDayOfYear;
    this.calendarSelMonth = calendarSelMonth;
    this.calendarSelYear = calendarSelYear;
    this.checkAll = checkAll;
    this.day = day;
    this.hour = hour;
    this.min = min;
    this.timepicker = timepicker;
    this.timepicker1 = timepicker1;
    this.tvAllTxt = tvAllTxt;
    this.tvEndDate = tvEndDate;
    this.tvEndTime = tvEndTime;
    this.tvStartDate = tvStartDate;
    this.tvStartTime = tvStartTime;
    this.vgEndTime = vgEndTime;
    this.vgStartTime = vgStartTime;
    this.viewAll = viewAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarSelTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached tree: a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarSelTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; attaching is a separate
    // step below.
    View root = inflater.inflate(R.layout.fragment_calendar_sel_time, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarSelTimeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Seventeen lookups run one after another. For example, a layout missing only tv_start_time
    // passes thirteen checks and breaks out on the fourteenth, leaving id set to tv_start_time.
    missingId: {
      id = R.id.calendar_sel_day_of_year;
      // findChildViewById returns its generic type, so a view with this id but of another class
      // throws ClassCastException on this assignment rather than giving null.
      WheelView calendarSelDayOfYear = ViewBindings.findChildViewById(rootView, id);
      if (calendarSelDayOfYear == null) {
        break missingId;
      }

      id = R.id.calendar_sel_month;
      WheelView calendarSelMonth = ViewBindings.findChildViewById(rootView, id);
      if (calendarSelMonth == null) {
        break missingId;
      }

      id = R.id.calendar_sel_year;
      WheelView calendarSelYear = ViewBindings.findChildViewById(rootView, id);
      if (calendarSelYear == null) {
        break missingId;
      }

      id = R.id.check_all;
      AppCompatCheckBox checkAll = ViewBindings.findChildViewById(rootView, id);
      if (checkAll == null) {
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

      id = R.id.timepicker;
      LinearLayout timepicker = ViewBindings.findChildViewById(rootView, id);
      if (timepicker == null) {
        break missingId;
      }

      id = R.id.timepicker1;
      LinearLayout timepicker1 = ViewBindings.findChildViewById(rootView, id);
      if (timepicker1 == null) {
        break missingId;
      }

      id = R.id.tv_all_txt;
      TextView tvAllTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvAllTxt == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.vg_end_time;
      LinearLayout vgEndTime = ViewBindings.findChildViewById(rootView, id);
      if (vgEndTime == null) {
        break missingId;
      }

      id = R.id.vg_start_time;
      LinearLayout vgStartTime = ViewBindings.findChildViewById(rootView, id);
      if (vgStartTime == null) {
        break missingId;
      }

      id = R.id.view_all;
      LinearLayout viewAll = ViewBindings.findChildViewById(rootView, id);
      if (viewAll == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the root cast throws if the layout's top
      // element is not a RelativeLayout.
      return new FragmentCalendarSelTimeBinding((RelativeLayout) rootView, calendarSelDayOfYear,
          calendarSelMonth, calendarSelYear, checkAll, day, hour, min, timepicker, timepicker1,
          tvAllTxt, tvEndDate, tvEndTime, tvStartDate, tvStartTime, vgEndTime, vgStartTime,
          viewAll);
    }
    // id still holds the lookup that broke out, so the message names exactly one missing view even
    // when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

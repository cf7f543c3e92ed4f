/*
 * Wraps the main calendar fragment layout, whose root is a CalendarLayout holding a CalendarView,
 * a ScheduleView, all-day and today bars, a RecyclerView and scroll containers. inflate creates
 * the layout and passes its root to bind, and bind can also wrap a root inflated elsewhere. bind
 * casts the root once, then resolves twelve children by id in a fixed order. It either returns a
 * binding with every field non-null or throws, naming the first id that was not found.
 */
package com.sysarix.kuasheng.biz.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.calendar.R;
import com.sysarix.kuasheng.biz.calendar.ui.widget.scheduleview.ScheduleView;
import com.sysarix.kuasheng.common.ui.calendarview.CalendarLayout;
import com.sysarix.kuasheng.common.ui.calendarview.CalendarView;

public final class FragmentCalendarBinding implements ViewBinding {
  @NonNull
  private final CalendarLayout rootView;

  /**
   * Refers to the same object as rootView; bind takes it from the root cast rather than from an id
   * lookup.
   */
  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView ivCalendarRaw;

  @NonNull
  public final LinearLayout llCalendarAllDay;

  @NonNull
  public final LinearLayout llCalendarAllDayContainer;

  @NonNull
  public final RelativeLayout llTodayBar;

  /**
   * Despite its name, this field holds a CoordinatorLayout; the NestedScrollView is
   * scheduleScrollView.
   */
  @NonNull
  public final CoordinatorLayout nestedScrollView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final NestedScrollView scheduleScrollView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final View vCalendarBottomLine;

  @NonNull
  public final ScheduleView weekView;

  private FragmentCalendarBinding(@NonNull CalendarLayout rootView,
      @NonNull CalendarLayout calendarLayout, @NonNull CalendarView calendarView,
      @NonNull ImageView ivCalendarRaw, @NonNull LinearLayout llCalendarAllDay,
      @NonNull LinearLayout llCalendarAllDayContainer, @NonNull RelativeLayout llTodayBar,
      @NonNull CoordinatorLayout nestedScrollView, @NonNull RecyclerView recycler,
      @NonNull NestedScrollView scheduleScrollView, @NonNull TextView tvDate,
      @NonNull TextView tvToday, @NonNull View vCalendarBottomLine, @NonNull ScheduleView weekView) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.ivCalendarRaw = ivCalendarRaw;
    this.llCalendarAllDay = llCalendarAllDay;
    this.llCalendarAllDayContainer = llCalendarAllDayContainer;
    this.llTodayBar = llTodayBar;
    this.nestedScrollView = nestedScrollView;
    this.recycler = recycler;
    this.scheduleScrollView = scheduleScrollView;
    this.tvDate = tvDate;
    this.tvToday = tvToday;
    this.vCalendarBottomLine = vCalendarBottomLine;
    this.weekView = weekView;
  }

  @Override
  @NonNull
  public CalendarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. A true attachToParent with a null parent makes
    // the addView call below throw.
    View root = inflater.inflate(R.layout.fragment_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // The lookups run in the order the fields are declared. A break at any step leaves id on that
    // step, so a layout lacking both tv_date and weekView reports only tv_date.
    missingId: {
      // The root is cast before any lookup, so a root that is not a CalendarLayout fails with a
      // ClassCastException rather than the missing-view message, and calendarLayout itself can
      // never be reported missing.
      CalendarLayout calendarLayout = (CalendarLayout) rootView;

      id = R.id.calendarView;
      // findChildViewById is generic, so a view that exists under this id but has another class
      // fails at this assignment with a ClassCastException, not with the null check.
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.iv_calendar_raw;
      ImageView ivCalendarRaw = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendarRaw == null) {
        break missingId;
      }

      id = R.id.ll_calendar_all_day;
      LinearLayout llCalendarAllDay = ViewBindings.findChildViewById(rootView, id);
      if (llCalendarAllDay == null) {
        break missingId;
      }

      id = R.id.ll_calendar_all_day_container;
      LinearLayout llCalendarAllDayContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCalendarAllDayContainer == null) {
        break missingId;
      }

      id = R.id.ll_today_bar;
      RelativeLayout llTodayBar = ViewBindings.findChildViewById(rootView, id);
      if (llTodayBar == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      CoordinatorLayout nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.scheduleScrollView;
      NestedScrollView scheduleScrollView = ViewBindings.findChildViewById(rootView, id);
      if (scheduleScrollView == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.v_calendar_bottom_line;
      View vCalendarBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vCalendarBottomLine == null) {
        break missingId;
      }

      id = R.id.weekView;
      ScheduleView weekView = ViewBindings.findChildViewById(rootView, id);
      if (weekView == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView for getRoot and once as calendarLayout. Both
      // fields therefore share one instance.
      return new FragmentCalendarBinding((CalendarLayout) rootView, calendarLayout, calendarView,
          ivCalendarRaw, llCalendarAllDay, llCalendarAllDayContainer, llTodayBar, nestedScrollView,
          recycler, scheduleScrollView, tvDate, tvToday, vCalendarBottomLine, weekView);
    }
    // Reached only through a break, so id is always the first unresolved lookup; the name comes
    // back in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

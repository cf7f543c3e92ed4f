/*
 * Binds the activity_todo_select_time layout: a LinearLayout root with 17 required descendants.
 * These include a CalendarLayout, a CalendarView and an HourMinuteDatePicker held as hmdp, along
 * with the image, text and container views around them. The static inflate methods build the tree
 * and pass its root to bind. bind looks up each id in a fixed order and either passes all the
 * views to the private constructor or throws a NullPointerException naming the first one it cannot
 * find. Fields are final and set once, so an instance always refers to the views of the tree it
 * was bound to.
 */
package com.sysarix.kuasheng.biz.todo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.todo.R;
import com.sysarix.kuasheng.biz.todo.widget.datepicker.HourMinuteDatePicker;
import com.sysarix.kuasheng.common.ui.calendarview.CalendarLayout;
import com.sysarix.kuasheng.common.ui.calendarview.CalendarView;

public final class ActivityTodoSelectTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * calendarLayout, calendarView and hmdp are declared as custom view classes. bind accepts them
   * only when the layout declares those classes or subclasses; otherwise the lookup throws a
   * ClassCastException.
   */
  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final HourMinuteDatePicker hmdp;

  @NonNull
  public final ImageView ivRemindMore;

  @NonNull
  public final ImageView ivRemindTime;

  @NonNull
  public final ImageView ivStopTime;

  @NonNull
  public final ImageView ivStopTimeMore;

  @NonNull
  public final FrameLayout layoutClose;

  @NonNull
  public final RelativeLayout layoutTodoRemind;

  @NonNull
  public final RelativeLayout layoutTodoStopTime;

  @NonNull
  public final LinearLayout scrollViewContainer;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final TextView tvStopTime;

  @NonNull
  public final TextView tvYearMonth;

  /**
   * tvYearMonthNext and tvYearMonthPre are ImageView fields despite their tv prefix, so text view
   * methods cannot be called on them through this binding.
   */
  @NonNull
  public final ImageView tvYearMonthNext;

  @NonNull
  public final ImageView tvYearMonthPre;

  /**
   * Private; only bind calls it, after every argument has passed its null check.
   */
  private ActivityTodoSelectTimeBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarLayout calendarLayout, @NonNull CalendarView calendarView,
      @NonNull HourMinuteDatePicker hmdp, @NonNull ImageView ivRemindMore,
      @NonNull ImageView ivRemindTime, @NonNull ImageView ivStopTime,
      @NonNull ImageView ivStopTimeMore, @NonNull FrameLayout layoutClose,
      @NonNull RelativeLayout layoutTodoRemind, @NonNull RelativeLayout layoutTodoStopTime,
      @NonNull LinearLayout scrollViewContainer, @NonNull TextView tvConfirm,
      @NonNull TextView tvRemind, @NonNull TextView tvStopTime, @NonNull TextView tvYearMonth,
      @NonNull ImageView tvYearMonthNext, @NonNull ImageView tvYearMonthPre) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.hmdp = hmdp;
    this.ivRemindMore = ivRemindMore;
    this.ivRemindTime = ivRemindTime;
    this.ivStopTime = ivStopTime;
    this.ivStopTimeMore = ivStopTimeMore;
    this.layoutClose = layoutClose;
    this.layoutTodoRemind = layoutTodoRemind;
    this.layoutTodoStopTime = layoutTodoStopTime;
    this.scrollViewContainer = scrollViewContainer;
    this.tvConfirm = tvConfirm;
    this.tvRemind = tvRemind;
    this.tvStopTime = tvStopTime;
    this.tvYearMonth = tvYearMonth;
    this.tvYearMonthNext = tvYearMonthNext;
    this.tvYearMonthPre = tvYearMonthPre;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    // Returns the same object bind received, narrowed to LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityTodoSelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from its XML attributes and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTodoSelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only shapes the root's layout parameters; attaching is done by hand below. If
    // attachToParent is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_todo_select_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTodoSelectTimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in this fixed order, so when several views are absent only the first is
    // reported. For example, a layout missing both hmdp and tv_confirm reports hmdp, because id
    // moves on only after the previous check passes.
    missingId: {
      id = R.id.calendarLayout;
      CalendarLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.hmdp;
      // findChildViewById searches below rootView, not rootView itself. The result is cast to the
      // variable's type, so an element of another class throws a ClassCastException here.
      HourMinuteDatePicker hmdp = ViewBindings.findChildViewById(rootView, id);
      if (hmdp == null) {
        break missingId;
      }

      id = R.id.iv_remind_more;
      ImageView ivRemindMore = ViewBindings.findChildViewById(rootView, id);
      if (ivRemindMore == null) {
        break missingId;
      }

      id = R.id.iv_remind_time;
      ImageView ivRemindTime = ViewBindings.findChildViewById(rootView, id);
      if (ivRemindTime == null) {
        break missingId;
      }

      id = R.id.iv_stop_time;
      ImageView ivStopTime = ViewBindings.findChildViewById(rootView, id);
      if (ivStopTime == null) {
        break missingId;
      }

      id = R.id.iv_stop_time_more;
      ImageView ivStopTimeMore = ViewBindings.findChildViewById(rootView, id);
      if (ivStopTimeMore == null) {
        break missingId;
      }

      id = R.id.layout_close;
      FrameLayout layoutClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutClose == null) {
        break missingId;
      }

      id = R.id.layout_todo_remind;
      RelativeLayout layoutTodoRemind = ViewBindings.findChildViewById(rootView, id);
      if (layoutTodoRemind == null) {
        break missingId;
      }

      id = R.id.layout_todo_stop_time;
      RelativeLayout layoutTodoStopTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTodoStopTime == null) {
        break missingId;
      }

      // The resource id scrollView_container differs in spelling from the field
      // scrollViewContainer; the layout file uses the resource spelling.
      id = R.id.scrollView_container;
      LinearLayout scrollViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewContainer == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      TextView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      id = R.id.tv_stop_time;
      TextView tvStopTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStopTime == null) {
        break missingId;
      }

      id = R.id.tv_year_month;
      TextView tvYearMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvYearMonth == null) {
        break missingId;
      }

      id = R.id.tv_year_month_next;
      ImageView tvYearMonthNext = ViewBindings.findChildViewById(rootView, id);
      if (tvYearMonthNext == null) {
        break missingId;
      }

      id = R.id.tv_year_month_pre;
      ImageView tvYearMonthPre = ViewBindings.findChildViewById(rootView, id);
      if (tvYearMonthPre == null) {
        break missingId;
      }

      // Reached only when all 17 lookups found a view; the root must still be a LinearLayout, or
      // this cast throws.
      return new ActivityTodoSelectTimeBinding((LinearLayout) rootView, calendarLayout, calendarView,
          hmdp, ivRemindMore, ivRemindTime, ivStopTime, ivStopTimeMore, layoutClose,
          layoutTodoRemind, layoutTodoStopTime, scrollViewContainer, tvConfirm, tvRemind, tvStopTime,
          tvYearMonth, tvYearMonthNext, tvYearMonthPre);
    }
    // getResourceName turns the id left by the failed check into its full resource name for the
    // message. The local may share the label's name because Java keeps labels and variables apart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

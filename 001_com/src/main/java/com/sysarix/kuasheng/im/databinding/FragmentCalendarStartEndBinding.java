/*
 * Gives typed access to the eighteen required child views of R.layout.fragment_calendar_start_end,
 * plus its LinearLayout root. The children include a CalendarLayout, a CalendarView, date and time
 * TextViews, two ImageViews, a CheckBox and several container layouts. Either inflate overload
 * builds the layout and passes the root to bind. bind looks up each child by id in a fixed order
 * and hands them to the private constructor, or throws a NullPointerException naming the first id
 * it could not find. The class keeps no state besides these final references.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.calendarview.CalendarLayout;
import com.sysarix.kuasheng.common.ui.calendarview.CalendarView;
import com.sysarix.kuasheng.im.R;

public final class FragmentCalendarStartEndBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final LinearLayout endDateLL;

  @NonNull
  public final LinearLayout scrollViewContainer;

  @NonNull
  public final LinearLayout startDateLL;

  @NonNull
  public final RelativeLayout startDateRl;

  @NonNull
  public final TextView tvAllTxt;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvYearMonth;

  @NonNull
  public final ImageView tvYearMonthNext;

  @NonNull
  public final ImageView tvYearMonthPre;

  @NonNull
  public final CheckBox unlimitedStartRange;

  @NonNull
  public final RelativeLayout viewAll;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has returned
   * non-null.
   */
  private FragmentCalendarStartEndBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarLayout calendarLayout, @NonNull CalendarView calendarView,
      @NonNull ImageView closeIv, @NonNull TextView confirmTv, @NonNull LinearLayout endDateLL,
      @NonNull LinearLayout scrollViewContainer, @NonNull LinearLayout startDateLL,
      @NonNull RelativeLayout startDateRl, @NonNull TextView tvAllTxt, @NonNull TextView tvEndDate,
      @NonNull TextView tvEndTime, @NonNull TextView tvStartDate, @NonNull TextView tvStartTime,
      @NonNull TextView tvYearMonth, @NonNull ImageView tvYearMonthNext,
      @NonNull ImageView tvYearMonthPre, @NonNull CheckBox unlimitedStartRange,
      @NonNull RelativeLayout viewAll) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.closeIv = closeIv;
    this.confirmTv = confirmTv;
    this.endDateLL = endDateLL;
    this.scrollViewContainer = scrollViewContainer;
    this.startDateLL = startDateLL;
    this.startDateRl = startDateRl;
    this.tvAllTxt = tvAllTxt;
    this.tvEndDate = tvEndDate;
    this.tvEndTime = tvEndTime;
    this.tvStartDate = tvStartDate;
    this.tvStartTime = tvStartTime;
    this.tvYearMonth = tvYearMonth;
    this.tvYearMonthNext = tvYearMonthNext;
    this.tvYearMonthPre = tvYearMonthPre;
    this.unlimitedStartRange = unlimitedStartRange;
    this.viewAll = viewAll;
  }

  /**
   * Narrows the return type to LinearLayout. The root is never null once an instance exists.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarStartEndBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarStartEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so LayoutInflater returns the layout root instead of parent, while
    // parent can still shape the layout params. Attaching happens by hand, so a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_calendar_start_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarStartEndBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is assigned before each lookup so that, after a break, it still holds the id that failed.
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

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.confirmTv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.endDateLL;
      LinearLayout endDateLL = ViewBindings.findChildViewById(rootView, id);
      if (endDateLL == null) {
        break missingId;
      }

      // Resource ids written in snake_case, such as scrollView_container or tv_all_txt, are bound
      // to camelCase fields. Renaming an id in the layout means renaming the R.id reference here.
      id = R.id.scrollView_container;
      LinearLayout scrollViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewContainer == null) {
        break missingId;
      }

      id = R.id.startDateLL;
      LinearLayout startDateLL = ViewBindings.findChildViewById(rootView, id);
      if (startDateLL == null) {
        break missingId;
      }

      id = R.id.startDateRl;
      RelativeLayout startDateRl = ViewBindings.findChildViewById(rootView, id);
      if (startDateRl == null) {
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

      id = R.id.unlimitedStartRange;
      // CheckBox and ImageView lookups use the same generic findChildViewById. A view of a
      // different class under the same id would fail with ClassCastException at this assignment,
      // not with the missing-view exception.
      CheckBox unlimitedStartRange = ViewBindings.findChildViewById(rootView, id);
      if (unlimitedStartRange == null) {
        break missingId;
      }

      id = R.id.view_all;
      RelativeLayout viewAll = ViewBindings.findChildViewById(rootView, id);
      if (viewAll == null) {
        break missingId;
      }

      // The single successful exit. The root is cast to LinearLayout here, after all children are
      // confirmed.
      return new FragmentCalendarStartEndBinding((LinearLayout) rootView, calendarLayout,
          calendarView, closeIv, confirmTv, endDateLL, scrollViewContainer, startDateLL,
          startDateRl, tvAllTxt, tvEndDate, tvEndTime, tvStartDate, tvStartTime, tvYearMonth,
          tvYearMonthNext, tvYearMonthPre, unlimitedStartRange, viewAll);
    }
    // getResourceName gives the package:type/entry form of the failing id. The message therefore
    // names the id as written in the layout, such as one ending in id/view_all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

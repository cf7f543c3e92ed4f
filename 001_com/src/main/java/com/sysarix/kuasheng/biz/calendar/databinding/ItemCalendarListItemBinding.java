/*
 * Binds the item_calendar_list_item layout to typed references for its card, date column, schedule
 * line pieces and text views. Either inflate overload inflates the layout and passes the root to
 * bind. bind looks up fourteen children by id and builds the binding only if every one is found;
 * otherwise it throws, naming the first missing id. Fields are set once through the private
 * constructor, so a returned binding never holds a null view.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.calendar.R;

public final class ItemCalendarListItemBinding implements ViewBinding {
  /**
   * Private and returned by getRoot typed as a LinearLayout. Unlike the other fields, it is not
   * found by id but cast from the inflated view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout llCalendarDate;

  /**
   * Unlike ItemCalendarLabelBinding, llItem here is a child found by its id, not the root itself.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final View scheduleBottom;

  @NonNull
  public final ConstraintLayout scheduleLine;

  @NonNull
  public final View schedulePoint;

  @NonNull
  public final View scheduleTop;

  @NonNull
  public final TextView tvCalendarClash;

  @NonNull
  public final TextView tvCalendarDayOfMonth;

  @NonNull
  public final TextView tvCalendarType;

  @NonNull
  public final TextView tvCalendarWeek;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout viewIsToday;

  /**
   * Reached only from bind, once all fourteen lookups have returned non-null views.
   */
  private ItemCalendarListItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull LinearLayout llCalendarDate, @NonNull LinearLayout llItem,
      @NonNull View scheduleBottom, @NonNull ConstraintLayout scheduleLine,
      @NonNull View schedulePoint, @NonNull View scheduleTop, @NonNull TextView tvCalendarClash,
      @NonNull TextView tvCalendarDayOfMonth, @NonNull TextView tvCalendarType,
      @NonNull TextView tvCalendarWeek, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull RelativeLayout viewIsToday) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.llCalendarDate = llCalendarDate;
    this.llItem = llItem;
    this.scheduleBottom = scheduleBottom;
    this.scheduleLine = scheduleLine;
    this.schedulePoint = schedulePoint;
    this.scheduleTop = scheduleTop;
    this.tvCalendarClash = tvCalendarClash;
    this.tvCalendarDayOfMonth = tvCalendarDayOfMonth;
    this.tvCalendarType = tvCalendarType;
    this.tvCalendarWeek = tvCalendarWeek;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewIsToday = viewIsToday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToParent false, so layout params declared on the layout's
    // root are not applied and the row is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens in the next step, which
    // dereferences parent and so requires it to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_calendar_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarListItemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the shared error below, with its id left in 'id'.
    int id;
    // The lookups run in the order below, so when several views are absent, only the first one in
    // this order is reported.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ll_calendar_date;
      LinearLayout llCalendarDate = ViewBindings.findChildViewById(rootView, id);
      if (llCalendarDate == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.schedule_bottom;
      View scheduleBottom = ViewBindings.findChildViewById(rootView, id);
      if (scheduleBottom == null) {
        break missingId;
      }

      id = R.id.schedule_line;
      ConstraintLayout scheduleLine = ViewBindings.findChildViewById(rootView, id);
      if (scheduleLine == null) {
        break missingId;
      }

      id = R.id.schedule_point;
      View schedulePoint = ViewBindings.findChildViewById(rootView, id);
      if (schedulePoint == null) {
        break missingId;
      }

      id = R.id.schedule_top;
      View scheduleTop = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTop == null) {
        break missingId;
      }

      id = R.id.tv_calendar_clash;
      TextView tvCalendarClash = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarClash == null) {
        break missingId;
      }

      id = R.id.tv_calendar_dayOfMonth;
      TextView tvCalendarDayOfMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarDayOfMonth == null) {
        break missingId;
      }

      id = R.id.tv_calendar_type;
      TextView tvCalendarType = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarType == null) {
        break missingId;
      }

      id = R.id.tv_calendar_week;
      TextView tvCalendarWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarWeek == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_is_today;
      RelativeLayout viewIsToday = ViewBindings.findChildViewById(rootView, id);
      if (viewIsToday == null) {
        break missingId;
      }

      // Reached only after all fourteen views were found. The root cast happens here, last, so a
      // root that is not a LinearLayout fails with ClassCastException only when every child id has
      // resolved.
      return new ItemCalendarListItemBinding((LinearLayout) rootView, cardView, llCalendarDate,
          llItem, scheduleBottom, scheduleLine, schedulePoint, scheduleTop, tvCalendarClash,
          tvCalendarDayOfMonth, tvCalendarType, tvCalendarWeek, tvTime, tvTitle, viewIsToday);
    }
    // For example, if schedule_line is missing, the four lookups before it succeed and id holds
    // R.id.schedule_line. The exception message then ends with a name of the form
    // package:id/schedule_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_calendar_list_month layout, a RelativeLayout root with one required TextView, to
 * a typed reference. inflate passes the root to bind, which checks that single child directly and
 * throws with its resource name if it is absent.
 */
package com.sysarix.kuasheng.biz.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.calendar.R;

public final class ItemCalendarListMonthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCalendarMonth;

  private ItemCalendarListMonthBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvCalendarMonth) {
    this.rootView = rootView;
    this.tvCalendarMonth = tvCalendarMonth;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarListMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarListMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only when attachToParent is true, in
    // which case parent must not be null.
    View root = inflater.inflate(R.layout.item_calendar_list_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarListMonthBinding bind(@NonNull View rootView) {
    TextView tvCalendarMonth = ViewBindings.findChildViewById(rootView, R.id.tv_calendar_month);
    if (tvCalendarMonth == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_calendar_month);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast only after tv_calendar_month is found. A root that is not a RelativeLayout
    // therefore fails with ClassCastException rather than the missing-view error.
    return new ItemCalendarListMonthBinding((RelativeLayout) rootView, tvCalendarMonth);
  }
}

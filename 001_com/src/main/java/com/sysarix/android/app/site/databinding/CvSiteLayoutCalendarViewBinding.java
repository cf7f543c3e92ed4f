/*
 * Binds the cv_site_layout_calendar_view layout by inflating its contents into a caller-supplied
 * parent and then treating that parent as the binding's root. bind looks up the content frame, a
 * line view, and the year, month and week pagers below that parent by id. It throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.sysarix.android.app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendar.MonthViewPager;
import com.haibin.calendar.WeekViewPager;
import com.haibin.calendar.YearViewPager;
import com.sysarix.android.app.site.R;

public final class CvSiteLayoutCalendarViewBinding implements ViewBinding {
  /**
   * The parent handed to inflate, not a view created by this layout, which is why it is kept as a
   * plain View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final View line;

  @NonNull
  public final YearViewPager selectLayout;

  @NonNull
  public final MonthViewPager vpMonth;

  @NonNull
  public final WeekViewPager vpWeek;

  private CvSiteLayoutCalendarViewBinding(@NonNull View rootView,
      @NonNull FrameLayout frameContent, @NonNull View line, @NonNull YearViewPager selectLayout,
      @NonNull MonthViewPager vpMonth, @NonNull WeekViewPager vpWeek) {
    this.rootView = rootView;
    this.frameContent = frameContent;
    this.line = line;
    this.selectLayout = selectLayout;
    this.vpMonth = vpMonth;
    this.vpWeek = vpWeek;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CvSiteLayoutCalendarViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the two-argument inflate attaches the layout's views to it,
    // and that same parent is the root that bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.cv_site_layout_calendar_view, parent);
    // Binds the parent rather than the value inflate returned; with a non-null parent and
    // attachment, inflate returns that parent anyway.
    return bind(parent);
  }

  @NonNull
  public static CvSiteLayoutCalendarViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.frameContent;
      FrameLayout frameContent = ViewBindings.findChildViewById(rootView, id);
      if (frameContent == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.selectLayout;
      YearViewPager selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.vp_month;
      MonthViewPager vpMonth = ViewBindings.findChildViewById(rootView, id);
      if (vpMonth == null) {
        break missingId;
      }

      id = R.id.vp_week;
      WeekViewPager vpWeek = ViewBindings.findChildViewById(rootView, id);
      if (vpWeek == null) {
        break missingId;
      }

      // No cast is applied to the root, so any parent type is accepted.
      return new CvSiteLayoutCalendarViewBinding(rootView, frameContent, line, selectLayout,
          vpMonth, vpWeek);
    }
    // Only reached by a break, with id set to the lookup that failed, for example R.id.vp_week if
    // the first four views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

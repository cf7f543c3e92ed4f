/*
 * Holds typed references to the views of the fragment_calendar_search layout, so callers don't
 * repeat id lookups. Either inflate overload builds the layout and hands its root to bind. bind
 * looks up nine child views by id in a fixed order and fails on the first one that is absent, so a
 * binding is only built when all nine are found. Every field is final and set once in the private
 * constructor, which ties a binding instance to one view tree.
 */
package com.sysarix.kuasheng.biz.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.calendar.R;
import com.sysarix.kuasheng.common.ui.roud.RoundFrameLayout;
import com.sysarix.kuasheng.common.ui.widget.ClearableEditText;

@SuppressWarnings("unused") public final class FragmentCalendarSearchBinding implements ViewBinding {
  /**
   * The root of the inflated tree; it must be a RelativeLayout because bind casts to that type
   * before calling the constructor.
   */
  @NonNull private final RelativeLayout rootView;

  @NonNull public final RelativeLayout actionBar;

  @NonNull public final TextView backText;

  @NonNull public final FrameLayout calendarMainCalendar;

  @NonNull public final ClearableEditText editSearch;

  @NonNull public final ImageView left;

  @NonNull public final RoundFrameLayout llSearch;

  @NonNull public final FrameLayout mBackView;

  @NonNull public final FrameLayout searchContainer;

  @NonNull public final TextView tvCancel;

  /**
   * Private so that instances only come from bind, which has already checked every argument for
   * null.
   */
  private FragmentCalendarSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionBar, @NonNull TextView backText,
      @NonNull FrameLayout calendarMainCalendar, @NonNull ClearableEditText editSearch,
      @NonNull ImageView left, @NonNull RoundFrameLayout llSearch, @NonNull FrameLayout mBackView,
      @NonNull FrameLayout searchContainer, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.backText = backText;
    this.calendarMainCalendar = calendarMainCalendar;
    this.editSearch = editSearch;
    this.left = left;
    this.llSearch = llSearch;
    this.mBackView = mBackView;
    this.searchContainer = searchContainer;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: with no parent, the root gets no layout params from a container and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent only supplies layout params here and
    // attaching happens separately below; a null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_calendar_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarSearchBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Labelled block: each break skips the return and goes to the error path, with id still
    // holding the lookup that failed. For example, a tree lacking tv_cancel passes eight checks
    // and then reports tv_cancel.
    missingId: {
      id = R.id.action_bar;
      RelativeLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.back_text;
      TextView backText = ViewBindings.findChildViewById(rootView, id);
      if (backText == null) {
        break missingId;
      }

      id = R.id.calendar_main_calendar;
      FrameLayout calendarMainCalendar = ViewBindings.findChildViewById(rootView, id);
      if (calendarMainCalendar == null) {
        break missingId;
      }

      id = R.id.edit_search;
      ClearableEditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.left;
      ImageView left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.ll_search;
      RoundFrameLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.mBackView;
      FrameLayout mBackView = ViewBindings.findChildViewById(rootView, id);
      if (mBackView == null) {
        break missingId;
      }

      id = R.id.search_container;
      FrameLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout, even when
      // every child exists.
      return new FragmentCalendarSearchBinding((RelativeLayout) rootView, actionBar, backText,
          calendarMainCalendar, editSearch, left, llSearch, mBackView, searchContainer, tvCancel);
    }
    // Turns the failing integer id into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

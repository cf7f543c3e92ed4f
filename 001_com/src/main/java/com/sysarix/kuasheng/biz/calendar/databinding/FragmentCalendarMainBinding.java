/*
 * Wraps the calendar main screen layout: a RelativeLayout root holding an add button, a
 * FrameLayout container, a label bar RecyclerView, a label tips panel with its close icon, and a
 * title TextView. Callers get a binding either by inflating, which runs bind on the new root, or
 * by calling bind on an existing root. bind checks six ids in order and stops at the first that
 * does not resolve. Success returns all six views plus the root as final fields; otherwise it
 * throws, naming that id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.calendar.R;

public final class FragmentCalendarMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so the layout may use any widget class for addBtn without breaking
   * bind.
   */
  @NonNull
  public final View addBtn;

  @NonNull
  public final FrameLayout calendarMainCalendar;

  @NonNull
  public final ImageView ivLabelTipsClose;

  @NonNull
  public final RecyclerView recyclerLabelBar;

  @NonNull
  public final RelativeLayout rlLabelTips;

  @NonNull
  public final TextView tvCalendarTitle;

  private FragmentCalendarMainBinding(@NonNull RelativeLayout rootView, @NonNull View addBtn,
      @NonNull FrameLayout calendarMainCalendar, @NonNull ImageView ivLabelTipsClose,
      @NonNull RecyclerView recyclerLabelBar, @NonNull RelativeLayout rlLabelTips,
      @NonNull TextView tvCalendarTitle) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.calendarMainCalendar = calendarMainCalendar;
    this.ivLabelTipsClose = ivLabelTipsClose;
    this.recyclerLabelBar = recyclerLabelBar;
    this.rlLabelTips = rlLabelTips;
    this.tvCalendarTitle = tvCalendarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only shapes layout params; the root is not added to parent during
    // inflation. The manual addView below throws a NullPointerException if attachToParent is true
    // and parent is null.
    View root = inflater.inflate(R.layout.fragment_calendar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarMainBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // A missing view anywhere in this block jumps past the constructor to the throw. Because id is
    // overwritten before each lookup, the reported name is the first gap in the order addBtn,
    // calendar_main_calendar, iv_label_tips_close, recycler_label_bar, rl_label_tips,
    // tv_calendar_title.
    missingId: {
      id = R.id.addBtn;
      View addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.calendar_main_calendar;
      FrameLayout calendarMainCalendar = ViewBindings.findChildViewById(rootView, id);
      if (calendarMainCalendar == null) {
        break missingId;
      }

      id = R.id.iv_label_tips_close;
      ImageView ivLabelTipsClose = ViewBindings.findChildViewById(rootView, id);
      if (ivLabelTipsClose == null) {
        break missingId;
      }

      id = R.id.recycler_label_bar;
      RecyclerView recyclerLabelBar = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLabelBar == null) {
        break missingId;
      }

      id = R.id.rl_label_tips;
      // rl_label_tips must be a RelativeLayout, or the generic lookup fails with a
      // ClassCastException at this assignment.
      RelativeLayout rlLabelTips = ViewBindings.findChildViewById(rootView, id);
      if (rlLabelTips == null) {
        break missingId;
      }

      id = R.id.tv_calendar_title;
      TextView tvCalendarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarTitle == null) {
        break missingId;
      }

      // The root itself is not looked up but cast, so a non-RelativeLayout root fails here after
      // every child lookup has passed.
      return new FragmentCalendarMainBinding((RelativeLayout) rootView, addBtn, calendarMainCalendar,
          ivLabelTipsClose, recyclerLabelBar, rlLabelTips, tvCalendarTitle);
    }
    // The name comes back as package:type/entry, for example "<package>:id/addBtn" when the add
    // button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

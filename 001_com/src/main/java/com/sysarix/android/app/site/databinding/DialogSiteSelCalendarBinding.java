/*
 * Declares typed access to the dialog_site_sel_calendar layout through the data binding library: a
 * CalendarLayout, a CalendarView and a confirm text. The abstract class holds the fields; the
 * static inflate and bind methods pass this layout id to ViewDataBinding, which creates the
 * concrete subclass, and cast the result back. Overloads without a component argument use
 * DataBindingUtil's default component.
 */
package com.sysarix.android.app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.haibin.calendar.CalendarLayout;
import com.haibin.calendar.CalendarView;
import com.sysarix.android.app.site.R;

public abstract class DialogSiteSelCalendarBinding extends ViewDataBinding {
  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final TextView confirmButton;

  /**
   * The concrete subclass passes the three views read from its bindings array; _localFieldCount
   * goes straight to ViewDataBinding.
   */
  protected DialogSiteSelCalendarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CalendarLayout calendarLayout, CalendarView calendarView,
      TextView confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.confirmButton = confirmButton;
  }

  @NonNull
  public static DialogSiteSelCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSiteSelCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go to the inflater unchanged, so attaching happens during inflation
    // here, unlike the view binding classes that call addView themselves.
    return ViewDataBinding.<DialogSiteSelCalendarBinding>inflateInternal(inflater, R.layout.dialog_site_sel_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSiteSelCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSiteSelCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the result is a detached view tree.
    return ViewDataBinding.<DialogSiteSelCalendarBinding>inflateInternal(inflater, R.layout.dialog_site_sel_calendar, null, false, component);
  }

  public static DialogSiteSelCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSiteSelCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from dialog_site_sel_calendar, since the library chooses the binding
    // class by that layout id before this cast.
    return (DialogSiteSelCalendarBinding)bind(component, view, R.layout.dialog_site_sel_calendar);
  }
}

/*
 * Declares the typed binding for the dialog_hik_calendar_sel_time layout under the data binding
 * library: a confirm text, three WheelView fields named day, hour and min, and their LinearLayout
 * container. The class is abstract; the static inflate and bind methods ask the library to build
 * the concrete binding for this layout and cast it to this type. Overloads without a component
 * argument pass the library's default component.
 */
package com.sysarix.android.app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysarix.android.app.site.R;
import com.sysarix.android.app.site.widget.wheelview.WheelView;

public abstract class DialogHikCalendarSelTimeBinding extends ViewDataBinding {
  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final WheelView day;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final WheelView min;

  @NonNull
  public final LinearLayout timepicker;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the view fields are filled from arguments
   * that the concrete subclass supplies.
   */
  protected DialogHikCalendarSelTimeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView confirmButton, WheelView day, WheelView hour, WheelView min,
      LinearLayout timepicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.day = day;
    this.hour = hour;
    this.min = min;
    this.timepicker = timepicker;
  }

  @NonNull
  public static DialogHikCalendarSelTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent(), so any default component set on the
    // library applies.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHikCalendarSelTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the library creates for it;
    // unlike a plain view binding, root and attachToRoot go to the inflater here.
    return ViewDataBinding.<DialogHikCalendarSelTimeBinding>inflateInternal(inflater, R.layout.dialog_hik_calendar_sel_time, root, attachToRoot, component);
  }

  @NonNull
  public static DialogHikCalendarSelTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHikCalendarSelTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogHikCalendarSelTimeBinding>inflateInternal(inflater, R.layout.dialog_hik_calendar_sel_time, null, false, component);
  }

  public static DialogHikCalendarSelTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHikCalendarSelTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if view was inflated from dialog_hik_calendar_sel_time, because the
    // library picks the binding class from that layout id.
    return (DialogHikCalendarSelTimeBinding)bind(component, view, R.layout.dialog_hik_calendar_sel_time);
  }
}

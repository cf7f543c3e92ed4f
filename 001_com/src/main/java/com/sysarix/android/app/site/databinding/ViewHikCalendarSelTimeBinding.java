/*
 * Declares the abstract data binding for a time-selection layout with three WheelView columns for
 * day, hour and minute, a container, and confirm and cancel TextViews. The inflate and bind
 * factories without a component fetch DataBindingUtil's default component and call the deprecated
 * variants. Those variants give the view_hik_calendar_sel_time resource id to ViewDataBinding, and
 * the resulting subclass fills the final view fields through the protected constructor.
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

public abstract class ViewHikCalendarSelTimeBinding extends ViewDataBinding {
  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView confirmCancel;

  @NonNull
  public final WheelView day;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final WheelView min;

  @NonNull
  public final LinearLayout timepicker;

  /**
   * Every view reference comes from the caller of this constructor. The fields are final, so each
   * is assigned exactly once here.
   */
  protected ViewHikCalendarSelTimeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView confirmButton, TextView confirmCancel, WheelView day,
      WheelView hour, WheelView min, LinearLayout timepicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.confirmCancel = confirmCancel;
    this.day = day;
    this.hour = hour;
    this.min = min;
    this.timepicker = timepicker;
  }

  @NonNull
  public static ViewHikCalendarSelTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHikCalendarSelTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass straight through. A non-null root with attachToRoot true adds the
    // inflated view to it.
    return ViewDataBinding.<ViewHikCalendarSelTimeBinding>inflateInternal(inflater, R.layout.view_hik_calendar_sel_time, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHikCalendarSelTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHikCalendarSelTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewHikCalendarSelTimeBinding>inflateInternal(inflater, R.layout.view_hik_calendar_sel_time, null, false, component);
  }

  public static ViewHikCalendarSelTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHikCalendarSelTimeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The generic binding returned by ViewDataBinding.bind is cast to this type, so the view must
    // come from the view_hik_calendar_sel_time layout.
    return (ViewHikCalendarSelTimeBinding)bind(component, view, R.layout.view_hik_calendar_sel_time);
  }
}

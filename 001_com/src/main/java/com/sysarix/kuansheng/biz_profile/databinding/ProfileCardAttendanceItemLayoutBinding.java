/*
 * Exposes the four named views of an attendance row layout as public fields and supplies static
 * entry points that create a binding for it. Every inflate and bind overload ends in the base
 * class's inflateInternal or bind with this layout's resource id, using the default binding
 * component when the caller gives none. A concrete subclass performs the view lookup and fills the
 * fields through the protected constructor.
 */
package com.sysarix.kuansheng.biz_profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysarix.kuansheng.biz_profile.R;

public abstract class ProfileCardAttendanceItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout line;

  @NonNull
  public final TextView tvClockItem;

  @NonNull
  public final TextView tvDateItem;

  @NonNull
  public final TextView tvSchedualItem;

  protected ProfileCardAttendanceItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout line, TextView tvClockItem, TextView tvDateItem,
      TextView tvSchedualItem) {
    // The subclass passes 0 as the local field count, because it watches no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.tvClockItem = tvClockItem;
    this.tvDateItem = tvDateItem;
    this.tvSchedualItem = tvSchedualItem;
  }

  @NonNull
  public static ProfileCardAttendanceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileCardAttendanceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding mapped to it; attachToRoot
    // decides whether the view is added to root.
    return ViewDataBinding.<ProfileCardAttendanceItemLayoutBinding>inflateInternal(inflater, R.layout.profile_card_attendance_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileCardAttendanceItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileCardAttendanceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the row is created detached from any container.
    return ViewDataBinding.<ProfileCardAttendanceItemLayoutBinding>inflateInternal(inflater, R.layout.profile_card_attendance_item_layout, null, false, component);
  }

  public static ProfileCardAttendanceItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileCardAttendanceItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the base bind resolves the binding from this layout's id.
    return (ProfileCardAttendanceItemLayoutBinding)bind(component, view, R.layout.profile_card_attendance_item_layout);
  }
}

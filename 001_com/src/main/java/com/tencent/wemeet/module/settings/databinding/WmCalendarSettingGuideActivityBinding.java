/*
 * Wraps the calendar setting guide activity layout, whose root is itself a
 * CalendarSettingGuideView and which binds no child views. inflate creates the layout, and bind
 * only checks the root and casts it.
 */
package com.tencent.wemeet.module.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.settings.R;
import com.tencent.wemeet.module.settings.activity.CalendarSettingGuideView;

public final class WmCalendarSettingGuideActivityBinding implements ViewBinding {
  @NonNull
  private final CalendarSettingGuideView rootView;

  private WmCalendarSettingGuideActivityBinding(@NonNull CalendarSettingGuideView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CalendarSettingGuideView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmCalendarSettingGuideActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmCalendarSettingGuideActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wm_calendar_setting_guide_activity, parent, false);
    // Attaching is done manually here. If attachToParent is true and parent is null, this line
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmCalendarSettingGuideActivityBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is rootView, before the
    // cast. A non-null root of any other type throws ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WmCalendarSettingGuideActivityBinding((CalendarSettingGuideView) rootView);
  }
}

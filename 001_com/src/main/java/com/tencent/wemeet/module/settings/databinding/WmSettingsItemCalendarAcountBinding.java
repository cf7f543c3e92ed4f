/*
 * Binds the calendar account item layout, a LinearLayout root holding a TextView and an ImageView.
 * bind requires both by id, checking calendarAccountName first, and throws naming whichever is
 * missing first; inflate only produces the root it binds.
 */
package com.tencent.wemeet.module.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.settings.R;

public final class WmSettingsItemCalendarAcountBinding implements ViewBinding {
  /**
   * No public field aliases the root here; callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView calendarAccountName;

  @NonNull
  public final ImageView calendarIcon;

  private WmSettingsItemCalendarAcountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView calendarAccountName, @NonNull ImageView calendarIcon) {
    this.rootView = rootView;
    this.calendarAccountName = calendarAccountName;
    this.calendarIcon = calendarIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmSettingsItemCalendarAcountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmSettingsItemCalendarAcountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but attaching waits for addView, which
    // needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.wm_settings_item_calendar_acount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmSettingsItemCalendarAcountBinding bind(@NonNull View rootView) {
    // No cast happens before the lookups, so a root of the wrong class only fails at the
    // constructor call, after both views are found.
    int id;
    missingId: {
      id = R.id.calendarAccountName;
      TextView calendarAccountName = ViewBindings.findChildViewById(rootView, id);
      if (calendarAccountName == null) {
        break missingId;
      }

      id = R.id.calendarIcon;
      ImageView calendarIcon = ViewBindings.findChildViewById(rootView, id);
      if (calendarIcon == null) {
        break missingId;
      }

      return new WmSettingsItemCalendarAcountBinding((LinearLayout) rootView, calendarAccountName, calendarIcon);
    }
    // Reached only by break, with id left at the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

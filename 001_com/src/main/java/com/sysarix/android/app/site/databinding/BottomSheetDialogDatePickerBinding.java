/*
 * Wraps the bottom_sheet_dialog_date_picker layout, a FrameLayout root holding one CalendarView.
 * inflate builds the tree and passes it to bind. bind throws a NullPointerException naming the
 * calendar id if that view is absent, so an instance always holds both references.
 */
package com.sysarix.android.app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.android.app.site.R;
import com.sysarix.android.app.site.widget.view.CalendarView;

public final class BottomSheetDialogDatePickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CalendarView calendar;

  private BottomSheetDialogDatePickerBinding(@NonNull FrameLayout rootView,
      @NonNull CalendarView calendar) {
    this.rootView = rootView;
    this.calendar = calendar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the parent to supplying layout params only. Adding the view by hand afterwards
    // means the layout's own root is what gets bound.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogDatePickerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.calendar;
      CalendarView calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout with a different root type would throw a
      // ClassCastException here.
      return new BottomSheetDialogDatePickerBinding((FrameLayout) rootView, calendar);
    }
    // Reached only through the break, where id is still R.id.calendar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

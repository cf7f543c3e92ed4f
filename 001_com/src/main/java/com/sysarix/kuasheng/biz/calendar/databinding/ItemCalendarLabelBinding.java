/*
 * Binds the item_calendar_label layout, whose LinearLayout root is also exposed as llItem, and
 * which has one required TextView child. bind needs no labelled block because there is only one
 * lookup. It checks tv_calendar_clash directly and throws with that id's resource name when the
 * view is absent.
 */
package com.sysarix.kuasheng.biz.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.calendar.R;

public final class ItemCalendarLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvCalendarClash;

  private ItemCalendarLabelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItem, @NonNull TextView tvCalendarClash) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.tvCalendarClash = tvCalendarClash;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and, if requested, added to parent afterwards; parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.item_calendar_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarLabelBinding bind(@NonNull View rootView) {
    // llItem is taken by casting the root before any lookup. A root of another type therefore
    // fails with ClassCastException ahead of the missing-view check. llItem and getRoot() return
    // the same object.
    LinearLayout llItem = (LinearLayout) rootView;

    TextView tvCalendarClash = ViewBindings.findChildViewById(rootView, R.id.tv_calendar_clash);
    if (tvCalendarClash == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_calendar_clash);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemCalendarLabelBinding((LinearLayout) rootView, llItem, tvCalendarClash);
  }
}

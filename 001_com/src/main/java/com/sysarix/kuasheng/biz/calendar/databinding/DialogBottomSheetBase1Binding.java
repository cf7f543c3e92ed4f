/*
 * Binds a bottom-sheet dialog layout with a FrameLayout root that contains a cancel ImageView, a
 * confirm TextView, an inner FrameLayout, a RelativeLayout and a title TextView. inflate turns
 * R.layout.dialog_bottom_sheet_base1 into a view tree and bind pulls the five children out of it,
 * throwing if any is absent. The result exposes them as final fields.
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

public final class DialogBottomSheetBase1Binding implements ViewBinding {
  /**
   * A FrameLayout here, unlike the LinearLayout roots of the activity bindings, so getRoot returns
   * that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final FrameLayout dialogCalendarSelTime;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only reachable from bind, which passes every argument non-null.
   */
  private DialogBottomSheetBase1Binding(@NonNull FrameLayout rootView, @NonNull ImageView cancel,
      @NonNull TextView confirm, @NonNull FrameLayout dialogCalendarSelTime,
      @NonNull RelativeLayout layout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.dialogCalendarSelTime = dialogCalendarSelTime;
    this.layout = layout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetBase1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetBase1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent but stays unattached unless attachToParent asks for
    // addView below.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_base1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetBase1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The search order is cancel, confirm, dialog_calendar_sel_time, layout, tv_title. The first
    // one not found is the one whose id the exception carries.
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.dialog_calendar_sel_time;
      FrameLayout dialogCalendarSelTime = ViewBindings.findChildViewById(rootView, id);
      if (dialogCalendarSelTime == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All five children resolved. The cast throws ClassCastException if the root view passed in
      // is not a FrameLayout.
      return new DialogBottomSheetBase1Binding((FrameLayout) rootView, cancel, confirm,
          dialogCalendarSelTime, layout, tvTitle);
    }
    // The numeric id is resolved to its resource name before it goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

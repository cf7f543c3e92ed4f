/*
 * Gives typed access to the dialog_bottom_sheet_base layout: two image views, a title text, a
 * LinearLayout container, a RelativeLayout and a FrameLayout under a FrameLayout root. inflate
 * creates the tree and passes the root to bind. bind resolves all six children by id in a fixed
 * order and throws a NullPointerException with the resource name of the first one it cannot find.
 * A binding is returned only when every view is present.
 */
package com.sysarix.kuasheng.biz.selectcontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.selectcontacts.R;

public final class DialogBottomSheetBaseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final LinearLayout dialogBottomSheetBaseContainer;

  @NonNull
  public final FrameLayout dialogCalendarSelTime;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final ImageView left;

  @NonNull
  public final TextView tvTitle;

  private DialogBottomSheetBaseBinding(@NonNull FrameLayout rootView, @NonNull ImageView cancel,
      @NonNull LinearLayout dialogBottomSheetBaseContainer,
      @NonNull FrameLayout dialogCalendarSelTime, @NonNull RelativeLayout layout,
      @NonNull ImageView left, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.dialogBottomSheetBaseContainer = dialogBottomSheetBaseContainer;
    this.dialogCalendarSelTime = dialogCalendarSelTime;
    this.layout = layout;
    this.left = left;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always receives the layout root. A true attachToParent
    // with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetBaseBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept in `id`.
    int id;
    // The order of lookups decides which id is reported. With cancel and tv_title both absent, the
    // message names cancel.
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.dialog_bottom_sheet_base_container;
      LinearLayout dialogBottomSheetBaseContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomSheetBaseContainer == null) {
        break missingId;
      }

      id = R.id.dialog_calendar_sel_time;
      FrameLayout dialogCalendarSelTime = ViewBindings.findChildViewById(rootView, id);
      if (dialogCalendarSelTime == null) {
        break missingId;
      }

      id = R.id.layout;
      // The view with id layout must be a RelativeLayout. A view of another type makes the
      // assignment throw ClassCastException, not the missing-view error.
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.left;
      ImageView left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root of the passed view must be a FrameLayout or the cast fails.
      return new DialogBottomSheetBaseBinding((FrameLayout) rootView, cancel,
          dialogBottomSheetBaseContainer, dialogCalendarSelTime, layout, left, tvTitle);
    }
    // Converts the failing numeric id into its resource name, ending for example in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

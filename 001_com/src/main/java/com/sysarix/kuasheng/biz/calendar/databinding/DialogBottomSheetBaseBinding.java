/*
 * Binds a bottom-sheet dialog layout with a FrameLayout root and six required children. It finds
 * the same cancel, dialog_calendar_sel_time, layout and tv_title ids as
 * DialogBottomSheetBase1Binding, plus a LinearLayout container and a second ImageView. inflate
 * builds the tree from R.layout.dialog_bottom_sheet_base, and bind then fills the final fields or
 * throws naming the first id it could not find.
 */
package com.sysarix.kuasheng.biz.calendar.databinding;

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

import com.sysarix.kuasheng.biz.calendar.R;

public final class DialogBottomSheetBaseBinding implements ViewBinding {
  /**
   * Returned by getRoot as a FrameLayout, and every public field is a view inside it.
   */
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

  /**
   * Private, so every instance passes through bind's null checks first.
   */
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching only sets the root's layout params. addView runs
    // below when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetBaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Six lookups in this order: cancel, dialog_bottom_sheet_base_container,
    // dialog_calendar_sel_time, layout, left, tv_title. A layout that lacks left but has the other
    // five still fails here, with id left at R.id.left.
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

      // Reached only when all six were found. The root must be a FrameLayout or the cast throws.
      return new DialogBottomSheetBaseBinding((FrameLayout) rootView, cancel,
          dialogBottomSheetBaseContainer, dialogCalendarSelTime, layout, left, tvTitle);
    }
    // The message carries the resource name of the first missing id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

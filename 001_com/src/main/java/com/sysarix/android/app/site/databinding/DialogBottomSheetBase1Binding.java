/*
 * Wraps the views of the dialog_bottom_sheet_base1 layout so callers reach its close icon, confirm
 * text, title and two containers through typed fields instead of repeated findViewById calls. An
 * instance comes from either inflate overload, which inflates the layout and hands the root to
 * bind, or from calling bind directly on a view already inflated from that layout. bind checks
 * that every required child exists before the private constructor runs, so every public field is
 * non-null once an instance exists.
 */
package com.sysarix.android.app.site.databinding;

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

import com.sysarix.android.app.site.R;

public final class DialogBottomSheetBase1Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires; it is the
   * FrameLayout that the whole layout hangs from.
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
    // Inflates without a parent, so the root gets no layout params from a container and the caller
    // must add it somewhere, for example as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetBase1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater so that attaching happens only in the branch below;
    // passing parent still lets the inflater build layout params for the root. When attachToParent
    // is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_base1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetBase1Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported.
    int id;
    // A labeled block: each failed lookup breaks out with id still holding the missing view's id,
    // and leaving the block leads to the throw, while a full match returns from inside the block.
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

      // The cast needs the layout's root to be a FrameLayout; a view from another layout with a
      // different root type throws ClassCastException.
      return new DialogBottomSheetBase1Binding((FrameLayout) rootView, cancel, confirm,
          dialogCalendarSelTime, layout, tvTitle);
    }
    // Turns the numeric id into its resource name in package:id/name form, so the message names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

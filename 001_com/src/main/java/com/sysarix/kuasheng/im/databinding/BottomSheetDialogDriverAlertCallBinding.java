/*
 * Binds the bottom_sheet_dialog_driver_alert_call layout: a FrameLayout root holding four required
 * TextViews found by ID. Callers either inflate or bind, and either way the same four lookups run
 * in order. The first missing view aborts construction with a NullPointerException naming its ID.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;

public final class BottomSheetDialogDriverAlertCallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView alertTips;

  @NonNull
  public final TextView forceCall;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContactLeader;

  private BottomSheetDialogDriverAlertCallBinding(@NonNull FrameLayout rootView,
      @NonNull TextView alertTips, @NonNull TextView forceCall, @NonNull TextView tvCancel,
      @NonNull TextView tvContactLeader) {
    this.rootView = rootView;
    this.alertTips = alertTips;
    this.forceCall = forceCall;
    this.tvCancel = tvCancel;
    this.tvContactLeader = tvContactLeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, leaving the caller to place getRoot in a window or
   * container.
   */
  @NonNull
  public static BottomSheetDialogDriverAlertCallBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogDriverAlertCallBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent's params but stays detached, so the cast in bind sees the layout's own root and
    // not parent.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_driver_alert_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogDriverAlertCallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // TextView is the declared type, so any subclass such as AppCompatTextView matches, while a
      // non-text view at this ID causes a ClassCastException.
      id = R.id.alertTips;
      TextView alertTips = ViewBindings.findChildViewById(rootView, id);
      if (alertTips == null) {
        break missingId;
      }

      id = R.id.forceCall;
      TextView forceCall = ViewBindings.findChildViewById(rootView, id);
      if (forceCall == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvContactLeader;
      TextView tvContactLeader = ViewBindings.findChildViewById(rootView, id);
      if (tvContactLeader == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the fields keep these exact instances for the
      // binding's lifetime.
      return new BottomSheetDialogDriverAlertCallBinding((FrameLayout) rootView, alertTips,
          forceCall, tvCancel, tvContactLeader);
    }
    // id still holds the ID whose lookup failed; if only tvContactLeader is absent, id is
    // R.id.tvContactLeader and the message ends in id/tvContactLeader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

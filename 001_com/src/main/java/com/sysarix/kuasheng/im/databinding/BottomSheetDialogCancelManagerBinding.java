/*
 * Binds the bottom_sheet_dialog_cancel_manager layout, holding the FrameLayout root and two
 * RelativeLayout rows found by ID. bind looks up rlCancel and then rlCancelManager, and builds the
 * object only when both exist.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;

public final class BottomSheetDialogCancelManagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout rlCancel;

  @NonNull
  public final RelativeLayout rlCancelManager;

  private BottomSheetDialogCancelManagerBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout rlCancel, @NonNull RelativeLayout rlCancelManager) {
    this.rootView = rootView;
    this.rlCancel = rlCancel;
    this.rlCancelManager = rlCancelManager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogCancelManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogCancelManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view as the layout root, so the FrameLayout cast in
    // bind applies to it and not to parent.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_cancel_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogCancelManagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search stops at the first miss, so the error names rlCancel even when rlCancelManager
      // is missing too.
      id = R.id.rlCancel;
      RelativeLayout rlCancel = ViewBindings.findChildViewById(rootView, id);
      if (rlCancel == null) {
        break missingId;
      }

      id = R.id.rlCancelManager;
      RelativeLayout rlCancelManager = ViewBindings.findChildViewById(rootView, id);
      if (rlCancelManager == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast; the two rows may sit at any depth below it,
      // because the lookup searches all descendants of the root's children.
      return new BottomSheetDialogCancelManagerBinding((FrameLayout) rootView, rlCancel,
          rlCancelManager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

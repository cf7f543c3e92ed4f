/*
 * Binds the bottom_sheet_dialog_erp_online layout to typed fields. Either inflate overload builds
 * the view tree and hands it to bind, which finds the two RelativeLayout children and passes them
 * with the FrameLayout root to the private constructor. The references are final and set once, so
 * a caller inflates or binds first, then reads layoutCancel or layoutConfrim and calls getRoot to
 * place the sheet.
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

/**
 * Holds the root and two child views; nothing here changes after construction, and no listener or
 * text is set by the binding itself.
 */
public final class BottomSheetDialogErpOnlineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout layoutCancel;

  @NonNull
  public final RelativeLayout layoutConfrim;

  private BottomSheetDialogErpOnlineBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout layoutCancel, @NonNull RelativeLayout layoutConfrim) {
    this.rootView = rootView;
    this.layoutCancel = layoutCancel;
    this.layoutConfrim = layoutConfrim;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogErpOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams from a container and is never attached, so
    // the caller must add it, for example as the content of a dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogErpOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so it can produce LayoutParams for the root, while
    // attaching is left false here and done by addView below; a true attachToParent therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_erp_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogErpOnlineBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.layout_cancel;
      RelativeLayout layoutCancel = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancel == null) {
        break missingId;
      }

      id = R.id.layout_confrim;
      RelativeLayout layoutConfrim = ViewBindings.findChildViewById(rootView, id);
      if (layoutConfrim == null) {
        break missingId;
      }

      // The root cast happens only after both lookups succeed, so a layout whose root is not a
      // FrameLayout fails here with ClassCastException rather than with the missing-view message.
      return new BottomSheetDialogErpOnlineBinding((FrameLayout) rootView, layoutCancel,
          layoutConfrim);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the bottom_sheet_dialog_get_pictrue layout to typed fields: a FrameLayout root and the
 * RelativeLayout children cancel, getPic and takePic. Each inflate overload produces the views and
 * passes the root to bind, which resolves the children one by one and hands them to the private
 * constructor. Nothing is mutable after that, so callers read the fields or getRoot once inflate
 * or bind has returned. Its fields and ids match the announce sheet's binding, but it inflates a
 * separate layout resource.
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

public final class BottomSheetDialogGetPictrueBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout cancel;

  @NonNull
  public final RelativeLayout getPic;

  @NonNull
  public final RelativeLayout takePic;

  private BottomSheetDialogGetPictrueBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout cancel, @NonNull RelativeLayout getPic,
      @NonNull RelativeLayout takePic) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.getPic = getPic;
    this.takePic = takePic;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogGetPictrueBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent here means no LayoutParams come from a container and the root stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogGetPictrueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater itself; the parent is used for LayoutParams and
    // addView runs only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_get_pictrue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogGetPictrueBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    missingId: {
      // Children are checked in the order cancel, get_pic, take_pic, and only the first one not
      // found is reported, even if later ones are also absent.
      id = R.id.cancel;
      RelativeLayout cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.get_pic;
      RelativeLayout getPic = ViewBindings.findChildViewById(rootView, id);
      if (getPic == null) {
        break missingId;
      }

      id = R.id.take_pic;
      RelativeLayout takePic = ViewBindings.findChildViewById(rootView, id);
      if (takePic == null) {
        break missingId;
      }

      // The FrameLayout cast comes after all three children are found, so a different root type
      // surfaces as ClassCastException rather than the message below.
      return new BottomSheetDialogGetPictrueBinding((FrameLayout) rootView, cancel, getPic,
          takePic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

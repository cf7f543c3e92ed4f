/*
 * Wraps the picture-source bottom sheet layout, a FrameLayout holding three RelativeLayout rows
 * referenced as cancel, getPic and takePic. inflate creates the view tree and hands it to bind,
 * and bind can also be called directly on an existing view. In both paths each row must be
 * present, or construction stops with an exception naming the missing id.
 */
package com.sysarix.kuasheng.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.my.R;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogGetPictrueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. The explicit addView below is what
    // attaches the view, which keeps attachment under the caller's flag.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_get_pictrue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogGetPictrueBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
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

      // All three rows were non-null to reach here, so the public fields are never null after
      // construction. The root cast requires a FrameLayout root.
      return new BottomSheetDialogGetPictrueBinding((FrameLayout) rootView, cancel, getPic,
          takePic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException whose text is "Missing required view with ID: " followed by
    // the resource name. For example, it names take_pic when only that row is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the bottom_sheet_dialog_get_announce layout to a FrameLayout root and three RelativeLayout
 * children named cancel, getPic and takePic. Either inflate overload creates the view tree and
 * then calls bind. bind resolves the children in declaration order and either returns a fully
 * populated instance or throws on the first absent id. The instance only keeps final references,
 * so it is read after inflate or bind returns and never updated.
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

public final class BottomSheetDialogGetAnnounceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout cancel;

  @NonNull
  public final RelativeLayout getPic;

  @NonNull
  public final RelativeLayout takePic;

  private BottomSheetDialogGetAnnounceBinding(@NonNull FrameLayout rootView,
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
  public static BottomSheetDialogGetAnnounceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no container
    // LayoutParams until someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogGetAnnounceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the parent's LayoutParams on the root
    // while leaving the decision to add it to attachToParent; if that flag is true the parent must
    // not be null.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_get_announce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogGetAnnounceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    missingId: {
      // Lookups run cancel, get_pic, take_pic in that order, so if get_pic and take_pic are both
      // absent the exception names get_pic only.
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

      // Casting the root is the last step, so a non-FrameLayout root is reported as
      // ClassCastException, not through the missing-view path below.
      return new BottomSheetDialogGetAnnounceBinding((FrameLayout) rootView, cancel, getPic,
          takePic);
    }
    // getResourceName gives the full package:type/entry form of the id that broke out of the
    // block, which is what the message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

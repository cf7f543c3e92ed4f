/*
 * Binds the share bottom sheet layout, exposing three share rows, a horizontal scroll view, a
 * cancel row and a cancel label under a ConstraintLayout root. An instance is built only through
 * bind, called directly or from either inflate overload. bind resolves all six children in a fixed
 * order and throws on the first one that is absent, so every public field is set once a binding
 * exists.
 */
package com.sysarix.kuasheng.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.my.R;

public final class DialogShareBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout cancel;

  @NonNull
  public final LinearLayout llShareLink;

  @NonNull
  public final LinearLayout llShareWechat;

  @NonNull
  public final LinearLayout llShareWorker;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvCancel;

  private DialogShareBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout cancel, @NonNull LinearLayout llShareLink,
      @NonNull LinearLayout llShareWechat, @NonNull LinearLayout llShareWorker,
      @NonNull HorizontalScrollView scrollView, @NonNull AppCompatTextView tvCancel) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.llShareLink = llShareLink;
    this.llShareWechat = llShareWechat;
    this.llShareWorker = llShareWorker;
    this.scrollView = scrollView;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so nothing is attached and the root gets no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout parameters here; attachment happens
    // separately below.
    View root = inflater.inflate(R.layout.dialog_share_bottom_sheet, parent, false);
    if (attachToParent) {
      // Calls addView on parent, so asking to attach with a null parent throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBottomSheetBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Lookups run in field order: cancel, llShareLink, llShareWechat, llShareWorker, scrollView,
    // tvCancel. This order decides which id an error reports when several are missing.
    missingId: {
      id = R.id.cancel;
      RelativeLayout cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.llShareLink;
      LinearLayout llShareLink = ViewBindings.findChildViewById(rootView, id);
      if (llShareLink == null) {
        break missingId;
      }

      id = R.id.llShareWechat;
      LinearLayout llShareWechat = ViewBindings.findChildViewById(rootView, id);
      if (llShareWechat == null) {
        break missingId;
      }

      id = R.id.llShareWorker;
      LinearLayout llShareWorker = ViewBindings.findChildViewById(rootView, id);
      if (llShareWorker == null) {
        break missingId;
      }

      // The scroll view is itself required, not just the rows inside it. A layout lacking it fails
      // here even if all three share rows exist.
      id = R.id.scrollView;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout; another root type throws ClassCastException.
      return new DialogShareBottomSheetBinding((ConstraintLayout) rootView, cancel, llShareLink,
          llShareWechat, llShareWorker, scrollView, tvCancel);
    }
    // When, say, only llShareWorker is absent, the first three lookups succeed, id ends as
    // R.id.llShareWorker, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

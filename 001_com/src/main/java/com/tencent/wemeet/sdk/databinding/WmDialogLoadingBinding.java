/*
 * Binds a loading dialog made of a progress bar and a text label inside a RelativeLayout root. The
 * inflate overloads create the layout and delegate to bind, which finds both children by ID. If
 * either is missing, bind throws a NullPointerException naming it.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;

public final class WmDialogLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar loadingDialogImage;

  @NonNull
  public final TextView loadingDialogText;

  private WmDialogLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar loadingDialogImage, @NonNull TextView loadingDialogText) {
    this.rootView = rootView;
    this.loadingDialogImage = loadingDialogImage;
    this.loadingDialogText = loadingDialogText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root has no container layout params until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView below does that, and it needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.wm_dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmDialogLoadingBinding bind(@NonNull View rootView) {
    int id;
    // The progress bar is checked first; if both children are missing, the error names
    // loadingDialogImage, because the lookups stop at the first failure.
    missingId: {
      id = R.id.loadingDialogImage;
      ProgressBar loadingDialogImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingDialogImage == null) {
        break missingId;
      }

      id = R.id.loadingDialogText;
      TextView loadingDialogText = ViewBindings.findChildViewById(rootView, id);
      if (loadingDialogText == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast throws ClassCastException if the root is not a
      // RelativeLayout.
      return new WmDialogLoadingBinding((RelativeLayout) rootView, loadingDialogImage,
          loadingDialogText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the refresh_header_layout tree, a LinearLayout root holding a ProgressBar, an ImageView
 * and a TextView, and exposes each as a final field. inflate creates the tree and calls bind. bind
 * looks the three children up by ID in a fixed order and either builds the binding or throws,
 * naming the first ID it could not find.
 */
package com.sysarix.kuasheng.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.R;

public final class RefreshHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar headerProgressbar;

  @NonNull
  public final ImageView ptrClassicHeaderRotateView;

  @NonNull
  public final TextView ptrClassicHeaderRotateViewHeaderTitle;

  private RefreshHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar headerProgressbar, @NonNull ImageView ptrClassicHeaderRotateView,
      @NonNull TextView ptrClassicHeaderRotateViewHeaderTitle) {
    this.rootView = rootView;
    this.headerProgressbar = headerProgressbar;
    this.ptrClassicHeaderRotateView = ptrClassicHeaderRotateView;
    this.ptrClassicHeaderRotateViewHeaderTitle = ptrClassicHeaderRotateViewHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached and has no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; when attachToParent is true the root is added with
    // addView instead, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.refresh_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshHeaderLayoutBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still names the view that was not found.
    int id;
    missingId: {
      // Lookups run in field order, so if both the progress bar and the title are absent, the
      // exception names header_progressbar because it is checked first.
      id = R.id.header_progressbar;
      ProgressBar headerProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (headerProgressbar == null) {
        break missingId;
      }

      id = R.id.ptr_classic_header_rotate_view;
      ImageView ptrClassicHeaderRotateView = ViewBindings.findChildViewById(rootView, id);
      if (ptrClassicHeaderRotateView == null) {
        break missingId;
      }

      id = R.id.ptr_classic_header_rotate_view_header_title;
      // A view that exists under this ID but has another type fails with ClassCastException on
      // this assignment rather than with the missing-view message.
      TextView ptrClassicHeaderRotateViewHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (ptrClassicHeaderRotateViewHeaderTitle == null) {
        break missingId;
      }

      // The LinearLayout cast runs only once every child is found.
      return new RefreshHeaderLayoutBinding((LinearLayout) rootView, headerProgressbar,
          ptrClassicHeaderRotateView, ptrClassicHeaderRotateViewHeaderTitle);
    }
    // getResourceName gives the package:type/entry name of the missing ID, which becomes the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

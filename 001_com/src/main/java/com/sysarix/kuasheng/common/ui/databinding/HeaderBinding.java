/*
 * Binds a LinearLayout root with two ImageViews and a TextView, exposed as headerProgressbar,
 * ptrClassicHeaderRotateView and ptrClassicHeaderRotateViewHeaderTitle. Callers inflate through
 * either overload or call bind on a view that is already inflated. Every path ends in bind, so a
 * binding exists only when all three children were found.
 */
package com.sysarix.kuasheng.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.R;

public final class HeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView headerProgressbar;

  @NonNull
  public final ImageView ptrClassicHeaderRotateView;

  @NonNull
  public final TextView ptrClassicHeaderRotateViewHeaderTitle;

  private HeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView headerProgressbar,
      @NonNull ImageView ptrClassicHeaderRotateView,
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
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so addView below is the only attach. parent
    // must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: progress bar, rotate view, then title. The first null breaks
    // out with id still set, and that id's resource name goes into the exception text.
    missingId: {
      id = R.id.header_progressbar;
      ImageView headerProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (headerProgressbar == null) {
        break missingId;
      }

      id = R.id.ptr_classic_header_rotate_view;
      ImageView ptrClassicHeaderRotateView = ViewBindings.findChildViewById(rootView, id);
      if (ptrClassicHeaderRotateView == null) {
        break missingId;
      }

      id = R.id.ptr_classic_header_rotate_view_header_title;
      TextView ptrClassicHeaderRotateViewHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (ptrClassicHeaderRotateViewHeaderTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here.
      return new HeaderBinding((LinearLayout) rootView, headerProgressbar,
          ptrClassicHeaderRotateView, ptrClassicHeaderRotateViewHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

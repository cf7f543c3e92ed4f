/*
 * Inflates or binds the p2p_top_location_pop layout and exposes its FrameLayout root, a
 * LinearLayout child and a KyeAlignTextView as final fields. bind finds p2pLocationPopRootView
 * then p2pLocationPopTxt and throws a NullPointerException naming the first one missing.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.widget.textview.KyeAlignTextView;
import com.sysarix.kuasheng.im.R;

public final class P2pTopLocationPopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A LinearLayout found by id beneath the root, so a different view from the FrameLayout that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout p2pLocationPopRootView;

  @NonNull
  public final KyeAlignTextView p2pLocationPopTxt;

  private P2pTopLocationPopBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout p2pLocationPopRootView,
      @NonNull KyeAlignTextView p2pLocationPopTxt) {
    this.rootView = rootView;
    this.p2pLocationPopRootView = p2pLocationPopRootView;
    this.p2pLocationPopTxt = p2pLocationPopTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P2pTopLocationPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P2pTopLocationPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own FrameLayout root, with parent used
    // only for layout params; addView below attaches it.
    View root = inflater.inflate(R.layout.p2p_top_location_pop, parent, false);
    // A true flag requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P2pTopLocationPopBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    missingId: {
      id = R.id.p2pLocationPopRootView;
      LinearLayout p2pLocationPopRootView = ViewBindings.findChildViewById(rootView, id);
      if (p2pLocationPopRootView == null) {
        break missingId;
      }

      id = R.id.p2pLocationPopTxt;
      // The view found must be a KyeAlignTextView, or the generic result fails with
      // ClassCastException on this assignment.
      KyeAlignTextView p2pLocationPopTxt = ViewBindings.findChildViewById(rootView, id);
      if (p2pLocationPopTxt == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast.
      return new P2pTopLocationPopBinding((FrameLayout) rootView, p2pLocationPopRootView,
          p2pLocationPopTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

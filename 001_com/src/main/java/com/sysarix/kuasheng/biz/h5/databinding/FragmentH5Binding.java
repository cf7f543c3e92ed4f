/*
 * Binds the fragment_h5 layout: a FrameLayout root that also serves as container, plus the webview
 * host frame and a WebProgressBar. bind checks both children in order and throws naming the first
 * one absent.
 */
package com.sysarix.kuasheng.biz.h5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.h5.R;
import com.sysarix.kuasheng.common.webview.ui.WebProgressBar;

/** The generated view binding class for the R.layout.fragment_h5 resource. */
public final class FragmentH5Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as the root; bind assigns it from rootView without a lookup.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout layoutWebview;

  @NonNull
  public final WebProgressBar webviewProgress;

  private FragmentH5Binding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull FrameLayout layoutWebview, @NonNull WebProgressBar webviewProgress) {
    this.rootView = rootView;
    this.container = container;
    this.layoutWebview = layoutWebview;
    this.webviewProgress = webviewProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentH5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets parent supply layout params while the returned
   * view stays the fragment_h5 root. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static FragmentH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_h5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentH5Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Casting the root first means a root that is not a FrameLayout fails with
      // ClassCastException before the child checks.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.layout_webview;
      FrameLayout layoutWebview = ViewBindings.findChildViewById(rootView, id);
      if (layoutWebview == null) {
        break missingId;
      }

      // The result is assigned to WebProgressBar, so a view of an unrelated class under this id
      // fails with ClassCastException rather than giving null.
      id = R.id.webview_progress;
      WebProgressBar webviewProgress = ViewBindings.findChildViewById(rootView, id);
      if (webviewProgress == null) {
        break missingId;
      }

      return new FragmentH5Binding((FrameLayout) rootView, container, layoutWebview,
          webviewProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

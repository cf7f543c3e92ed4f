/*
 * Binds the feedback screen, which pairs a header view with a web view inside a ConstraintLayout
 * root. inflate creates the layout, attaches it only on request, and passes the root to bind. bind
 * finds the header and then the web view by ID, and throws a NullPointerException naming the first
 * one missing.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.components.webview.WebViewBase;
import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.base.widget.HeaderView;

public final class WmFeedbackViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final WebViewBase wvFeedBack;

  private WmFeedbackViewBinding(@NonNull ConstraintLayout rootView, @NonNull HeaderView headerView,
      @NonNull WebViewBase wvFeedBack) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.wvFeedBack = wvFeedBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmFeedbackViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must place getRoot() into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmFeedbackViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; addView attaches the view and throws when
    // attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.wm_feedback_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmFeedbackViewBinding bind(@NonNull View rootView) {
    int id;
    // The header is looked up before the web view, so if both are absent the error names
    // headerView.
    missingId: {
      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.wvFeedBack;
      WebViewBase wvFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (wvFeedBack == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which throws ClassCastException for any other root
      // type, even when both children exist.
      return new WmFeedbackViewBinding((ConstraintLayout) rootView, headerView, wvFeedBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

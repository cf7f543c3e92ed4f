/*
 * View binding for the page-load failure view: a ConstraintLayout root holding a reload button, an
 * image and two text views. It can be inflated on its own or bound to an existing view, as the
 * container bindings do for their wvLoadFailed child. bind throws a NullPointerException naming
 * the first of its four IDs that is missing.
 */
package com.tencent.wemeet.components.webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.components.webview.R;

public final class WmWebviewLoadFailedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as Button, so the view with this ID must be a Button or a subclass; otherwise the
   * generic lookup fails with ClassCastException when its result is assigned.
   */
  @NonNull
  public final Button btnReloading;

  @NonNull
  public final ImageView ivLoadFailed;

  @NonNull
  public final TextView tvLoadFailed;

  @NonNull
  public final TextView tvLoadFailedOp;

  private WmWebviewLoadFailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnReloading, @NonNull ImageView ivLoadFailed, @NonNull TextView tvLoadFailed,
      @NonNull TextView tvLoadFailedOp) {
    this.rootView = rootView;
    this.btnReloading = btnReloading;
    this.ivLoadFailed = ivLoadFailed;
    this.tvLoadFailed = tvLoadFailed;
    this.tvLoadFailedOp = tvLoadFailedOp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmWebviewLoadFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so parent only supplies layout params, then attaches only when asked. A true
   * flag with a null parent throws from addView.
   */
  @NonNull
  public static WmWebviewLoadFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wm_webview_load_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmWebviewLoadFailedBinding bind(@NonNull View rootView) {
    int id;
    // The same fail-fast pattern: id tracks the current lookup. For example, a missing
    // tvLoadFailed ends the block with id set to it, and tvLoadFailedOp is never checked.
    missingId: {
      id = R.id.btnReloading;
      Button btnReloading = ViewBindings.findChildViewById(rootView, id);
      if (btnReloading == null) {
        break missingId;
      }

      id = R.id.ivLoadFailed;
      ImageView ivLoadFailed = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadFailed == null) {
        break missingId;
      }

      id = R.id.tvLoadFailed;
      TextView tvLoadFailed = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadFailed == null) {
        break missingId;
      }

      id = R.id.tvLoadFailedOp;
      TextView tvLoadFailedOp = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadFailedOp == null) {
        break missingId;
      }

      // The cast waits until all four children are found, so a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new WmWebviewLoadFailedBinding((ConstraintLayout) rootView, btnReloading, ivLoadFailed,
          tvLoadFailed, tvLoadFailedOp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

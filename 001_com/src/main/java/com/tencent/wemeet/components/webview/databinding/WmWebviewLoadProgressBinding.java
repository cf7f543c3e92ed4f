/*
 * Inflates the webview load-progress layout and exposes its progress bar and text view as typed
 * fields. Both `inflate` overloads end in `bind`, which looks up each child by ID and then calls
 * the private constructor. If any child is missing, `bind` throws a NullPointerException that
 * names the missing view's resource.
 */
package com.tencent.wemeet.components.webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.components.webview.R;

public final class WmWebviewLoadProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvContent;

  private WmWebviewLoadProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmWebviewLoadProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes are not resolved against any container, and
    // the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmWebviewLoadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand, so `parent` only supplies
    // layout params. When `attachToParent` is true, `parent` must be non-null or `addView` fails.
    View root = inflater.inflate(R.layout.wm_webview_load_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmWebviewLoadProgressBinding bind(@NonNull View rootView) {
    // `id` always holds the ID currently being looked up, so after a `break` it identifies the
    // view that was missing.
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new WmWebviewLoadProgressBinding((ConstraintLayout) rootView, progressBar, tvContent);
    }
    // `getResourceName` turns the integer ID into its readable `package:type/name` form for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

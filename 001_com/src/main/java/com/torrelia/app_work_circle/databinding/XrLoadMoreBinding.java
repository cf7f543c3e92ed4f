/*
 * Binds the load-more layout, a LinearLayout root with a ProgressBar and a status TextView, to
 * typed fields. inflate produces the tree and passes it to bind. bind resolves both views by id in
 * a fixed order and fails fast on the first one absent.
 */
package com.torrelia.app_work_circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.app_work_circle.R;

public final class XrLoadMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvLoadMoreStatus;

  private XrLoadMoreBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull TextView tvLoadMoreStatus) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvLoadMoreStatus = tvLoadMoreStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XrLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XrLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the attach step under this
    // method's control.
    View root = inflater.inflate(R.layout.xr_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XrLoadMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The progress bar is looked up first, so if both views are missing, only progress_bar is
      // reported.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_load_more_status;
      TextView tvLoadMoreStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadMoreStatus == null) {
        break missingId;
      }

      return new XrLoadMoreBinding((LinearLayout) rootView, progressBar, tvLoadMoreStatus);
    }
    // For example, if only tv_load_more_status is missing, id still holds that id from the second
    // step. The message then ends with its package:id/tv_load_more_status name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

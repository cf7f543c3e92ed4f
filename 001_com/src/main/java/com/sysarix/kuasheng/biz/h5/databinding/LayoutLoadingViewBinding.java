/*
 * Binds the layout_loading_view layout: a LinearLayout root holding an app icon, an app name
 * label, a LoadingView and two text views for progress and speed. inflate creates the view tree
 * and passes it to bind. bind checks the five required children in a fixed order, then either
 * builds the holder or throws a NullPointerException carrying the resource name of the first
 * missing id. The holder keeps no state beyond these final references.
 */
package com.sysarix.kuasheng.biz.h5.databinding;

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

import com.kekegdsz.view.LoadingView;
import com.sysarix.kuasheng.biz.h5.R;

public final class LayoutLoadingViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same instance as rootView, taken by casting the root, so it needs no lookup and can never be
   * the reported missing id.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final TextView ivAppName;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSpeed;

  private LayoutLoadingViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView ivAppIcon,
      @NonNull TextView ivAppName, @NonNull LoadingView loadingView,
      @NonNull TextView tvProgress, @NonNull TextView tvSpeed) {
    this.rootView = rootView;
    this.container = container;
    this.ivAppIcon = ivAppIcon;
    this.ivAppName = ivAppName;
    this.loadingView = loadingView;
    this.tvProgress = tvProgress;
    this.tvSpeed = tvSpeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent. addView then attaches the root only when asked, and that call needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any id is assigned, so a root that is not a LinearLayout fails here
      // with ClassCastException rather than with the missing-view message.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.iv_app_icon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.iv_app_name;
      TextView ivAppName = ViewBindings.findChildViewById(rootView, id);
      if (ivAppName == null) {
        break missingId;
      }

      id = R.id.loading_view;
      // The found view is cast to the declared type on assignment, so a view with this id that is
      // not a LoadingView throws ClassCastException here instead of breaking out.
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      return new LayoutLoadingViewBinding((LinearLayout) rootView, container, ivAppIcon, ivAppName,
          loadingView, tvProgress, tvSpeed);
    }
    // Reached only through a break. id holds the last assigned id, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

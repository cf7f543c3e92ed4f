/*
 * Binds activity_work_circle_title_bar, a RelativeLayout root holding back, camera and notice
 * ImageViews and a title TextView. inflate hands the new tree to bind. bind finds the four
 * children by id, takes llWorkCircleTitleBar as the root itself, and constructs the binding only
 * after every lookup succeeds. A missing child raises a NullPointerException with the resource
 * name of the first absent id.
 */
package com.torrelia.app_work_circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.app_work_circle.R;

public final class ActivityWorkCircleTitleBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivWorkCircleBack;

  @NonNull
  public final ImageView ivWorkCircleCamera;

  @NonNull
  public final ImageView ivWorkCircleNotice;

  /**
   * Same view as rootView, so this field and getRoot both return the root RelativeLayout.
   */
  @NonNull
  public final RelativeLayout llWorkCircleTitleBar;

  @NonNull
  public final TextView tvWorkCircleTitle;

  private ActivityWorkCircleTitleBarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivWorkCircleBack, @NonNull ImageView ivWorkCircleCamera,
      @NonNull ImageView ivWorkCircleNotice, @NonNull RelativeLayout llWorkCircleTitleBar,
      @NonNull TextView tvWorkCircleTitle) {
    this.rootView = rootView;
    this.ivWorkCircleBack = ivWorkCircleBack;
    this.ivWorkCircleCamera = ivWorkCircleCamera;
    this.ivWorkCircleNotice = ivWorkCircleNotice;
    this.llWorkCircleTitleBar = llWorkCircleTitleBar;
    this.tvWorkCircleTitle = tvWorkCircleTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkCircleTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds to parent only when attachToParent is true, so the layout's own
   * root reaches bind. A null parent with that flag throws from addView.
   */
  @NonNull
  public static ActivityWorkCircleTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_work_circle_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkCircleTitleBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run back, camera, notice, then title; the first absent one decides the message.
      id = R.id.iv_work_circle_back;
      ImageView ivWorkCircleBack = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkCircleBack == null) {
        break missingId;
      }

      id = R.id.iv_work_circle_camera;
      ImageView ivWorkCircleCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkCircleCamera == null) {
        break missingId;
      }

      id = R.id.iv_work_circle_notice;
      ImageView ivWorkCircleNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkCircleNotice == null) {
        break missingId;
      }

      // The root cast sits between lookups and leaves id untouched. If the root is not a
      // RelativeLayout, ClassCastException is thrown here: a missing iv_work_circle_notice would
      // already have been reported, but a missing tv_work_circle_title would not.
      RelativeLayout llWorkCircleTitleBar = (RelativeLayout) rootView;

      id = R.id.tv_work_circle_title;
      TextView tvWorkCircleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkCircleTitle == null) {
        break missingId;
      }

      return new ActivityWorkCircleTitleBarBinding((RelativeLayout) rootView, ivWorkCircleBack,
          ivWorkCircleCamera, ivWorkCircleNotice, llWorkCircleTitleBar, tvWorkCircleTitle);
    }
    // getResourceName converts the failing id into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

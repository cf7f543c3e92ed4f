/*
 * Binds the video preview layout, a RelativeLayout root with two ImageView children, to typed
 * fields. inflate builds the tree and hands the root to bind. bind finds both children by id and
 * either returns a binding or throws naming the missing view.
 */
package com.torrelia.app_work_circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.app_work_circle.R;

public final class WorkCircleVideoPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFirstFrame;

  @NonNull
  public final ImageView ivPlay;

  private WorkCircleVideoPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivFirstFrame, @NonNull ImageView ivPlay) {
    this.rootView = rootView;
    this.ivFirstFrame = ivFirstFrame;
    this.ivPlay = ivPlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkCircleVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkCircleVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation, so the root is added to the parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.work_circle_video_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkCircleVideoPreviewBinding bind(@NonNull View rootView) {
    int id;
    // If both children are missing, the error names iv_first_frame, because that lookup runs first
    // and stops the block.
    missingId: {
      id = R.id.iv_first_frame;
      ImageView ivFirstFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstFrame == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      // Passing a root that is not a RelativeLayout fails here with ClassCastException.
      return new WorkCircleVideoPreviewBinding((RelativeLayout) rootView, ivFirstFrame, ivPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

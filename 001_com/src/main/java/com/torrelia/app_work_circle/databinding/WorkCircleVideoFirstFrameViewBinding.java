/*
 * Binds the video first-frame layout to typed view fields. Either inflate method builds the view
 * tree from the layout resource and passes its root to bind. bind looks up four required children
 * by id and returns a binding holding them, or throws with the name of the first one missing. The
 * fields are final and set once in the private constructor, so a binding exists only after all
 * four views were found.
 */
package com.torrelia.app_work_circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.app_work_circle.R;
import com.torrelia.workcircle.view.gridimage.NineGridTestLayout;

public final class WorkCircleVideoFirstFrameViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivFirstFrame;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final NineGridTestLayout picture;

  @NonNull
  public final RelativeLayout relVideo;

  private WorkCircleVideoFirstFrameViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivFirstFrame, @NonNull ImageView ivPlay,
      @NonNull NineGridTestLayout picture, @NonNull RelativeLayout relVideo) {
    this.rootView = rootView;
    this.ivFirstFrame = ivFirstFrame;
    this.ivPlay = ivPlay;
    this.picture = picture;
    this.relVideo = relVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkCircleVideoFirstFrameViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkCircleVideoFirstFrameViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, while
    // attaching happens separately below. Calling with attachToParent true and a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.work_circle_video_first_frame_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkCircleVideoFirstFrameViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first view not
    // found. The search order is iv_first_frame, iv_play, picture, rel_video.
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

      id = R.id.picture;
      NineGridTestLayout picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.rel_video;
      RelativeLayout relVideo = ViewBindings.findChildViewById(rootView, id);
      if (relVideo == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout, otherwise it throws
      // ClassCastException.
      return new WorkCircleVideoFirstFrameViewBinding((FrameLayout) rootView, ivFirstFrame, ivPlay,
          picture, relVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

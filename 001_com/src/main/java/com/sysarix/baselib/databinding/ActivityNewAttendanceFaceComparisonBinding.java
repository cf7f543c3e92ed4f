/*
 * Maps the new attendance face-comparison layout onto typed fields for its ten views. inflate
 * builds the tree from the layout resource and passes the root to bind. bind checks each required
 * child by ID, one after another, and throws on the first one that is absent. If every check
 * passes, bind builds an instance whose final fields keep those views, with a FaceDetectView in
 * the face view slot.
 */
package com.sysarix.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.sysarix.baselib.R;
import com.sysarix.baselib.facedetector.FaceDetectView;
import com.sysarix.baselib.widget.CircleProgressView;

public final class ActivityNewAttendanceFaceComparisonBinding implements ViewBinding {
  /**
   * The inflated root; getRoot returns it, and container holds the same FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final FrameLayout container;

  /**
   * Face detection view looked up by ID; without it, bind throws instead of returning a binding.
   */
  @NonNull
  public final FaceDetectView flFaceComparisonSurfaceView;

  @NonNull
  public final LinearLayout layoutText;

  @NonNull
  public final TextView livenessBottomTips;

  @NonNull
  public final TextView livenessButton;

  @NonNull
  public final TextView livenessCancel;

  @NonNull
  public final CircleProgressView livenessCircle;

  @NonNull
  public final TextView livenessClose;

  @NonNull
  public final TextView livenessTopTips;

  /**
   * Invoked solely from bind once every required view has been located, so no argument is null.
   */
  private ActivityNewAttendanceFaceComparisonBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull FrameLayout container,
      @NonNull FaceDetectView flFaceComparisonSurfaceView, @NonNull LinearLayout layoutText,
      @NonNull TextView livenessBottomTips, @NonNull TextView livenessButton,
      @NonNull TextView livenessCancel, @NonNull CircleProgressView livenessCircle,
      @NonNull TextView livenessClose, @NonNull TextView livenessTopTips) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.container = container;
    this.flFaceComparisonSurfaceView = flFaceComparisonSurfaceView;
    this.layoutText = layoutText;
    this.livenessBottomTips = livenessBottomTips;
    this.livenessButton = livenessButton;
    this.livenessCancel = livenessCancel;
    this.livenessCircle = livenessCircle;
    this.livenessClose = livenessClose;
    this.livenessTopTips = livenessTopTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload: there is no parent, so the root stays detached and takes no layout
   * params from a container.
   */
  @NonNull
  public static ActivityNewAttendanceFaceComparisonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewAttendanceFaceComparisonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false lets the parent generate the root's layout
    // params without adding it yet. The explicit addView then attaches it, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_new_attendance_face_comparison, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewAttendanceFaceComparisonBinding bind(@NonNull View rootView) {
    // After a break, this still holds the ID of the lookup that failed, which is what the error
    // reports.
    int id;
    // Each missing view jumps out of this labeled block, bypassing the constructor call and
    // reaching the throw.
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // No search is made for the container because it is the root itself; a root of another type
      // throws ClassCastException.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.fl_face_comparison_surface_view;
      // findChildViewById looks only among the views beneath rootView and casts the match to
      // FaceDetectView.
      FaceDetectView flFaceComparisonSurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (flFaceComparisonSurfaceView == null) {
        break missingId;
      }

      id = R.id.layout_text;
      LinearLayout layoutText = ViewBindings.findChildViewById(rootView, id);
      if (layoutText == null) {
        break missingId;
      }

      id = R.id.liveness_bottom_tips;
      TextView livenessBottomTips = ViewBindings.findChildViewById(rootView, id);
      if (livenessBottomTips == null) {
        break missingId;
      }

      id = R.id.liveness_button;
      TextView livenessButton = ViewBindings.findChildViewById(rootView, id);
      if (livenessButton == null) {
        break missingId;
      }

      id = R.id.liveness_cancel;
      TextView livenessCancel = ViewBindings.findChildViewById(rootView, id);
      if (livenessCancel == null) {
        break missingId;
      }

      id = R.id.liveness_circle;
      CircleProgressView livenessCircle = ViewBindings.findChildViewById(rootView, id);
      if (livenessCircle == null) {
        break missingId;
      }

      id = R.id.liveness_close;
      TextView livenessClose = ViewBindings.findChildViewById(rootView, id);
      if (livenessClose == null) {
        break missingId;
      }

      id = R.id.liveness_top_tips;
      TextView livenessTopTips = ViewBindings.findChildViewById(rootView, id);
      if (livenessTopTips == null) {
        break missingId;
      }

      // Reached only when no lookup failed; the same root is passed as both rootView and
      // container.
      return new ActivityNewAttendanceFaceComparisonBinding((FrameLayout) rootView, animationView,
          container, flFaceComparisonSurfaceView, layoutText, livenessBottomTips, livenessButton,
          livenessCancel, livenessCircle, livenessClose, livenessTopTips);
    }
    // For example, if layout_text is missing, the first two lookups succeeded, id is
    // R.id.layout_text, and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

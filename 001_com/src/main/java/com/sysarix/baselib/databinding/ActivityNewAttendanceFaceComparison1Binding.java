/*
 * Gives typed access to the views of the second variant of the new attendance face-comparison
 * layout. Either inflate overload builds the tree and delegates to bind, which resolves each
 * required child by ID in a fixed order. The first child that is absent ends binding with an
 * exception that names it. Otherwise every view goes to the private constructor, which stores it
 * in a final field. Here the face view slot holds a FaceDetectView rather than a camera view.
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

public final class ActivityNewAttendanceFaceComparison1Binding implements ViewBinding {
  /**
   * Root view returned by getRoot; container refers to this same FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final FrameLayout container;

  /**
   * Face detection view; it must exist under the root with this ID for bind to succeed.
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
   * Called only by bind once all lookups have returned non-null views.
   */
  private ActivityNewAttendanceFaceComparison1Binding(@NonNull FrameLayout rootView,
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
   * Delegates with a null parent and no attaching, so the root is built without a container's
   * layout params.
   */
  @NonNull
  public static ActivityNewAttendanceFaceComparison1Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewAttendanceFaceComparison1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only supplies layout params for the root. addView then
    // attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_new_attendance_face_comparison1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewAttendanceFaceComparison1Binding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so the error path can report exactly which view was not
    // found.
    int id;
    // Breaking out of this block skips the remaining lookups and the constructor call, leading
    // straight to the exception below.
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // Uses the root itself as the container without a lookup; this cast fails if the layout's
      // root is not a FrameLayout.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.fl_face_comparison_surface_view;
      // The lookup searches below rootView and casts the result to FaceDetectView.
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

      // All ten views are non-null here, and the root appears twice: as rootView and as container.
      return new ActivityNewAttendanceFaceComparison1Binding((FrameLayout) rootView, animationView,
          container, flFaceComparisonSurfaceView, layoutText, livenessBottomTips, livenessButton,
          livenessCancel, livenessCircle, livenessClose, livenessTopTips);
    }
    // For example, a layout without liveness_top_tips gets through the eight earlier lookups,
    // leaves id at R.id.liveness_top_tips, and the message carries that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

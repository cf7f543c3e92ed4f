/*
 * Binds the attendance face-comparison layout to typed references, so callers reach its views
 * through fields instead of repeated lookups. inflate builds the view tree from the layout
 * resource and passes its root to bind. bind finds each required child by ID in a fixed order,
 * stops at the first one that is absent and throws, and otherwise gives every view to the private
 * constructor. All fields are final and set once, and the camera slot in this layout is an OpenCV
 * JavaCameraView.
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
import com.sysarix.baselib.widget.CircleProgressView;

import org.opencv.android.JavaCameraView;

public final class ActivityAttendanceFaceComparisonBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is the same object that is exposed as container.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final FrameLayout container;

  /**
   * OpenCV camera preview; bind fails unless a view with this ID exists under the root.
   */
  @NonNull
  public final JavaCameraView flFaceComparisonSurfaceView;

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
   * Reached only from bind, after every lookup has succeeded, so none of the arguments is null.
   */
  private ActivityAttendanceFaceComparisonBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull FrameLayout container,
      @NonNull JavaCameraView flFaceComparisonSurfaceView, @NonNull LinearLayout layoutText,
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
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static ActivityAttendanceFaceComparisonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttendanceFaceComparisonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are generated from it, and attaching
    // is done separately below. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_attendance_face_comparison, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttendanceFaceComparisonBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break it names the first view that was
    // missing.
    int id;
    // A failed lookup breaks out of this labeled block straight to the error path, so the lookups
    // need no nesting.
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // The container is the root itself, so no lookup is made; a root that is not a FrameLayout
      // throws ClassCastException here.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.fl_face_comparison_surface_view;
      // The search covers the views under rootView, and the match is cast to the declared type.
      JavaCameraView flFaceComparisonSurfaceView = ViewBindings.findChildViewById(rootView, id);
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

      // Every required view was found by this point; rootView and container are passed as the same
      // FrameLayout.
      return new ActivityAttendanceFaceComparisonBinding((FrameLayout) rootView, animationView,
          container, flFaceComparisonSurfaceView, layoutText, livenessBottomTips, livenessButton,
          livenessCancel, livenessCircle, livenessClose, livenessTopTips);
    }
    // For example, if liveness_circle is absent, all earlier lookups succeeded and id still holds
    // R.id.liveness_circle, whose resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

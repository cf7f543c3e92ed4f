/*
 * Binds the dialog_image layout, whose root FrameLayout is itself exposed as dialogImage and holds
 * one required SketchImageView child. inflate builds the tree and hands the root to bind, which
 * throws if that child is missing.
 */
package com.sysarix.kuasheng.func.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.func.camera.R;
import com.sysarix.kuasheng.func.sketch.SketchImageView;

public final class DialogImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, so getRoot() and dialogImage return one view.
   */
  @NonNull
  public final FrameLayout dialogImage;

  @NonNull
  public final SketchImageView ivSimple;

  private DialogImageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout dialogImage,
      @NonNull SketchImageView ivSimple) {
    this.rootView = rootView;
    this.dialogImage = dialogImage;
    this.ivSimple = ivSimple;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root; parent, when present,
    // supplies layout params.
    View root = inflater.inflate(R.layout.dialog_image, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageBinding bind(@NonNull View rootView) {
    // The root view itself is the dialog_image container.
    FrameLayout dialogImage = (FrameLayout) rootView;

    // The cast above runs before any lookup, so a root that is not a FrameLayout fails with
    // ClassCastException before the child check.
    int id;
    missingId: {
      id = R.id.iv_simple;
      SketchImageView ivSimple = ViewBindings.findChildViewById(rootView, id);
      if (ivSimple == null) {
        break missingId;
      }

      return new DialogImageBinding((FrameLayout) rootView, dialogImage, ivSimple);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

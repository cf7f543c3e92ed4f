/*
 * Binds the fragment_image_preview layout. bind takes the root FrameLayout as dragLayout, then
 * looks up progress and sketchImage. When both exist it builds the binding; otherwise it throws
 * NullPointerException naming the missing id. inflate creates the tree and calls bind.
 */
package com.ky.android.photo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.android.photo.R;
import com.ky.android.photo.widget.DragDiootoView;

public final class FragmentImagePreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as the root, so this field and getRoot return one view.
   */
  @NonNull
  public final FrameLayout dragLayout;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final DragDiootoView sketchImage;

  private FragmentImagePreviewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout dragLayout, @NonNull ProgressBar progress,
      @NonNull DragDiootoView sketchImage) {
    this.rootView = rootView;
    this.dragLayout = dragLayout;
    this.progress = progress;
    this.sketchImage = sketchImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImagePreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException before any child is searched.
      FrameLayout dragLayout = (FrameLayout) rootView;

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // A view with this id but of another type fails the implicit cast to DragDiootoView with
      // ClassCastException, not the null path.
      id = R.id.sketchImage;
      DragDiootoView sketchImage = ViewBindings.findChildViewById(rootView, id);
      if (sketchImage == null) {
        break missingId;
      }

      return new FragmentImagePreviewBinding((FrameLayout) rootView, dragLayout, progress,
          sketchImage);
    }
    // Reached only through a break, with id holding the id of progress or sketchImage, whichever
    // was checked first and found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

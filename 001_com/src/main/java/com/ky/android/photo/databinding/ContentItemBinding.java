/*
 * Binds the content_item layout to typed fields. bind looks up backgroundView and then
 * contentLayout under the root, builds the binding when both exist, and otherwise throws
 * NullPointerException naming the first absent id. inflate feeds a newly created view tree into
 * bind.
 */
package com.ky.android.photo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.android.photo.R;

public final class ContentItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final FrameLayout contentLayout;

  private ContentItemBinding(@NonNull FrameLayout rootView, @NonNull View backgroundView,
      @NonNull FrameLayout contentLayout) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the root only takes layout params from parent. When
    // attachToParent is true the root is added manually, and parent must be non-null.
    View root = inflater.inflate(R.layout.content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the error path below with id still set to that view's id.
    missingId: {
      id = R.id.backgroundView;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a FrameLayout.
      return new ContentItemBinding((FrameLayout) rootView, backgroundView, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds activity_work_circle_post_dynamic_media_item, whose root is a single ImageView with no
 * descendants to look up. bind casts the root once and stores it both as rootView and as
 * ivMediaItem. Both fields and getRoot therefore return the same view object.
 */
package com.torrelia.app_work_circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrelia.app_work_circle.R;

public final class ActivityWorkCirclePostDynamicMediaItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivMediaItem;

  private ActivityWorkCirclePostDynamicMediaItemBinding(@NonNull ImageView rootView,
      @NonNull ImageView ivMediaItem) {
    this.rootView = rootView;
    this.ivMediaItem = ivMediaItem;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkCirclePostDynamicMediaItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds to parent only when attachToParent is true, which needs a non-null
   * parent.
   */
  @NonNull
  public static ActivityWorkCirclePostDynamicMediaItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_work_circle_post_dynamic_media_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkCirclePostDynamicMediaItemBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check is what keeps a null root from producing
    // a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView throws ClassCastException here.
    ImageView ivMediaItem = (ImageView) rootView;
    return new ActivityWorkCirclePostDynamicMediaItemBinding((ImageView) rootView, ivMediaItem);
  }
}

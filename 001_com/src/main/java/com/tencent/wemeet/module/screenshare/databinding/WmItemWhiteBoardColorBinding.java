/*
 * Binds the white board color item layout, a ConstraintLayout root with one required ImageView.
 * inflate builds and optionally attaches the tree, then bind finds the image by ID and wraps both
 * views.
 */
package com.tencent.wemeet.module.screenshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.screenshare.R;

public final class WmItemWhiteBoardColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivWhiteBoardColorChose;

  private WmItemWhiteBoardColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivWhiteBoardColorChose) {
    this.rootView = rootView;
    this.ivWhiteBoardColorChose = ivWhiteBoardColorChose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmItemWhiteBoardColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmItemWhiteBoardColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.wm_item_white_board_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmItemWhiteBoardColorBinding bind(@NonNull View rootView) {
    // A missing child yields a NullPointerException whose message ends with the resource name of
    // this ID.
    int id = R.id.ivWhiteBoardColorChose;
    ImageView ivWhiteBoardColorChose = ViewBindings.findChildViewById(rootView, id);
    if (ivWhiteBoardColorChose == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a ConstraintLayout, or the cast throws ClassCastException after the child
    // lookup has succeeded.
    return new WmItemWhiteBoardColorBinding((ConstraintLayout) rootView, ivWhiteBoardColorChose);
  }
}

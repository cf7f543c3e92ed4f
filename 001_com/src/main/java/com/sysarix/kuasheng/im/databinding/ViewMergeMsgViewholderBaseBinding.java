/*
 * Binds the base layout for merged-message view holders: a RelativeLayout root with a FrameLayout
 * container and a line view. inflate creates the tree, and bind finds layout_container, then line,
 * throwing a NullPointerException that names whichever is absent first.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;

public final class ViewMergeMsgViewholderBaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The frame found under the id layout_container; bind requires it to be present.
   */
  @NonNull
  public final FrameLayout layoutContainer;

  @NonNull
  public final View line;

  private ViewMergeMsgViewholderBaseBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout layoutContainer, @NonNull View line) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
    this.line = line;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMergeMsgViewholderBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMergeMsgViewholderBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; attachToParent must be false when parent is
    // null.
    View root = inflater.inflate(R.layout.view_merge_msg_viewholder_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMergeMsgViewholderBaseBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block and report its id.
    int id;
    missingId: {
      id = R.id.layout_container;
      FrameLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      // Looked up only after layout_container is found, so a missing container hides whether line
      // is also missing.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast.
      return new ViewMergeMsgViewholderBaseBinding((RelativeLayout) rootView, layoutContainer,
          line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

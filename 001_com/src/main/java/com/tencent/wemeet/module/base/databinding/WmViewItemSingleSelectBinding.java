/*
 * Binds the check image and the primary and secondary title texts of the
 * wm_view_item_single_select layout, whose root is a ConstraintLayout. inflate creates a fresh
 * root from the layout, optionally adds it to a parent, and binds that new root, so getRoot
 * returns the ConstraintLayout itself. bind finds the three children in order and throws, naming
 * the first one that is missing.
 */
package com.tencent.wemeet.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.base.R;

public final class WmViewItemSingleSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheckImg;

  @NonNull
  public final TextView tvPrimaryTitle;

  @NonNull
  public final TextView tvSecondaryTitle;

  private WmViewItemSingleSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCheckImg, @NonNull TextView tvPrimaryTitle,
      @NonNull TextView tvSecondaryTitle) {
    this.rootView = rootView;
    this.ivCheckImg = ivCheckImg;
    this.tvPrimaryTitle = tvPrimaryTitle;
    this.tvSecondaryTitle = tvSecondaryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmViewItemSingleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root takes no layout params from a parent and the
    // caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmViewItemSingleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that the returned view is the layout root, which bind needs;
    // attachment is done by hand below. A non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.wm_view_item_single_select, parent, false);
    // Precondition: attachToParent set to true needs a non-null parent, or addView is called on
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmViewItemSingleSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivCheckImg;
      ImageView ivCheckImg = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckImg == null) {
        break missingId;
      }

      id = R.id.tvPrimaryTitle;
      TextView tvPrimaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimaryTitle == null) {
        break missingId;
      }

      id = R.id.tvSecondaryTitle;
      TextView tvSecondaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondaryTitle == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout. Any other view type fails this cast with
      // ClassCastException, even when all three children were found.
      return new WmViewItemSingleSelectBinding((ConstraintLayout) rootView, ivCheckImg,
          tvPrimaryTitle, tvSecondaryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

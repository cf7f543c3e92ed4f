/*
 * Inflates and binds a header bar layout rooted at a RelativeLayout, with left, middle and right
 * containers holding image and text views. inflate creates the tree and hands its root to bind.
 * bind resolves all twelve child ids in declaration order and passes them, with the cast root, to
 * the private constructor. Any missing id stops the lookup and is reported by resource name, and a
 * root that is not a RelativeLayout fails with ClassCastException. Callers read the public fields
 * directly; the binding keeps no other state.
 */
package com.tencent.wemeet.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.base.R;

/**
 * Holds the root plus one reference per looked-up child. Every field is final, so a binding always
 * points at the views of the tree it was built from.
 */
public final class WmHeaderViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RelativeLayout layoutLeft;

  @NonNull
  public final FrameLayout leftContainer;

  @NonNull
  public final RelativeLayout middleContainer;

  @NonNull
  public final ConstraintLayout rightContainer;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvMiddle;

  @NonNull
  public final TextView tvMiddleBottomSub;

  @NonNull
  public final TextView tvMiddleSub;

  @NonNull
  public final TextView tvOnlyLeft;

  @NonNull
  public final TextView tvRight;

  /**
   * Arguments come in the same order in which bind resolves them. All must be non-null, which bind
   * guarantees by throwing before it reaches this call.
   */
  private WmHeaderViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLeft,
      @NonNull ImageView ivRight, @NonNull RelativeLayout layoutLeft,
      @NonNull FrameLayout leftContainer, @NonNull RelativeLayout middleContainer,
      @NonNull ConstraintLayout rightContainer, @NonNull TextView tvLeft,
      @NonNull TextView tvMiddle, @NonNull TextView tvMiddleBottomSub,
      @NonNull TextView tvMiddleSub, @NonNull TextView tvOnlyLeft, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.layoutLeft = layoutLeft;
    this.leftContainer = leftContainer;
    this.middleContainer = middleContainer;
    this.rightContainer = rightContainer;
    this.tvLeft = tvLeft;
    this.tvMiddle = tvMiddle;
    this.tvMiddleBottomSub = tvMiddleBottomSub;
    this.tvMiddleSub = tvMiddleSub;
    this.tvOnlyLeft = tvOnlyLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with no parent and no attaching, so the header
    // root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root. attachToParent then decides
    // whether that root is added to parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.wm_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmHeaderViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The lookup order follows the constructor order. When several views are missing, only the
      // first in this order is reported, so ivLeft wins over any later id.
      id = R.id.ivLeft;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.layoutLeft;
      RelativeLayout layoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeft == null) {
        break missingId;
      }

      id = R.id.leftContainer;
      FrameLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = R.id.middleContainer;
      RelativeLayout middleContainer = ViewBindings.findChildViewById(rootView, id);
      if (middleContainer == null) {
        break missingId;
      }

      id = R.id.rightContainer;
      ConstraintLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvMiddle;
      TextView tvMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddle == null) {
        break missingId;
      }

      id = R.id.tvMiddleBottomSub;
      TextView tvMiddleBottomSub = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddleBottomSub == null) {
        break missingId;
      }

      id = R.id.tvMiddleSub;
      TextView tvMiddleSub = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddleSub == null) {
        break missingId;
      }

      id = R.id.tvOnlyLeft;
      TextView tvOnlyLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlyLeft == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast assumes the layout root is a
      // RelativeLayout.
      return new WmHeaderViewBinding((RelativeLayout) rootView, ivLeft, ivRight, layoutLeft,
          leftContainer, middleContainer, rightContainer, tvLeft, tvMiddle, tvMiddleBottomSub,
          tvMiddleSub, tvOnlyLeft, tvRight);
    }
    // id is the last value assigned before the break. For example, it is R.id.tvMiddleSub if the
    // first nine views exist and that one does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

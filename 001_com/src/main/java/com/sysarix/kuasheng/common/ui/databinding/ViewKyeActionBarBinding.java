/*
 * Binds the view_kye_action_bar layout, a RelativeLayout root with a back area (text and a left
 * image), a title, a center container, a divider view and two right-hand slots. Each right-hand
 * slot has a container, an image and a text. inflate builds the tree and passes it to bind, which
 * resolves twelve children by ID in field order and stops at the first missing one. The root
 * itself fills mRootView without any lookup, so a returned binding has every field set.
 */
package com.sysarix.kuasheng.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.R;

public final class ViewKyeActionBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView backText;

  @NonNull
  public final ImageView left;

  @NonNull
  public final TextView mActivityTitle;

  @NonNull
  public final RelativeLayout mBackView;

  @NonNull
  public final FrameLayout mCenterView;

  /**
   * Typed as plain View, so any view class with this ID is accepted without a cast failure.
   */
  @NonNull
  public final View mKyeActionBarLine;

  @NonNull
  public final FrameLayout mRightView;

  @NonNull
  public final FrameLayout mRightView2;

  /**
   * Refers to the same object as rootView; both getRoot and this field give the inflated root.
   */
  @NonNull
  public final RelativeLayout mRootView;

  @NonNull
  public final ImageView right;

  @NonNull
  public final ImageView right2;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView rightText2;

  private ViewKyeActionBarBinding(@NonNull RelativeLayout rootView, @NonNull TextView backText,
      @NonNull ImageView left, @NonNull TextView mActivityTitle,
      @NonNull RelativeLayout mBackView, @NonNull FrameLayout mCenterView,
      @NonNull View mKyeActionBarLine, @NonNull FrameLayout mRightView,
      @NonNull FrameLayout mRightView2, @NonNull RelativeLayout mRootView, @NonNull ImageView right,
      @NonNull ImageView right2, @NonNull TextView rightText, @NonNull TextView rightText2) {
    this.rootView = rootView;
    this.backText = backText;
    this.left = left;
    this.mActivityTitle = mActivityTitle;
    this.mBackView = mBackView;
    this.mCenterView = mCenterView;
    this.mKyeActionBarLine = mKyeActionBarLine;
    this.mRightView = mRightView;
    this.mRightView2 = mRightView2;
    this.mRootView = mRootView;
    this.right = right;
    this.right2 = right2;
    this.rightText = rightText;
    this.rightText2 = rightText2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKyeActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewKyeActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately, and a true attachToParent with a null parent makes addView
    // throw a NullPointerException.
    View root = inflater.inflate(R.layout.view_kye_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewKyeActionBarBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the failure path can name the first view not found.
    int id;
    missingId: {
      // Order matters for the message: if back_text and right_text2 are both absent, only
      // back_text is reported because it is checked first.
      id = R.id.back_text;
      TextView backText = ViewBindings.findChildViewById(rootView, id);
      if (backText == null) {
        break missingId;
      }

      id = R.id.left;
      ImageView left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.mActivityTitle;
      TextView mActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (mActivityTitle == null) {
        break missingId;
      }

      id = R.id.mBackView;
      RelativeLayout mBackView = ViewBindings.findChildViewById(rootView, id);
      if (mBackView == null) {
        break missingId;
      }

      id = R.id.mCenterView;
      FrameLayout mCenterView = ViewBindings.findChildViewById(rootView, id);
      if (mCenterView == null) {
        break missingId;
      }

      id = R.id.mKyeActionBarLine;
      View mKyeActionBarLine = ViewBindings.findChildViewById(rootView, id);
      if (mKyeActionBarLine == null) {
        break missingId;
      }

      id = R.id.mRightView;
      FrameLayout mRightView = ViewBindings.findChildViewById(rootView, id);
      if (mRightView == null) {
        break missingId;
      }

      id = R.id.mRightView2;
      FrameLayout mRightView2 = ViewBindings.findChildViewById(rootView, id);
      if (mRightView2 == null) {
        break missingId;
      }

      // No lookup is made for mRootView, so this step cannot fail on a missing ID and id is left
      // unchanged. A root that is not a RelativeLayout throws ClassCastException here, before the
      // right-hand lookups run.
      RelativeLayout mRootView = (RelativeLayout) rootView;

      id = R.id.right;
      ImageView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.right2;
      ImageView right2 = ViewBindings.findChildViewById(rootView, id);
      if (right2 == null) {
        break missingId;
      }

      id = R.id.right_text;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      // This is the last of the twelve lookups; passing it means the binding is complete.
      id = R.id.right_text2;
      TextView rightText2 = ViewBindings.findChildViewById(rootView, id);
      if (rightText2 == null) {
        break missingId;
      }

      // Casts the root again for the private field, and both casts give the same object.
      return new ViewKyeActionBarBinding((RelativeLayout) rootView, backText, left, mActivityTitle,
          mBackView, mCenterView, mKyeActionBarLine, mRightView, mRightView2, mRootView, right,
          right2, rightText, rightText2);
    }
    // getResourceName turns the failed ID into its package:type/entry name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

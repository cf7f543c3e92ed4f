/*
 * Wraps an inflated kye_profile_action_bar view tree, a RelativeLayout root with seventeen child
 * views, and exposes them as typed final fields, with the root available through both getRoot and
 * mRootView. The inflate overloads create the tree and forward its root to bind. bind looks up
 * each id in a fixed order and builds the object only if all are found. The first missing id ends
 * the lookups with a NullPointerException naming it, and a view of the wrong class ends them with
 * a ClassCastException.
 */
package com.sysarix.kuansheng.biz_profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuansheng.biz_profile.R;
import com.sysarix.kuasheng.common.ui.imageview.MaskImageView;

/**
 * Implementing ViewBinding lets code written against that interface get the root through getRoot
 * without knowing this type.
 */
public final class KyeProfileActionBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from R.id.back_text. Ids with underscores in the layout become camel-case field names,
   * as with right_text and right_text_two.
   */
  @NonNull
  public final TextView backText;

  /**
   * The lookup only succeeds if the layout declares MaskImageView, or a subclass of it, under
   * headImageView; any other class fails with a ClassCastException.
   */
  @NonNull
  public final MaskImageView headImageView;

  @NonNull
  public final ImageView iv0RightIcon;

  @NonNull
  public final ImageView iv1RightIcon;

  @NonNull
  public final ImageView iv2RightIcon;

  @NonNull
  public final ImageView left;

  @NonNull
  public final LinearLayoutCompat leftBackView;

  @NonNull
  public final TextView mActivityTitle;

  @NonNull
  public final RelativeLayout mBackView;

  @NonNull
  public final FrameLayout mCenterView;

  /**
   * Declared as plain View, so the layout may use any widget for this id.
   */
  @NonNull
  public final View mKyeActionBarLine;

  @NonNull
  public final FrameLayout mRightView;

  @NonNull
  public final LinearLayout mRightViewTwoIcon;

  /**
   * Not searched for: bind takes the root itself under this name, since findChildViewById looks
   * only beneath the root.
   */
  @NonNull
  public final RelativeLayout mRootView;

  @NonNull
  public final ImageView right;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView rightTextTwo;

  @NonNull
  public final TextView titleLeftName;

  /**
   * Reached only from bind after every lookup succeeded, so none of these parameters is null here.
   */
  private KyeProfileActionBarBinding(@NonNull RelativeLayout rootView, @NonNull TextView backText,
      @NonNull MaskImageView headImageView, @NonNull ImageView iv0RightIcon,
      @NonNull ImageView iv1RightIcon, @NonNull ImageView iv2RightIcon, @NonNull ImageView left,
      @NonNull LinearLayoutCompat leftBackView, @NonNull TextView mActivityTitle,
      @NonNull RelativeLayout mBackView, @NonNull FrameLayout mCenterView,
      @NonNull View mKyeActionBarLine, @NonNull FrameLayout mRightView,
      @NonNull LinearLayout mRightViewTwoIcon, @NonNull RelativeLayout mRootView,
      @NonNull ImageView right, @NonNull TextView rightText, @NonNull TextView rightTextTwo,
      @NonNull TextView titleLeftName) {
    this.rootView = rootView;
    this.backText = backText;
    this.headImageView = headImageView;
    this.iv0RightIcon = iv0RightIcon;
    this.iv1RightIcon = iv1RightIcon;
    this.iv2RightIcon = iv2RightIcon;
    this.left = left;
    this.leftBackView = leftBackView;
    this.mActivityTitle = mActivityTitle;
    this.mBackView = mBackView;
    this.mCenterView = mCenterView;
    this.mKyeActionBarLine = mKyeActionBarLine;
    this.mRightView = mRightView;
    this.mRightViewTwoIcon = mRightViewTwoIcon;
    this.mRootView = mRootView;
    this.right = right;
    this.rightText = rightText;
    this.rightTextTwo = rightTextTwo;
    this.titleLeftName = titleLeftName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KyeProfileActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KyeProfileActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value the action bar root; with true it would return
    // the parent, which bind could not use.
    View root = inflater.inflate(R.layout.kye_profile_action_bar, parent, false);
    // A null parent combined with attachToParent set to true throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KyeProfileActionBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is written before its search, so on a break the variable names the first missing
    // view, and no lookup after it runs.
    missingId: {
      id = R.id.back_text;
      TextView backText = ViewBindings.findChildViewById(rootView, id);
      if (backText == null) {
        break missingId;
      }

      id = R.id.headImageView;
      MaskImageView headImageView = ViewBindings.findChildViewById(rootView, id);
      if (headImageView == null) {
        break missingId;
      }

      id = R.id.iv0RightIcon;
      ImageView iv0RightIcon = ViewBindings.findChildViewById(rootView, id);
      if (iv0RightIcon == null) {
        break missingId;
      }

      id = R.id.iv1RightIcon;
      ImageView iv1RightIcon = ViewBindings.findChildViewById(rootView, id);
      if (iv1RightIcon == null) {
        break missingId;
      }

      id = R.id.iv2RightIcon;
      ImageView iv2RightIcon = ViewBindings.findChildViewById(rootView, id);
      if (iv2RightIcon == null) {
        break missingId;
      }

      id = R.id.left;
      ImageView left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.leftBackView;
      LinearLayoutCompat leftBackView = ViewBindings.findChildViewById(rootView, id);
      if (leftBackView == null) {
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

      id = R.id.mRightViewTwoIcon;
      LinearLayout mRightViewTwoIcon = ViewBindings.findChildViewById(rootView, id);
      if (mRightViewTwoIcon == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException at this cast, but only if
      // the thirteen earlier lookups all succeeded.
      RelativeLayout mRootView = (RelativeLayout) rootView;

      id = R.id.right;
      ImageView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.right_text;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.right_text_two;
      TextView rightTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (rightTextTwo == null) {
        break missingId;
      }

      id = R.id.titleLeftName;
      TextView titleLeftName = ViewBindings.findChildViewById(rootView, id);
      if (titleLeftName == null) {
        break missingId;
      }

      // rootView is cast once more for the private field, so getRoot() and mRootView return the
      // same object.
      return new KyeProfileActionBarBinding((RelativeLayout) rootView, backText, headImageView,
          iv0RightIcon, iv1RightIcon, iv2RightIcon, left, leftBackView, mActivityTitle, mBackView,
          mCenterView, mKyeActionBarLine, mRightView, mRightViewTwoIcon, mRootView, right, rightText,
          rightTextTwo, titleLeftName);
    }
    // Example: if the layout had no right_text view, id holds R.id.right_text here and the message
    // ends in id/right_text; right_text_two and titleLeftName are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

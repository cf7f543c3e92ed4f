/*
 * Binds one account-list row whose root is a ConstraintLayout. Unlike the other bindings here,
 * inflate creates the row detached and may then add it to a parent. bind resolves seven children
 * by id and casts the root itself. A missing child ends bind with a NullPointerException naming
 * it, and a root of another class fails the cast, so a built binding has no null fields. rootView
 * and itemAccountLayout refer to the same object.
 */
package com.tencent.wemeet.module.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.login.R;
import com.tencent.wemeet.sdk.account.view.TwoLineText;
import com.tencent.wemeet.sdk.account.view.WebImageView;

public final class WmItemAccountCropBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot can return it without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout frame;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * Not looked up by id. It is the cast root, the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout itemAccountLayout;

  @NonNull
  public final WebImageView ivLogo;

  @NonNull
  public final ImageView payTagImg;

  @NonNull
  public final View redDot;

  @NonNull
  public final TextView tvAccountStatus;

  @NonNull
  public final TwoLineText tvTitleAndInfo;

  private WmItemAccountCropBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout frame, @NonNull FrameLayout frameContainer,
      @NonNull ConstraintLayout itemAccountLayout, @NonNull WebImageView ivLogo,
      @NonNull ImageView payTagImg, @NonNull View redDot, @NonNull TextView tvAccountStatus,
      @NonNull TwoLineText tvTitleAndInfo) {
    this.rootView = rootView;
    this.frame = frame;
    this.frameContainer = frameContainer;
    this.itemAccountLayout = itemAccountLayout;
    this.ivLogo = ivLogo;
    this.payTagImg = payTagImg;
    this.redDot = redDot;
    this.tvAccountStatus = tvAccountStatus;
    this.tvTitleAndInfo = tvTitleAndInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmItemAccountCropBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row gets no LayoutParams from its XML layout_ attributes until a
    // container supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmItemAccountCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflated row is returned rather than
    // parent. A non-null parent still supplies LayoutParams for the row.
    View root = inflater.inflate(R.layout.wm_item_account_crop, parent, false);
    // Passing true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds from the row itself, so lookups search the row and not the parent.
    return bind(root);
  }

  @NonNull
  public static WmItemAccountCropBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id set to that view's resource, so only the first missing view
    // in this order is reported.
    missingId: {
      id = R.id.frame;
      ConstraintLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout. This step sits
      // between lookups, so it has no id to report.
      ConstraintLayout itemAccountLayout = (ConstraintLayout) rootView;

      id = R.id.ivLogo;
      WebImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.payTagImg;
      ImageView payTagImg = ViewBindings.findChildViewById(rootView, id);
      if (payTagImg == null) {
        break missingId;
      }

      id = R.id.redDot;
      View redDot = ViewBindings.findChildViewById(rootView, id);
      if (redDot == null) {
        break missingId;
      }

      id = R.id.tvAccountStatus;
      TextView tvAccountStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountStatus == null) {
        break missingId;
      }

      id = R.id.tvTitleAndInfo;
      TwoLineText tvTitleAndInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAndInfo == null) {
        break missingId;
      }

      // The cast root is passed twice, filling both rootView and itemAccountLayout with the same
      // object.
      return new WmItemAccountCropBinding(itemAccountLayout, frame, frameContainer, itemAccountLayout,
          ivLogo, payTagImg, redDot, tvAccountStatus, tvTitleAndInfo);
    }
    // getResourceName gives the package:type/entry form. For example, a missing payTagImg after
    // frame, frameContainer and ivLogo were found is reported by that full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

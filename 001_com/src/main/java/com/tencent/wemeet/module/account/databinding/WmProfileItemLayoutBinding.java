/*
 * Binds the profile item row, a ConstraintLayout holding a background image, an icon, a second
 * image, three text views and a Guideline, to typed fields. The inflate overloads build the row
 * and pass it to bind, which resolves the seven children in declaration order. The first missing
 * child ends the walk with a NullPointerException naming its id, and a non-ConstraintLayout root
 * fails the final cast, so a returned binding always has every field set.
 */
package com.tencent.wemeet.module.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.account.R;

public final class WmProfileItemLayoutBinding implements ViewBinding {
  /**
   * getRoot returns this field, typed so callers can work with the row as a ConstraintLayout
   * directly.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgImg;

  /**
   * A Guideline is a ConstraintLayout helper view that is not drawn, but it still sits in the tree
   * under its id and is bound like the others.
   */
  @NonNull
  public final Guideline guideVer75;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivLab;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private WmProfileItemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgImg,
      @NonNull Guideline guideVer75, @NonNull ImageView ivIcon, @NonNull ImageView ivLab,
      @NonNull TextView tvAction, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.guideVer75 = guideVer75;
    this.ivIcon = ivIcon;
    this.ivLab = ivLab;
    this.tvAction = tvAction;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmProfileItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the row gets no parent layout params, so callers placing it in a
    // list usually want the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmProfileItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params at this point; attaching happens below, and passing true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.wm_profile_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmProfileItemLayoutBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id still set for the error below.
    int id;
    missingId: {
      // bgImg is looked up first, so an empty layout reports it, not any later child.
      id = R.id.bgImg;
      ImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.guideVer75;
      // If the id belongs to a view other than a Guideline, the typed assignment throws
      // ClassCastException before the null check.
      Guideline guideVer75 = ViewBindings.findChildViewById(rootView, id);
      if (guideVer75 == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivLab;
      ImageView ivLab = ViewBindings.findChildViewById(rootView, id);
      if (ivLab == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast fails for any other view, even after all
      // seven children were found.
      return new WmProfileItemLayoutBinding((ConstraintLayout) rootView, bgImg, guideVer75, ivIcon,
          ivLab, tvAction, tvDesc, tvTitle);
    }
    // Turns the id left by the break into its full resource name, e.g. ending in id/tvDesc when
    // tvAction was found and tvDesc was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes a ConstraintLayout root carrying two parallel sets of card details, one under landscape
 * names and one under portrait names. Each set has a container, an avatar, and company, name and
 * position texts, and one certification image sits beside them. inflate builds the views,
 * optionally adds them to a parent, and passes the root to bind. bind demands all eleven children
 * before building the binding, so both sets must be present in the layout.
 * WmBusinessCardDetailViewBinding also creates this binding as a nested part, passing in an inner
 * view it found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.account.R;
import com.tencent.wemeet.sdk.business_card.BusinessCardAvatarView;

public final class WmBusinessCardDetailBasicInfoBinding implements ViewBinding {
  /**
   * When WmBusinessCardDetailViewBinding nests this binding, this is the inner view it passed in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCertification;

  @NonNull
  public final BusinessCardAvatarView layoutBusinessCardDetailLandscapeAvatar;

  @NonNull
  public final BusinessCardAvatarView layoutBusinessCardDetailPortraitAvatar;

  /**
   * layoutLandscapeBasic and layoutPortraitBasic are looked up beneath the root, so neither can be
   * the root view itself.
   */
  @NonNull
  public final ConstraintLayout layoutLandscapeBasic;

  @NonNull
  public final ConstraintLayout layoutPortraitBasic;

  @NonNull
  public final TextView tvBusinessCardDetailLandscapeCompany;

  @NonNull
  public final TextView tvBusinessCardDetailLandscapeName;

  @NonNull
  public final TextView tvBusinessCardDetailLandscapePosition;

  @NonNull
  public final TextView tvBusinessCardDetailPortraitCompany;

  @NonNull
  public final TextView tvBusinessCardDetailPortraitName;

  @NonNull
  public final TextView tvBusinessCardDetailPortraitPosition;

  /**
   * Receives views that bind has already found; bind's success path is the only call site.
   */
  private WmBusinessCardDetailBasicInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCertification,
      @NonNull BusinessCardAvatarView layoutBusinessCardDetailLandscapeAvatar,
      @NonNull BusinessCardAvatarView layoutBusinessCardDetailPortraitAvatar,
      @NonNull ConstraintLayout layoutLandscapeBasic,
      @NonNull ConstraintLayout layoutPortraitBasic,
      @NonNull TextView tvBusinessCardDetailLandscapeCompany,
      @NonNull TextView tvBusinessCardDetailLandscapeName,
      @NonNull TextView tvBusinessCardDetailLandscapePosition,
      @NonNull TextView tvBusinessCardDetailPortraitCompany,
      @NonNull TextView tvBusinessCardDetailPortraitName,
      @NonNull TextView tvBusinessCardDetailPortraitPosition) {
    this.rootView = rootView;
    this.ivCertification = ivCertification;
    this.layoutBusinessCardDetailLandscapeAvatar = layoutBusinessCardDetailLandscapeAvatar;
    this.layoutBusinessCardDetailPortraitAvatar = layoutBusinessCardDetailPortraitAvatar;
    this.layoutLandscapeBasic = layoutLandscapeBasic;
    this.layoutPortraitBasic = layoutPortraitBasic;
    this.tvBusinessCardDetailLandscapeCompany = tvBusinessCardDetailLandscapeCompany;
    this.tvBusinessCardDetailLandscapeName = tvBusinessCardDetailLandscapeName;
    this.tvBusinessCardDetailLandscapePosition = tvBusinessCardDetailLandscapePosition;
    this.tvBusinessCardDetailPortraitCompany = tvBusinessCardDetailPortraitCompany;
    this.tvBusinessCardDetailPortraitName = tvBusinessCardDetailPortraitName;
    this.tvBusinessCardDetailPortraitPosition = tvBusinessCardDetailPortraitPosition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmBusinessCardDetailBasicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the views unattached and without a parent's layout params, so the caller must add
    // getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmBusinessCardDetailBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Passes false even when attachToRoot is true, then adds the root itself; a null parent with
    // attachToRoot true fails at addView.
    View root = inflater.inflate(R.layout.wm_business_card_detail_basic_info, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If rootView is not a ViewGroup, every lookup returns null and the first id, ivCertification,
   * is reported as missing.
   */
  @NonNull
  public static WmBusinessCardDetailBasicInfoBinding bind(@NonNull View rootView) {
    // Holds the id of the first missing view when the block is left early.
    int id;
    missingId: {
      id = R.id.ivCertification;
      ImageView ivCertification = ViewBindings.findChildViewById(rootView, id);
      if (ivCertification == null) {
        break missingId;
      }

      // The avatar fields are typed BusinessCardAvatarView. A view with this id but of another
      // class fails with a ClassCastException at this assignment rather than with the missing-view
      // error.
      id = R.id.layoutBusinessCardDetailLandscapeAvatar;
      BusinessCardAvatarView layoutBusinessCardDetailLandscapeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBusinessCardDetailLandscapeAvatar == null) {
        break missingId;
      }

      id = R.id.layoutBusinessCardDetailPortraitAvatar;
      BusinessCardAvatarView layoutBusinessCardDetailPortraitAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBusinessCardDetailPortraitAvatar == null) {
        break missingId;
      }

      id = R.id.layoutLandscapeBasic;
      ConstraintLayout layoutLandscapeBasic = ViewBindings.findChildViewById(rootView, id);
      if (layoutLandscapeBasic == null) {
        break missingId;
      }

      id = R.id.layoutPortraitBasic;
      ConstraintLayout layoutPortraitBasic = ViewBindings.findChildViewById(rootView, id);
      if (layoutPortraitBasic == null) {
        break missingId;
      }

      // The six text lookups run landscape first, then portrait, each in the order company, name,
      // position. When several views are missing, only the first in this order is reported.
      id = R.id.tvBusinessCardDetailLandscapeCompany;
      TextView tvBusinessCardDetailLandscapeCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessCardDetailLandscapeCompany == null) {
        break missingId;
      }

      id = R.id.tvBusinessCardDetailLandscapeName;
      TextView tvBusinessCardDetailLandscapeName = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessCardDetailLandscapeName == null) {
        break missingId;
      }

      id = R.id.tvBusinessCardDetailLandscapePosition;
      TextView tvBusinessCardDetailLandscapePosition = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessCardDetailLandscapePosition == null) {
        break missingId;
      }

      id = R.id.tvBusinessCardDetailPortraitCompany;
      TextView tvBusinessCardDetailPortraitCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessCardDetailPortraitCompany == null) {
        break missingId;
      }

      id = R.id.tvBusinessCardDetailPortraitName;
      TextView tvBusinessCardDetailPortraitName = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessCardDetailPortraitName == null) {
        break missingId;
      }

      id = R.id.tvBusinessCardDetailPortraitPosition;
      TextView tvBusinessCardDetailPortraitPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessCardDetailPortraitPosition == null) {
        break missingId;
      }

      // The root cast comes only after all lookups succeed, so a complete set of children under a
      // root that is not a ConstraintLayout fails here with a ClassCastException.
      return new WmBusinessCardDetailBasicInfoBinding((ConstraintLayout) rootView, ivCertification,
          layoutBusinessCardDetailLandscapeAvatar, layoutBusinessCardDetailPortraitAvatar,
          layoutLandscapeBasic, layoutPortraitBasic, tvBusinessCardDetailLandscapeCompany,
          tvBusinessCardDetailLandscapeName, tvBusinessCardDetailLandscapePosition,
          tvBusinessCardDetailPortraitCompany, tvBusinessCardDetailPortraitName,
          tvBusinessCardDetailPortraitPosition);
    }
    // For example, with only tvBusinessCardDetailPortraitName missing, the nine earlier checks
    // pass and id stays at that view's id. Its resource name then appears in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

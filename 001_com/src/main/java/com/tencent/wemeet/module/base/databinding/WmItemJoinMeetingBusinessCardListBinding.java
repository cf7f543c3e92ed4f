/*
 * Binds the business card list item: a ConstraintLayout root with a label image, an avatar view,
 * and three TextViews for company, name and position. Both inflate overloads reach bind with the
 * item root. bind checks the five child IDs in order and assembles an immutable binding whose
 * public fields give callers direct access to each view. The layoutItemInner field is the root
 * itself, so it and getRoot return the same object.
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
import com.tencent.wemeet.sdk.business_card.BusinessCardAvatarView;

/** View binding wrapper for {@code R.layout.wm_item_join_meeting_business_card_list}. */
public final class WmItemJoinMeetingBusinessCardListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBusinessCardLabel;

  @NonNull
  public final BusinessCardAvatarView layoutBusinessCardAvatar;

  /**
   * Refers to the root ConstraintLayout, not a separate child; bind fills it by casting rootView.
   */
  @NonNull
  public final ConstraintLayout layoutItemInner;

  @NonNull
  public final TextView tvBusinessCardCompany;

  @NonNull
  public final TextView tvBusinessCardName;

  @NonNull
  public final TextView tvBusinessCardPosition;

  private WmItemJoinMeetingBusinessCardListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBusinessCardLabel,
      @NonNull BusinessCardAvatarView layoutBusinessCardAvatar,
      @NonNull ConstraintLayout layoutItemInner, @NonNull TextView tvBusinessCardCompany,
      @NonNull TextView tvBusinessCardName, @NonNull TextView tvBusinessCardPosition) {
    this.rootView = rootView;
    this.ivBusinessCardLabel = ivBusinessCardLabel;
    this.layoutBusinessCardAvatar = layoutBusinessCardAvatar;
    this.layoutItemInner = layoutItemInner;
    this.tvBusinessCardCompany = tvBusinessCardCompany;
    this.tvBusinessCardName = tvBusinessCardName;
    this.tvBusinessCardPosition = tvBusinessCardPosition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** Inflate WmItemJoinMeetingBusinessCardListBinding from layout inflater. */
  @NonNull
  public static WmItemJoinMeetingBusinessCardListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflate WmItemJoinMeetingBusinessCardListBinding from layout inflater. */
  @NonNull
  public static WmItemJoinMeetingBusinessCardListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater returns the item and not the parent; the requested
    // attachment happens through addView.
    View view = inflater.inflate(R.layout.wm_item_join_meeting_business_card_list, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /** Bind WmItemJoinMeetingBusinessCardListBinding from view hierarchy. */
  @NonNull
  public static WmItemJoinMeetingBusinessCardListBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the ID currently being looked up, and any null result breaks out with it
    // unchanged. The exception therefore names the first missing view in the order label, avatar,
    // company, name, position.
    missingId: {
      id = R.id.ivBusinessCardLabel;
      ImageView ivBusinessCardLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivBusinessCardLabel == null) {
        break missingId;
      }

      id = R.id.layoutBusinessCardAvatar;
      // The generic lookup result is assigned to the custom avatar type. A view of another class
      // under this ID fails with ClassCastException at this assignment instead of reaching the
      // binding.
      BusinessCardAvatarView layoutBusinessCardAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBusinessCardAvatar == null) {
        break missingId;
      }

      // The root is reused here instead of searched for, so this step can never break out of the
      // block. It sits between the avatar and company lookups and leaves id unchanged.
      ConstraintLayout layoutItemInner = (ConstraintLayout) rootView;

      id = R.id.tvBusinessCardCompany;
      TextView tvBusinessCardCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessCardCompany == null) {
        break missingId;
      }

      id = R.id.tvBusinessCardName;
      TextView tvBusinessCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessCardName == null) {
        break missingId;
      }

      id = R.id.tvBusinessCardPosition;
      TextView tvBusinessCardPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessCardPosition == null) {
        break missingId;
      }

      // Reached only when all five lookups return views; the root must be a ConstraintLayout or
      // the cast throws.
      return new WmItemJoinMeetingBusinessCardListBinding((ConstraintLayout) rootView,
          ivBusinessCardLabel, layoutBusinessCardAvatar, layoutItemInner, tvBusinessCardCompany,
          tvBusinessCardName, tvBusinessCardPosition);
    }
    // Only reachable through a break. The message carries getResourceName(id) for the ID that
    // failed, so a missing avatar would be reported under layoutBusinessCardAvatar.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

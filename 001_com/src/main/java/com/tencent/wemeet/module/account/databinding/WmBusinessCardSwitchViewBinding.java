/*
 * Holds typed references to the business card switch page. Its ConstraintLayout root contains a
 * header with a back icon and a title, a switch control and a tips text. The one-argument inflate
 * creates the layout detached, the three-argument form can attach it to a parent, and both hand
 * the new root to bind. bind looks up the five children by id and builds the object only if every
 * one is found.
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
import com.tencent.wemeet.sdk.uikit.wmswitch.WmSwitchView;

public final class WmBusinessCardSwitchViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView businessCardSwitchTips;

  @NonNull
  public final ImageView ivBusinessCardSwitchPageBack;

  @NonNull
  public final ConstraintLayout layoutBusinessCardSwitchPageHeader;

  @NonNull
  public final WmSwitchView switchMeetingShowBusinessCard;

  @NonNull
  public final TextView tvBusinessCardDetailPageTitle;

  private WmBusinessCardSwitchViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView businessCardSwitchTips, @NonNull ImageView ivBusinessCardSwitchPageBack,
      @NonNull ConstraintLayout layoutBusinessCardSwitchPageHeader,
      @NonNull WmSwitchView switchMeetingShowBusinessCard,
      @NonNull TextView tvBusinessCardDetailPageTitle) {
    this.rootView = rootView;
    this.businessCardSwitchTips = businessCardSwitchTips;
    this.ivBusinessCardSwitchPageBack = ivBusinessCardSwitchPageBack;
    this.layoutBusinessCardSwitchPageHeader = layoutBusinessCardSwitchPageHeader;
    this.switchMeetingShowBusinessCard = switchMeetingShowBusinessCard;
    this.tvBusinessCardDetailPageTitle = tvBusinessCardDetailPageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmBusinessCardSwitchViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmBusinessCardSwitchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater here. A given parent only supplies layout params, and
    // attaching happens through addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.wm_business_card_switch_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmBusinessCardSwitchViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    // When a lookup returns null, the break skips the return while id still holds that child's id.
    // When several children are absent, the order of lookups decides which id gets reported, here
    // the first in order.
    missingId: {
      id = R.id.businessCardSwitchTips;
      TextView businessCardSwitchTips = ViewBindings.findChildViewById(rootView, id);
      if (businessCardSwitchTips == null) {
        break missingId;
      }

      id = R.id.ivBusinessCardSwitchPageBack;
      ImageView ivBusinessCardSwitchPageBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBusinessCardSwitchPageBack == null) {
        break missingId;
      }

      id = R.id.layoutBusinessCardSwitchPageHeader;
      ConstraintLayout layoutBusinessCardSwitchPageHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutBusinessCardSwitchPageHeader == null) {
        break missingId;
      }

      id = R.id.switchMeetingShowBusinessCard;
      WmSwitchView switchMeetingShowBusinessCard = ViewBindings.findChildViewById(rootView, id);
      if (switchMeetingShowBusinessCard == null) {
        break missingId;
      }

      id = R.id.tvBusinessCardDetailPageTitle;
      TextView tvBusinessCardDetailPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessCardDetailPageTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. A root of any other type throws
      // ClassCastException here instead of the missing-view exception.
      return new WmBusinessCardSwitchViewBinding((ConstraintLayout) rootView,
          businessCardSwitchTips, ivBusinessCardSwitchPageBack,
          layoutBusinessCardSwitchPageHeader, switchMeetingShowBusinessCard,
          tvBusinessCardDetailPageTitle);
    }
    // Resolves the saved id to its resource name so the NullPointerException message identifies
    // the view, for example an entry ending in id/switchMeetingShowBusinessCard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

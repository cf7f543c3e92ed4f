/*
 * Binds the business card switch layout, a WmSwitchView and a tips text view under a
 * ConstraintLayout root, to typed fields. Either inflate overload builds the view tree and hands
 * it to bind, or a caller binds an existing tree itself. bind resolves the two children in order
 * and stops at the first absent one with a NullPointerException that carries its resource name.
 */
package com.tencent.wemeet.module.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.account.R;
import com.tencent.wemeet.sdk.uikit.wmswitch.WmSwitchView;

public final class WmLayoutBusinessCardSwitchBinding implements ViewBinding {
  /**
   * getRoot returns this field typed as ConstraintLayout, so callers need no cast to reach
   * layout-specific methods.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WmSwitchView listSwitchMeetingShowBusinessCard;

  @NonNull
  public final TextView listSwitchTips;

  private WmLayoutBusinessCardSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull WmSwitchView listSwitchMeetingShowBusinessCard,
      @NonNull TextView listSwitchTips) {
    this.rootView = rootView;
    this.listSwitchMeetingShowBusinessCard = listSwitchMeetingShowBusinessCard;
    this.listSwitchTips = listSwitchTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmLayoutBusinessCardSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach, for callers that add the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmLayoutBusinessCardSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; the root is attached afterwards, only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.wm_layout_business_card_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmLayoutBusinessCardSwitchBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id still set for the error below.
    int id;
    missingId: {
      // The switch is checked before the tips text, so if both are missing the error names
      // listSwitchMeetingShowBusinessCard.
      id = R.id.listSwitchMeetingShowBusinessCard;
      WmSwitchView listSwitchMeetingShowBusinessCard = ViewBindings.findChildViewById(rootView, id);
      if (listSwitchMeetingShowBusinessCard == null) {
        break missingId;
      }

      id = R.id.listSwitchTips;
      TextView listSwitchTips = ViewBindings.findChildViewById(rootView, id);
      if (listSwitchTips == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, for example when bind
      // gets some other container.
      return new WmLayoutBusinessCardSwitchBinding((ConstraintLayout) rootView,
          listSwitchMeetingShowBusinessCard, listSwitchTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

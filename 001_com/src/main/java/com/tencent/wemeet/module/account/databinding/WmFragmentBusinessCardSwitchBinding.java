/*
 * Wraps the business card switch fragment layout, whose root is a BusinessCardSwitchView. bind
 * casts that root once and stores it both as rootView and as rootBusinessCardSwitch, so there are
 * no child lookups and no missing-id path.
 */
package com.tencent.wemeet.module.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.account.R;
import com.tencent.wemeet.module.account.view.businesscard.BusinessCardSwitchView;

public final class WmFragmentBusinessCardSwitchBinding implements ViewBinding {
  @NonNull
  private final BusinessCardSwitchView rootView;

  @NonNull
  public final BusinessCardSwitchView rootBusinessCardSwitch;

  private WmFragmentBusinessCardSwitchBinding(@NonNull BusinessCardSwitchView rootView,
      @NonNull BusinessCardSwitchView rootBusinessCardSwitch) {
    this.rootView = rootView;
    this.rootBusinessCardSwitch = rootBusinessCardSwitch;
  }

  @Override
  @NonNull
  public BusinessCardSwitchView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmFragmentBusinessCardSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmFragmentBusinessCardSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wm_fragment_business_card_switch, parent, false);
    // When attaching, the parent was already used above for layout params and must be non-null for
    // this addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmFragmentBusinessCardSwitchBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      // Casting null would succeed and give a binding whose fields are null, so a null root is
      // stopped here with the message rootView.
      throw new NullPointerException("rootView");
    }

    // If the layout root is not a BusinessCardSwitchView, this cast throws ClassCastException.
    BusinessCardSwitchView rootBusinessCardSwitch = (BusinessCardSwitchView) rootView;
    return new WmFragmentBusinessCardSwitchBinding((BusinessCardSwitchView) rootView,
        rootBusinessCardSwitch);
  }
}

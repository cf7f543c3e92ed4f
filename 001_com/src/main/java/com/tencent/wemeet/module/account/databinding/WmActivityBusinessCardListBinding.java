/*
 * Binds the business card list layout, whose root view is a BusinessCardListView and is the only
 * view it exposes. The one-argument inflate has no parent and does not attach. The three-argument
 * form inflates the view detached and attaches it only on request. Both end in bind, which checks
 * for null and casts the view.
 */
package com.tencent.wemeet.module.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.account.R;
import com.tencent.wemeet.module.account.view.businesscard.BusinessCardListView;

public final class WmActivityBusinessCardListBinding implements ViewBinding {
  @NonNull
  private final BusinessCardListView rootView;

  private WmActivityBusinessCardListBinding(@NonNull BusinessCardListView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BusinessCardListView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmActivityBusinessCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmActivityBusinessCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; a non-null parent is used only to build the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.wm_activity_business_card_list, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmActivityBusinessCardListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the root is not a BusinessCardListView, this cast throws ClassCastException.
    return new WmActivityBusinessCardListBinding((BusinessCardListView) rootView);
  }
}

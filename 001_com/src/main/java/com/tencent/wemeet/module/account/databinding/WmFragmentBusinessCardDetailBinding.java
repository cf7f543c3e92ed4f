/*
 * Wraps the business card detail fragment layout, whose root is itself a BusinessCardDetailView.
 * The binding therefore holds only that root, exposes no child views and needs no lookups in bind.
 */
package com.tencent.wemeet.module.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.account.R;
import com.tencent.wemeet.module.account.view.BusinessCardDetailView;

public final class WmFragmentBusinessCardDetailBinding implements ViewBinding {
  @NonNull
  private final BusinessCardDetailView rootView;

  private WmFragmentBusinessCardDetailBinding(@NonNull BusinessCardDetailView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BusinessCardDetailView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmFragmentBusinessCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmFragmentBusinessCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wm_fragment_business_card_detail, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null for this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmFragmentBusinessCardDetailBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast, since casting null succeeds in Java, and
    // would give a binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws ClassCastException if the layout root is not a BusinessCardDetailView.
    return new WmFragmentBusinessCardDetailBinding((BusinessCardDetailView) rootView);
  }
}

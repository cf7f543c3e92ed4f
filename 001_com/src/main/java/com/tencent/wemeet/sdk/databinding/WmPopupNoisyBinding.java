/*
 * Wraps the noisy popup layout without exposing any child views. inflate attaches the layout into
 * the given parent, and bind only records that parent as the root. Since nothing is looked up,
 * bind succeeds for any non-null view.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.R;

import java.util.Objects;

public final class WmPopupNoisyBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private WmPopupNoisyBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmPopupNoisyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.wm_popup_noisy, parent);
    return bind(parent);
  }

  @NonNull
  public static WmPopupNoisyBinding bind(@NonNull View rootView) {
    // This explicit check is the only validation, because no child lookup runs that could fail
    // first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WmPopupNoisyBinding(rootView);
  }
}

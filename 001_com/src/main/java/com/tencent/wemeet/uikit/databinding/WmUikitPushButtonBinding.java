/*
 * Binds the push button layout: inflate adds its views into the caller's parent, and bind finds
 * the loading image and button text under that parent, which stays the root.
 */
package com.tencent.wemeet.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.uikit.R;

import java.util.Objects;

public final class WmUikitPushButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Same type and ID name as in the horizontal toast binding, but looked up under this binding's
   * own root.
   */
  @NonNull
  public final AppCompatImageView ivLoading;

  @NonNull
  public final TextView tvPushButton;

  private WmUikitPushButtonBinding(@NonNull View rootView, @NonNull AppCompatImageView ivLoading,
      @NonNull TextView tvPushButton) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.tvPushButton = tvPushButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmUikitPushButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Parent must already exist; it receives the views and is then bound as root.
    inflater.inflate(R.layout.wm_uikit_push_button, parent);
    return bind(parent);
  }

  @NonNull
  public static WmUikitPushButtonBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the first missing one.
    int id;
    // ivLoading is checked before tvPushButton, so if both are missing the error names ivLoading.
    missingId: {
      id = R.id.ivLoading;
      AppCompatImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.tvPushButton;
      TextView tvPushButton = ViewBindings.findChildViewById(rootView, id);
      if (tvPushButton == null) {
        break missingId;
      }

      return new WmUikitPushButtonBinding(rootView, ivLoading, tvPushButton);
    }
    // Converts the failed ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

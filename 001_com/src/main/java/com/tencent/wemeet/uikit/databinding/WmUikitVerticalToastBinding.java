/*
 * Binds the vertical-toast layout, which has a loading image and a text view. inflate places the
 * layout inside the given parent and binds that parent as the root. bind looks up both views by id
 * and either returns a binding holding them or throws a NullPointerException naming the first
 * missing id.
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

public final class WmUikitVerticalToastBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivLoading;

  @NonNull
  public final TextView tvText;

  private WmUikitVerticalToastBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivLoading, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmUikitVerticalToastBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.wm_uikit_vertical_toast, parent);
    // Binds parent because the two-argument inflate attached the views to it.
    return bind(parent);
  }

  @NonNull
  public static WmUikitVerticalToastBinding bind(@NonNull View rootView) {
    int id;
    // ivLoading is searched before tvText; the first null result breaks out with id still naming
    // that view, so tvText is never checked when ivLoading is absent.
    missingId: {
      id = R.id.ivLoading;
      AppCompatImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new WmUikitVerticalToastBinding(rootView, ivLoading, tvText);
    }
    // Reached only through a break; turns the missing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

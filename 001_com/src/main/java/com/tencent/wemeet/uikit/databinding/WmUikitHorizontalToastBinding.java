/*
 * Binds the horizontal toast layout to typed view fields: inflate adds the layout's views straight
 * into the caller's parent, then bind finds the loading image and the text beneath that parent and
 * keeps the parent as root.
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

public final class WmUikitHorizontalToastBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivLoading;

  @NonNull
  public final TextView tvText;

  private WmUikitHorizontalToastBinding(@NonNull View rootView,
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
  public static WmUikitHorizontalToastBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // With a parent and no attach flag, the inflater attaches the views to parent, so bind
    // searches parent itself.
    inflater.inflate(R.layout.wm_uikit_horizontal_toast, parent);
    return bind(parent);
  }

  @NonNull
  public static WmUikitHorizontalToastBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the first missing one.
    int id;
    // Breaking out of this block skips the return and reaches the error path; lookups run in field
    // order.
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

      return new WmUikitHorizontalToastBinding(rootView, ivLoading, tvText);
    }
    // If tvText alone is absent, id still holds R.id.tvText here, so its resource name goes in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

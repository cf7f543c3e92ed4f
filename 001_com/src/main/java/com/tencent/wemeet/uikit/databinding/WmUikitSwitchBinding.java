/*
 * Binds the switch layout's three views: a loading image, the switch image and a state-text
 * TextView. inflate adds the layout into the given parent and binds that parent. bind can also be
 * called on a view tree that was already inflated. Both paths end either with a complete binding
 * or with a NullPointerException naming the first missing id.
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

public final class WmUikitSwitchBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivLoading;

  @NonNull
  public final AppCompatImageView ivSwitch;

  @NonNull
  public final TextView tvStateText;

  private WmUikitSwitchBinding(@NonNull View rootView, @NonNull AppCompatImageView ivLoading,
      @NonNull AppCompatImageView ivSwitch, @NonNull TextView tvStateText) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.ivSwitch = ivSwitch;
    this.tvStateText = tvStateText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmUikitSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Attaches the views to parent, so the binding's root is parent itself.
    inflater.inflate(R.layout.wm_uikit_switch, parent);
    return bind(parent);
  }

  @NonNull
  public static WmUikitSwitchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ivLoading, ivSwitch, then tvStateText. The first one that returns null breaks
    // out with id left at its value, and no later lookup happens.
    missingId: {
      id = R.id.ivLoading;
      AppCompatImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.ivSwitch;
      AppCompatImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.tvStateText;
      TextView tvStateText = ViewBindings.findChildViewById(rootView, id);
      if (tvStateText == null) {
        break missingId;
      }

      return new WmUikitSwitchBinding(rootView, ivLoading, ivSwitch, tvStateText);
    }
    // Reached only through a break; converts id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

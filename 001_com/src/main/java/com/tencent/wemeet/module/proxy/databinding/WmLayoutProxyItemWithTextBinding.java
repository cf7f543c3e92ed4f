/*
 * Binds a layout whose root is a ConstraintLayout holding two TextViews. Both inflate overloads
 * inflate detached, optionally add the root to a parent, then pass it to bind, which finds both
 * children by id and builds the binding or throws naming the first missing id.
 */
package com.tencent.wemeet.module.proxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.proxy.R;

public final class WmLayoutProxyItemWithTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSettingNetworkProxyItem;

  @NonNull
  public final TextView tvSettingNetworkProxyText;

  private WmLayoutProxyItemWithTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSettingNetworkProxyItem, @NonNull TextView tvSettingNetworkProxyText) {
    this.rootView = rootView;
    this.tvSettingNetworkProxyItem = tvSettingNetworkProxyItem;
    this.tvSettingNetworkProxyText = tvSettingNetworkProxyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmLayoutProxyItemWithTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmLayoutProxyItemWithTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView means the root, not the parent,
    // is what reaches bind; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.wm_layout_proxy_item_with_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmLayoutProxyItemWithTextBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that after a break it still holds the view that was missing,
    // which the exception then names.
    missingId: {
      id = R.id.tvSettingNetworkProxyItem;
      TextView tvSettingNetworkProxyItem = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingNetworkProxyItem == null) {
        break missingId;
      }

      id = R.id.tvSettingNetworkProxyText;
      TextView tvSettingNetworkProxyText = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingNetworkProxyText == null) {
        break missingId;
      }

      // The cast requires the root view to be a ConstraintLayout.
      return new WmLayoutProxyItemWithTextBinding((ConstraintLayout) rootView,
          tvSettingNetworkProxyItem, tvSettingNetworkProxyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

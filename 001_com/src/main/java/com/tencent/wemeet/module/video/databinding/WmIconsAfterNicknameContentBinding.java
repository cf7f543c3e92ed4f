/*
 * Wraps a layout holding two image views so callers get typed references instead of repeated
 * lookups. inflate adds the layout's views straight into the given parent and then passes that
 * parent to bind. bind finds both children under it and makes the parent itself the binding's
 * root.
 */
package com.tencent.wemeet.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.video.R;

import java.util.Objects;

public final class WmIconsAfterNicknameContentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView memberFocusIcon;

  @NonNull
  public final ImageView memberNetworkQuality;

  private WmIconsAfterNicknameContentBinding(@NonNull View rootView,
      @NonNull ImageView memberFocusIcon, @NonNull ImageView memberNetworkQuality) {
    this.rootView = rootView;
    this.memberFocusIcon = memberFocusIcon;
    this.memberNetworkQuality = memberNetworkQuality;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmIconsAfterNicknameContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails at once with an exception naming parent. With a null parent, the two-argument inflate
    // would attach nothing and bind would have no root to search.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.wm_icons_after_nickname_content, parent);
    return bind(parent);
  }

  @NonNull
  public static WmIconsAfterNicknameContentBinding bind(@NonNull View rootView) {
    // id keeps the ID of the lookup in progress, so a break leaves it naming the first view that
    // came back null, and the code after the block turns it into a readable resource name.
    int id;
    missingId: {
      id = R.id.memberFocusIcon;
      ImageView memberFocusIcon = ViewBindings.findChildViewById(rootView, id);
      if (memberFocusIcon == null) {
        break missingId;
      }

      id = R.id.memberNetworkQuality;
      ImageView memberNetworkQuality = ViewBindings.findChildViewById(rootView, id);
      if (memberNetworkQuality == null) {
        break missingId;
      }

      return new WmIconsAfterNicknameContentBinding(rootView, memberFocusIcon, memberNetworkQuality);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the icon and red-dot views of wm_message_center_portal_view, a layout inflated straight
 * into a caller's container. inflate attaches the layout to the given parent and binds against
 * that parent, so getRoot returns the container. bind returns a binding only when both views are
 * found below the root, and otherwise throws a NullPointerException that names the first absent
 * id.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.components.reddot.CommonRedDotView;
import com.tencent.wemeet.sdk.R;

import java.util.Objects;

public final class WmMessageCenterPortalViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView iconContainer;

  @NonNull
  public final CommonRedDotView redDotView;

  private WmMessageCenterPortalViewBinding(@NonNull View rootView,
      @NonNull ImageView iconContainer, @NonNull CommonRedDotView redDotView) {
    this.rootView = rootView;
    this.iconContainer = iconContainer;
    this.redDotView = redDotView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmMessageCenterPortalViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The return value is unused, because the views are found by searching parent. That parent may
    // also hold other children with the same ids.
    inflater.inflate(R.layout.wm_message_center_portal_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WmMessageCenterPortalViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iconContainer;
      ImageView iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.redDotView;
      CommonRedDotView redDotView = ViewBindings.findChildViewById(rootView, id);
      if (redDotView == null) {
        break missingId;
      }

      return new WmMessageCenterPortalViewBinding(rootView, iconContainer, redDotView);
    }
    // id still holds the lookup that failed. If both views are absent, it is iconContainer, since
    // that lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

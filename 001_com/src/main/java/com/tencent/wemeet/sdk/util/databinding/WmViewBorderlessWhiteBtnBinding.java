/*
 * Binds two divider children, each wrapped in its own WmViewDividerBinding, together with one
 * TextView. inflate puts the layout's views straight into the given parent and binds that parent
 * as root. bind finds bottomDivider, topDivider and tvContent in that order, wrapping each divider
 * as soon as it is found, and throws naming the first missing id.
 */
package com.tencent.wemeet.sdk.util.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.util.R;

import java.util.Objects;

public final class WmViewBorderlessWhiteBtnBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Nested binding built by WmViewDividerBinding.bind on the child with id bottomDivider, not the
   * raw view.
   */
  @NonNull
  public final WmViewDividerBinding bottomDivider;

  @NonNull
  public final WmViewDividerBinding topDivider;

  @NonNull
  public final TextView tvContent;

  private WmViewBorderlessWhiteBtnBinding(@NonNull View rootView,
      @NonNull WmViewDividerBinding bottomDivider, @NonNull WmViewDividerBinding topDivider,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.topDivider = topDivider;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmViewBorderlessWhiteBtnBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws NullPointerException with the message "parent", since the parent
    // receives the inflated views and becomes the root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.wm_view_borderless_white_btn, parent);
    return bind(parent);
  }

  @NonNull
  public static WmViewBorderlessWhiteBtnBinding bind(@NonNull View rootView) {
    // On a missing child, id is left holding the id that was not found.
    int id;
    missingId: {
      // The bottom divider is looked up first, so if both dividers are missing, the message names
      // bottomDivider.
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }
      // The wrapper is built before the next lookup; if topDivider or tvContent then turns out to
      // be missing, it is dropped and only the exception leaves bind.
      WmViewDividerBinding bottomDividerBinding = WmViewDividerBinding.bind(bottomDivider);

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }
      WmViewDividerBinding topDividerBinding = WmViewDividerBinding.bind(topDivider);

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new WmViewBorderlessWhiteBtnBinding(rootView, bottomDividerBinding, topDividerBinding,
          tvContent);
    }
    // Converts the id of the failed step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

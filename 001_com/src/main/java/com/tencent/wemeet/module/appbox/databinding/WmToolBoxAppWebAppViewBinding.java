/*
 * View binding for a ToolboxWebAppView root that must contain four child views: two ImageViews, a
 * CommonRedDotView and a TextView. inflate builds the layout detached, attaches it on request and
 * passes the root to bind. bind looks up each child by id in a fixed order and stops at the first
 * one that is absent, throwing with that view's resource name. The binding is built only when all
 * four children are found.
 */
package com.tencent.wemeet.module.appbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.components.reddot.CommonRedDotView;
import com.tencent.wemeet.module.appbox.R;
import com.tencent.wemeet.module.appbox.view.ToolboxWebAppView;

public final class WmToolBoxAppWebAppViewBinding implements ViewBinding {
  @NonNull
  private final ToolboxWebAppView rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView newIcon;

  @NonNull
  public final CommonRedDotView toolboxRedDot;

  @NonNull
  public final TextView tv;

  private WmToolBoxAppWebAppViewBinding(@NonNull ToolboxWebAppView rootView, @NonNull ImageView iv,
      @NonNull ImageView newIcon, @NonNull CommonRedDotView toolboxRedDot, @NonNull TextView tv) {
    this.rootView = rootView;
    this.iv = iv;
    this.newIcon = newIcon;
    this.toolboxRedDot = toolboxRedDot;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ToolboxWebAppView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmToolBoxAppWebAppViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmToolBoxAppWebAppViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, since the attach step calls addView on
    // it.
    View root = inflater.inflate(R.layout.wm_tool_box_app_web_app_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmToolBoxAppWebAppViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iv, newIcon, toolboxRedDot, tv, and id is reassigned before each
    // one. For example, if iv and newIcon exist but toolboxRedDot does not, the message names
    // toolboxRedDot and tv is never searched.
    missingId: {
      id = R.id.iv;
      ImageView iv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.newIcon;
      ImageView newIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (newIcon == null) {
        break missingId;
      }

      id = R.id.toolboxRedDot;
      CommonRedDotView toolboxRedDot = (CommonRedDotView) ViewBindings.findChildViewById(rootView, id);
      if (toolboxRedDot == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The root is cast only after all four children are found. A root of the wrong type that is
      // also missing a child reports the missing child first.
      return new WmToolBoxAppWebAppViewBinding((ToolboxWebAppView) rootView, iv, newIcon,
          toolboxRedDot, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds five views, four TextViews and an ImageView, that a layout inflates straight into a
 * caller's container. inflate attaches the layout's children to a required non-null parent and
 * binds that parent, so getRoot returns the caller's container. bind looks up the children by id
 * in a fixed order and throws a NullPointerException naming the first id it cannot find. The five
 * ids match the first five looked up by WmWebinarPermissionBannerBinding.
 */
package com.tencent.wemeet.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.base.R;

import java.util.Objects;

public final class WmWebinarPermissionTipsBinding implements ViewBinding {
  /**
   * Whatever view was passed to bind, which is the parent when created through inflate; it is not
   * narrowed beyond View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView webinarPermissionBtn;

  @NonNull
  public final TextView webinarPermissionContent;

  @NonNull
  public final TextView webinarPermissionDesc;

  @NonNull
  public final ImageView webinarPermissionIcon;

  @NonNull
  public final TextView webinarPermissionObject;

  private WmWebinarPermissionTipsBinding(@NonNull View rootView,
      @NonNull TextView webinarPermissionBtn, @NonNull TextView webinarPermissionContent,
      @NonNull TextView webinarPermissionDesc, @NonNull ImageView webinarPermissionIcon,
      @NonNull TextView webinarPermissionObject) {
    this.rootView = rootView;
    this.webinarPermissionBtn = webinarPermissionBtn;
    this.webinarPermissionContent = webinarPermissionContent;
    this.webinarPermissionDesc = webinarPermissionDesc;
    this.webinarPermissionIcon = webinarPermissionIcon;
    this.webinarPermissionObject = webinarPermissionObject;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmWebinarPermissionTipsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects null before inflating, because the parent is both the target and the binding root.
    Objects.requireNonNull(parent, "parent");
    // Attaches to parent; the view this returns is not kept.
    inflater.inflate(R.layout.wm_webinar_permission_tips, parent);
    // Lookups search all of parent, including any views it held before this call.
    return bind(parent);
  }

  @NonNull
  public static WmWebinarPermissionTipsBinding bind(@NonNull View rootView) {
    int id;
    // A missing view jumps past the return with id still set to that view's id; for example, if
    // only webinarPermissionIcon is absent, the first three lookups succeed and the message names
    // webinarPermissionIcon.
    missingId: {
      id = R.id.webinarPermissionBtn;
      TextView webinarPermissionBtn = ViewBindings.findChildViewById(rootView, id);
      if (webinarPermissionBtn == null) {
        break missingId;
      }

      id = R.id.webinarPermissionContent;
      TextView webinarPermissionContent = ViewBindings.findChildViewById(rootView, id);
      if (webinarPermissionContent == null) {
        break missingId;
      }

      id = R.id.webinarPermissionDesc;
      TextView webinarPermissionDesc = ViewBindings.findChildViewById(rootView, id);
      if (webinarPermissionDesc == null) {
        break missingId;
      }

      id = R.id.webinarPermissionIcon;
      ImageView webinarPermissionIcon = ViewBindings.findChildViewById(rootView, id);
      if (webinarPermissionIcon == null) {
        break missingId;
      }

      id = R.id.webinarPermissionObject;
      TextView webinarPermissionObject = ViewBindings.findChildViewById(rootView, id);
      if (webinarPermissionObject == null) {
        break missingId;
      }

      return new WmWebinarPermissionTipsBinding(rootView, webinarPermissionBtn,
          webinarPermissionContent, webinarPermissionDesc, webinarPermissionIcon,
          webinarPermissionObject);
    }
    // The resource name, not the number, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

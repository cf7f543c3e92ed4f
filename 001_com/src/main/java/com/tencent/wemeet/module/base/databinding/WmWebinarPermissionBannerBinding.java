/*
 * Holds six views that a layout inflates straight into a caller's container: four TextViews and
 * two ImageViews. inflate requires a non-null parent, attaches the layout's children to it and
 * binds the parent itself, so getRoot is that container. bind fetches each child by id in a fixed
 * order and only builds the object when all six exist; the first missing one ends the search and
 * is named in a NullPointerException.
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

public final class WmWebinarPermissionBannerBinding implements ViewBinding {
  /**
   * The container given to inflate, or any view passed to bind; its type is not narrowed beyond
   * View.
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

  /**
   * Its id is the only one here that WmWebinarPermissionTipsBinding does not also look up; the
   * other five ids are shared.
   */
  @NonNull
  public final ImageView webinarPermissionRed;

  private WmWebinarPermissionBannerBinding(@NonNull View rootView,
      @NonNull TextView webinarPermissionBtn, @NonNull TextView webinarPermissionContent,
      @NonNull TextView webinarPermissionDesc, @NonNull ImageView webinarPermissionIcon,
      @NonNull TextView webinarPermissionObject, @NonNull ImageView webinarPermissionRed) {
    this.rootView = rootView;
    this.webinarPermissionBtn = webinarPermissionBtn;
    this.webinarPermissionContent = webinarPermissionContent;
    this.webinarPermissionDesc = webinarPermissionDesc;
    this.webinarPermissionIcon = webinarPermissionIcon;
    this.webinarPermissionObject = webinarPermissionObject;
    this.webinarPermissionRed = webinarPermissionRed;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmWebinarPermissionBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails on null before inflating, with the message parent.
    Objects.requireNonNull(parent, "parent");
    // The two-argument overload attaches to the non-null parent, so its return value can be
    // ignored.
    inflater.inflate(R.layout.wm_webinar_permission_banner, parent);
    return bind(parent);
  }

  @NonNull
  public static WmWebinarPermissionBannerBinding bind(@NonNull View rootView) {
    // Updated before every lookup so it names the missing view after a break.
    int id;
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

      // Checked last, so a layout lacking both this view and webinarPermissionBtn reports
      // webinarPermissionBtn.
      id = R.id.webinarPermissionRed;
      ImageView webinarPermissionRed = ViewBindings.findChildViewById(rootView, id);
      if (webinarPermissionRed == null) {
        break missingId;
      }

      return new WmWebinarPermissionBannerBinding(rootView, webinarPermissionBtn,
          webinarPermissionContent, webinarPermissionDesc, webinarPermissionIcon,
          webinarPermissionObject, webinarPermissionRed);
    }
    // The id becomes its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

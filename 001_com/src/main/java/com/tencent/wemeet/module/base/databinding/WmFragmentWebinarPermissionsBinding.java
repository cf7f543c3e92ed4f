/*
 * Binds a layout whose contents are inflated straight into a container the caller supplies; that
 * container then serves as the binding's root. bind looks up the single WebinarPermissionView
 * inside it. Only an inflate that takes a non-null parent exists here.
 */
package com.tencent.wemeet.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.base.R;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.webinar.permission.WebinarPermissionView;

public final class WmFragmentWebinarPermissionsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final WebinarPermissionView panelWebinarPermissions;

  private WmFragmentWebinarPermissionsBinding(@NonNull View rootView,
      @NonNull WebinarPermissionView panelWebinarPermissions) {
    this.rootView = rootView;
    this.panelWebinarPermissions = panelWebinarPermissions;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmFragmentWebinarPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent. So bind is given parent, not
    // the inflated layout, and searches it for the panel id.
    inflater.inflate(R.layout.wm_fragment_webinar_permissions, parent);
    return bind(parent);
  }

  @NonNull
  public static WmFragmentWebinarPermissionsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.panelWebinarPermissions;
      // A null result means rootView holds no view with this id, for example when bind is called
      // on an unrelated container.
      WebinarPermissionView panelWebinarPermissions = ViewBindings.findChildViewById(rootView, id);
      if (panelWebinarPermissions == null) {
        break missingId;
      }

      return new WmFragmentWebinarPermissionsBinding(rootView, panelWebinarPermissions);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

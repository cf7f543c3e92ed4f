/*
 * Binds the wm_layout_permission_notify_item_view layout, whose root is a PermissionNotifyItemView
 * containing a content TextView and a title TextView. inflate delegates to bind, which finds
 * content first and then title, and builds the binding only when both exist; otherwise it throws a
 * NullPointerException with the missing view's resource name.
 */
package com.tencent.wemeet.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.base.R;
import com.tencent.wemeet.sdk.privacy.PermissionNotifyItemView;

public final class WmLayoutPermissionNotifyItemViewBinding implements ViewBinding {
  @NonNull
  private final PermissionNotifyItemView rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  private WmLayoutPermissionNotifyItemViewBinding(@NonNull PermissionNotifyItemView rootView,
      @NonNull TextView content, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public PermissionNotifyItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmLayoutPermissionNotifyItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmLayoutPermissionNotifyItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the PermissionNotifyItemView root itself, which bind casts;
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.wm_layout_permission_notify_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmLayoutPermissionNotifyItemViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a PermissionNotifyItemView, or this cast throws ClassCastException.
      return new WmLayoutPermissionNotifyItemViewBinding((PermissionNotifyItemView) rootView,
          content, title);
    }
    // This is reached only through break missingId, with id still set to the lookup that returned
    // null, for example R.id.title when only title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

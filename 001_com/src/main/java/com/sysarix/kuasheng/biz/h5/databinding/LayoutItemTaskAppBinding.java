/*
 * Holds typed references to the views of the layout_item_task_app layout, whose RelativeLayout
 * root carries a delete icon, an app icon and a name label. Both inflate overloads pass the new
 * tree to bind. bind resolves each required child by id and returns a holder, or throws a
 * NullPointerException naming the first id it could not find. Callers then read the public final
 * fields directly.
 */
package com.sysarix.kuasheng.biz.h5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.h5.R;

public final class LayoutItemTaskAppBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAppDel;

  @NonNull
  public final ImageView ivAppIcon;

  /**
   * Same object as rootView, because bind casts the root itself instead of looking up a child.
   */
  @NonNull
  public final RelativeLayout layoutTaskItem;

  @NonNull
  public final TextView tvAppName;

  private LayoutItemTaskAppBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAppDel,
      @NonNull ImageView ivAppIcon, @NonNull RelativeLayout layoutTaskItem,
      @NonNull TextView tvAppName) {
    this.rootView = rootView;
    this.ivAppDel = ivAppDel;
    this.ivAppIcon = ivAppIcon;
    this.layoutTaskItem = layoutTaskItem;
    this.tvAppName = tvAppName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemTaskAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemTaskAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the root take the parent's layout
    // params without being added, and the addView below attaches it only on request. parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_task_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemTaskAppBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null and breaks out, id
    // still names the view that was missing. For example, with iv_app_del present but iv_app_icon
    // absent, the message names iv_app_icon and tv_app_name is never checked.
    missingId: {
      id = R.id.iv_app_del;
      ImageView ivAppDel = ViewBindings.findChildViewById(rootView, id);
      if (ivAppDel == null) {
        break missingId;
      }

      id = R.id.iv_app_icon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      // Throws ClassCastException when the root view is not a RelativeLayout.
      RelativeLayout layoutTaskItem = (RelativeLayout) rootView;

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      return new LayoutItemTaskAppBinding((RelativeLayout) rootView, ivAppDel, ivAppIcon,
          layoutTaskItem, tvAppName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps a layout of five required child views (two ImageViews and three TextViews) so callers
 * reach each one through a typed field. Unlike the other bindings, its layout is inflated straight
 * into a caller-supplied parent, and that parent becomes the binding's root. bind then resolves
 * the five children by ID and either builds the binding or throws, naming the first one it could
 * not find.
 */
package com.tencent.wemeet.module.mediaprocess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.mediaprocess.R;

import java.util.Objects;

public final class WmVideoBeautyIconViewBinding implements ViewBinding {
  /**
   * Holds the view passed to bind; after inflate this is the parent container, not a view created
   * from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView limitFreeTv;

  @NonNull
  public final TextView nameTV;

  @NonNull
  public final ImageView newIcon;

  @NonNull
  public final TextView unReadCount;

  private WmVideoBeautyIconViewBinding(@NonNull View rootView, @NonNull ImageView iv,
      @NonNull TextView limitFreeTv, @NonNull TextView nameTV, @NonNull ImageView newIcon,
      @NonNull TextView unReadCount) {
    this.rootView = rootView;
    this.iv = iv;
    this.limitFreeTv = limitFreeTv;
    this.nameTV = nameTV;
    this.newIcon = newIcon;
    this.unReadCount = unReadCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmVideoBeautyIconViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the two-argument inflate attaches the layout's views into it,
    // and the parent itself is then used as the binding root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.wm_video_beauty_icon_view, parent);
    // Binding against the parent searches all of its children, so a view already in it that
    // carries one of these IDs can be matched ahead of the newly inflated one.
    return bind(parent);
  }

  @NonNull
  public static WmVideoBeautyIconViewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a break leaves the block it still holds the ID
    // that was not found.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.limitFreeTv;
      TextView limitFreeTv = ViewBindings.findChildViewById(rootView, id);
      if (limitFreeTv == null) {
        break missingId;
      }

      id = R.id.nameTV;
      TextView nameTV = ViewBindings.findChildViewById(rootView, id);
      if (nameTV == null) {
        break missingId;
      }

      id = R.id.newIcon;
      ImageView newIcon = ViewBindings.findChildViewById(rootView, id);
      if (newIcon == null) {
        break missingId;
      }

      id = R.id.unReadCount;
      TextView unReadCount = ViewBindings.findChildViewById(rootView, id);
      if (unReadCount == null) {
        break missingId;
      }

      return new WmVideoBeautyIconViewBinding(rootView, iv, limitFreeTv, nameTV, newIcon,
          unReadCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

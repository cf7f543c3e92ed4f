/*
 * Binds the layout_mini_app_loading layout: a RelativeLayout root containing an app icon, a nested
 * RelativeLayout, a MiniAppLoadingView and an app name label. The inflate overloads create the
 * tree and delegate to bind. bind looks up the four required children in order and returns a
 * holder, or throws a NullPointerException naming the first id that is absent.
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
import com.sysarix.kuasheng.biz.h5.ui.widget.MiniAppLoadingView;

public final class LayoutMiniAppLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root itself under another name, obtained by a cast in bind rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView ivAppIcon;

  /**
   * Found by id below the root, so unlike container it is a separate RelativeLayout, not rootView.
   */
  @NonNull
  public final RelativeLayout layoutLoadingView;

  @NonNull
  public final MiniAppLoadingView miniappLoadingView;

  @NonNull
  public final TextView tvAppName;

  private LayoutMiniAppLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull ImageView ivAppIcon,
      @NonNull RelativeLayout layoutLoadingView,
      @NonNull MiniAppLoadingView miniappLoadingView, @NonNull TextView tvAppName) {
    this.rootView = rootView;
    this.container = container;
    this.ivAppIcon = ivAppIcon;
    this.layoutLoadingView = layoutLoadingView;
    this.miniappLoadingView = miniappLoadingView;
    this.tvAppName = tvAppName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMiniAppLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMiniAppLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only borrows parent's layout params. Attaching happens
    // in the next step and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_mini_app_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMiniAppLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run iv_app_icon, layout_loading_view, miniapp_loading_view, tv_app_name. If only
    // miniapp_loading_view is missing, the exception names it and tv_app_name is never searched.
    missingId: {
      // Throws ClassCastException before any lookup when the root is not a RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.iv_app_icon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.layout_loading_view;
      RelativeLayout layoutLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadingView == null) {
        break missingId;
      }

      id = R.id.miniapp_loading_view;
      MiniAppLoadingView miniappLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (miniappLoadingView == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      return new LayoutMiniAppLoadingBinding((RelativeLayout) rootView, container, ivAppIcon,
          layoutLoadingView, miniappLoadingView, tvAppName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

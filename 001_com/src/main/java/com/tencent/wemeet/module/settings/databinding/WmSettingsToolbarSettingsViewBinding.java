/*
 * Inflates or wraps a toolbar item whose root is a SettingsIconView and exposes five descendant
 * views, two images and three text views. The inflate methods create the tree and pass it to bind,
 * which checks all five ids in order before the private constructor stores them alongside the
 * root.
 */
package com.tencent.wemeet.module.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.settings.R;
import com.tencent.wemeet.module.settings.view.SettingsIconView;

public final class WmSettingsToolbarSettingsViewBinding implements ViewBinding {
  /**
   * Typed as SettingsIconView, so getRoot gives callers that view's own API without a cast.
   */
  @NonNull
  private final SettingsIconView rootView;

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

  private WmSettingsToolbarSettingsViewBinding(@NonNull SettingsIconView rootView,
      @NonNull ImageView iv, @NonNull TextView limitFreeTv, @NonNull TextView nameTV,
      @NonNull ImageView newIcon, @NonNull TextView unReadCount) {
    this.rootView = rootView;
    this.iv = iv;
    this.limitFreeTv = limitFreeTv;
    this.nameTV = nameTV;
    this.newIcon = newIcon;
    this.unReadCount = unReadCount;
  }

  @Override
  @NonNull
  public SettingsIconView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmSettingsToolbarSettingsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmSettingsToolbarSettingsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters at inflate time; if attachToParent is true and
    // the parent is null, the call throws at addView.
    View root = inflater.inflate(R.layout.wm_settings_toolbar_settings_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmSettingsToolbarSettingsViewBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the exception.
    int id;
    // The order is iv, limitFreeTv, nameTV, newIcon, unReadCount, and only the first missing view
    // is reported; for example, with iv present and limitFreeTv absent, the message names
    // limitFreeTv even if later views are also absent.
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

      // The cast comes after all lookups, so a root that is not a SettingsIconView throws
      // ClassCastException only once every child has been found.
      return new WmSettingsToolbarSettingsViewBinding((SettingsIconView) rootView, iv, limitFreeTv,
          nameTV, newIcon, unReadCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

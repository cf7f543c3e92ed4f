/*
 * Binds the wm_item_page_new_user_guide layout, whose root is itself the background ImageView, so
 * bind needs no child lookups and only casts the root.
 */
package com.tencent.wemeet.module.splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.splash.R;

@SuppressWarnings("ALL")
public final class WmItemPageNewUserGuideBinding implements ViewBinding {
  private final ImageView rootView;

  /**
   * Refers to the same ImageView as rootView, since the layout's root view is the guide
   * background.
   */
  public final ImageView ivGuideBackground;

  private WmItemPageNewUserGuideBinding(ImageView rootView, ImageView ivGuideBackground) {
    this.rootView = rootView;
    this.ivGuideBackground = ivGuideBackground;
  }

  @Override
  public ImageView getRoot() {
    return rootView;
  }

  public static WmItemPageNewUserGuideBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WmItemPageNewUserGuideBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.wm_item_page_new_user_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WmItemPageNewUserGuideBinding bind(View rootView) {
    // There is no child id to report here, so a null root fails with the parameter name as the
    // message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView rootView_ = (ImageView) rootView;
    ImageView ivGuideBackground = (ImageView) rootView;

    return new WmItemPageNewUserGuideBinding(rootView_, ivGuideBackground);
  }
}

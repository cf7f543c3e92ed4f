/*
 * Holds the button, dismiss icon and text of a normal-type tip item, rooted in a LinearLayout. The
 * inflate overloads load the layout, optionally add it to a parent, and delegate to bind. bind
 * resolves the three children in the order button, dismiss icon, text, and either returns a
 * complete holder or throws naming the first child it could not find. Each field is final and
 * refers to a view inside the same inflated tree.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;

public final class WmItemTipsNormalTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnTipsButton;

  @NonNull
  public final ImageView ivTipsDismissBtn;

  @NonNull
  public final TextView tvTipsText;

  private WmItemTipsNormalTypeBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnTipsButton, @NonNull ImageView ivTipsDismissBtn,
      @NonNull TextView tvTipsText) {
    this.rootView = rootView;
    this.btnTipsButton = btnTipsButton;
    this.ivTipsDismissBtn = ivTipsDismissBtn;
    this.tvTipsText = tvTipsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmItemTipsNormalTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmItemTipsNormalTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout's own root rather than the parent,
    // which the inflater would otherwise return.
    View root = inflater.inflate(R.layout.wm_item_tips_normal_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmItemTipsNormalTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnTipsButton;
      Button btnTipsButton = ViewBindings.findChildViewById(rootView, id);
      if (btnTipsButton == null) {
        break missingId;
      }

      id = R.id.ivTipsDismissBtn;
      ImageView ivTipsDismissBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsDismissBtn == null) {
        break missingId;
      }

      id = R.id.tvTipsText;
      TextView tvTipsText = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new WmItemTipsNormalTypeBinding((LinearLayout) rootView, btnTipsButton,
          ivTipsDismissBtn, tvTipsText);
    }
    // The message is built from the resource name of the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

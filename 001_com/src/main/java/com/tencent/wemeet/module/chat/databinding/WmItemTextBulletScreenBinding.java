/*
 * Binds an item layout whose LinearLayout root contains a nested LinearLayout, senderLL, and two
 * TextViews. It keeps typed references so callers can set them directly. inflate and bind share
 * one path: the layout is inflated, then bind looks up each child by id. It returns the holder, or
 * throws naming the first absent id.
 */
package com.tencent.wemeet.module.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.chat.R;

public final class WmItemTextBulletScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout senderLL;

  @NonNull
  public final TextView tvAllContent;

  @NonNull
  public final TextView tvSender;

  private WmItemTextBulletScreenBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout senderLL, @NonNull TextView tvAllContent,
      @NonNull TextView tvSender) {
    this.rootView = rootView;
    this.senderLL = senderLL;
    this.tvAllContent = tvAllContent;
    this.tvSender = tvSender;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmItemTextBulletScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmItemTextBulletScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the item root, which bind
    // needs for its LinearLayout cast.
    View root = inflater.inflate(R.layout.wm_item_text_bullet_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmItemTextBulletScreenBinding bind(@NonNull View rootView) {
    // Tracks the last looked-up id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.senderLL;
      // Children are resolved by id alone under rootView. Their nesting in the layout can change
      // without touching this method, as long as ids and types stay the same.
      LinearLayout senderLL = ViewBindings.findChildViewById(rootView, id);
      if (senderLL == null) {
        break missingId;
      }

      id = R.id.tvAllContent;
      TextView tvAllContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAllContent == null) {
        break missingId;
      }

      id = R.id.tvSender;
      TextView tvSender = ViewBindings.findChildViewById(rootView, id);
      if (tvSender == null) {
        break missingId;
      }

      return new WmItemTextBulletScreenBinding((LinearLayout) rootView, senderLL, tvAllContent,
          tvSender);
    }
    // Only a null lookup reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

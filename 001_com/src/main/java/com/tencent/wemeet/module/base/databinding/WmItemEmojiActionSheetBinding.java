/*
 * Binds one emoji item in an action sheet: a LinearLayout root holding a single image view.
 * inflate creates the layout, optionally attaches it to a parent, and hands the root to bind. bind
 * finds the image by id and casts the root, or throws naming the missing id.
 */
package com.tencent.wemeet.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.base.R;

public final class WmItemEmojiActionSheetBinding implements ViewBinding {
  /**
   * Typed LinearLayout, so the layout's top-level element must be a LinearLayout or subclass for
   * bind's cast to succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * 表情图片.
   */
  @NonNull
  public final ImageView ivBubbleEmoji;

  private WmItemEmojiActionSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBubbleEmoji) {
    this.rootView = rootView;
    this.ivBubbleEmoji = ivBubbleEmoji;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmItemEmojiActionSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmItemEmojiActionSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here; the root is added to it by addView only when
    // attachToParent is true, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.wm_item_emoji_action_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only one id is checked, so on failure the message always names ivBubbleEmoji.
   */
  @NonNull
  public static WmItemEmojiActionSheetBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.ivBubbleEmoji;
      ImageView ivBubbleEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivBubbleEmoji == null) {
        break missingId;
      }

      // The root is cast after the lookup passes, so a wrong root class throws ClassCastException
      // rather than the missing-view error.
      return new WmItemEmojiActionSheetBinding((LinearLayout) rootView, ivBubbleEmoji);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

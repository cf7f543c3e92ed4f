/*
 * Holds typed references to the like-button layout: a LikeButton root with a count TextView and an
 * icon ImageView. Both inflate overloads inflate R.layout.wm_layout_like_button without attaching
 * it, add it to the parent only when asked, and hand the root to bind. bind looks up both children
 * and throws as soon as one is absent. The constructor is private and is called only from bind, so
 * every binding comes from a root that passed those checks.
 */
package com.tencent.wemeet.module.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.gift.R;
import com.tencent.wemeet.module.gift.view.LikeButton;

public final class WmLayoutLikeButtonBinding implements ViewBinding {
  @NonNull
  private final LikeButton rootView;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final ImageView likeIcon;

  private WmLayoutLikeButtonBinding(@NonNull LikeButton rootView, @NonNull TextView likeCount,
      @NonNull ImageView likeIcon) {
    this.rootView = rootView;
    this.likeCount = likeCount;
    this.likeIcon = likeIcon;
  }

  @Override
  @NonNull
  public LikeButton getRoot() {
    return rootView;
  }

  @NonNull
  public static WmLayoutLikeButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with attach false, so addView is skipped and the view comes back with no
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmLayoutLikeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false, so parent only supplies layout params and the returned
    // view is the layout root, not the parent. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.wm_layout_like_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmLayoutLikeButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.likeCount;
      TextView likeCount = ViewBindings.findChildViewById(rootView, id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.likeIcon;
      ImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LikeButton, even after both
      // children were found.
      return new WmLayoutLikeButtonBinding((LikeButton) rootView, likeCount, likeIcon);
    }
    // Turns the id of the first missing child into its resource name for the message; a layout
    // that has likeCount but lacks likeIcon reports the likeIcon id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

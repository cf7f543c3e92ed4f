/*
 * Wraps the emoji bubble item layout, whose root is a LinearLayout holding one ImageView. Both
 * inflate overloads lead into bind, which looks the image up by ID and stores it with the root in
 * an immutable instance. Callers then reach the image through the public field and the whole item
 * through getRoot.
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

/** View binding wrapper for {@code R.layout.wm_item_emoji_bubble}. */
public final class WmItemEmojiBubbleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBubbleEmoji;

  private WmItemEmojiBubbleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBubbleEmoji) {
    this.rootView = rootView;
    this.ivBubbleEmoji = ivBubbleEmoji;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Inflate WmItemEmojiBubbleBinding from layout inflater. */
  @NonNull
  public static WmItemEmojiBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflate WmItemEmojiBubbleBinding from layout inflater. */
  @NonNull
  public static WmItemEmojiBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters.
    // Attaching is done by the explicit addView below when requested, which keeps the returned
    // view equal to the item root that bind expects.
    View view = inflater.inflate(R.layout.wm_item_emoji_bubble, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /** Bind WmItemEmojiBubbleBinding from view hierarchy. */
  @NonNull
  public static WmItemEmojiBubbleBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.ivBubbleEmoji;
    // If the layout lacks this ID, the lookup returns null and bind fails at once with the
    // resource name of that ID, rather than returning a binding with a null field.
    ImageView ivBubbleEmoji = ViewBindings.findChildViewById(rootView, id);
    if (ivBubbleEmoji == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
    return new WmItemEmojiBubbleBinding((LinearLayout) rootView, ivBubbleEmoji);
  }
}

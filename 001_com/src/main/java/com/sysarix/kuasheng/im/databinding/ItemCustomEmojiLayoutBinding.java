/*
 * Binds one item_custom_emoji_layout tree and keeps typed references to its icon, layoutEmoji and
 * name children. The inflate overloads inflate the layout and pass the root to bind. bind looks
 * each child up and throws a NullPointerException naming the first missing one; otherwise it hands
 * all three to the private constructor.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.widget.roundview.RoundFrameLayout;
import com.sysarix.kuasheng.im.R;

public final class ItemCustomEmojiLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RoundFrameLayout layoutEmoji;

  @NonNull
  public final TextView name;

  private ItemCustomEmojiLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull RoundFrameLayout layoutEmoji, @NonNull TextView name) {
    this.rootView = rootView;
    this.icon = icon;
    this.layoutEmoji = layoutEmoji;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomEmojiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomEmojiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attaching is requested, so the value returned is the item's
    // root and not the parent.
    View root = inflater.inflate(R.layout.item_custom_emoji_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomEmojiLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every check breaks to the same exit. Because id is assigned just before each lookup, the
    // exit can tell which of icon, layout_emoji or name was missing.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.layout_emoji;
      RoundFrameLayout layoutEmoji = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmoji == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Succeeds only if the root is a LinearLayout; otherwise a ClassCastException is thrown.
      return new ItemCustomEmojiLayoutBinding((LinearLayout) rootView, icon, layoutEmoji, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

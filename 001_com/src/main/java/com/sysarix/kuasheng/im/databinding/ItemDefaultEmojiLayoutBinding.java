/*
 * Binds the item_default_emoji_layout tree, whose root is itself a RoundFrameLayout, plus one
 * required ImageView child. inflate builds the tree and calls bind. bind casts the root, looks up
 * single_iv, and throws a NullPointerException naming it if it is absent.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.widget.roundview.RoundFrameLayout;
import com.sysarix.kuasheng.im.R;

public final class ItemDefaultEmojiLayoutBinding implements ViewBinding {
  @NonNull
  private final RoundFrameLayout rootView;

  @NonNull
  public final RoundFrameLayout layoutEmoji;

  @NonNull
  public final ImageView singleIv;

  private ItemDefaultEmojiLayoutBinding(@NonNull RoundFrameLayout rootView,
      @NonNull RoundFrameLayout layoutEmoji, @NonNull ImageView singleIv) {
    this.rootView = rootView;
    this.layoutEmoji = layoutEmoji;
    this.singleIv = singleIv;
  }

  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDefaultEmojiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDefaultEmojiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching, if requested, happens on the next
    // lines.
    View root = inflater.inflate(R.layout.item_default_emoji_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDefaultEmojiLayoutBinding bind(@NonNull View rootView) {
    // layoutEmoji is the root view itself, not a child, so layoutEmoji and getRoot() return the
    // same object. A root of any other type throws a ClassCastException at this cast.
    RoundFrameLayout layoutEmoji = (RoundFrameLayout) rootView;

    int id = R.id.single_iv;
    ImageView singleIv = ViewBindings.findChildViewById(rootView, id);
    if (singleIv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemDefaultEmojiLayoutBinding((RoundFrameLayout) rootView, layoutEmoji, singleIv);
  }
}

/*
 * Binds the emoji item layout: a RoundFrameLayout root holding one ImageView. With only one
 * lookup, bind throws directly at the failure point instead of leaving a block, and the root is
 * exposed both through getRoot() and as layoutEmoji.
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

public final class ItemCollectEmojiLayoutBinding implements ViewBinding {
  @NonNull
  private final RoundFrameLayout rootView;

  @NonNull
  public final RoundFrameLayout layoutEmoji;

  @NonNull
  public final ImageView singleIv;

  private ItemCollectEmojiLayoutBinding(@NonNull RoundFrameLayout rootView,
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
  public static ItemCollectEmojiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectEmojiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_collect_emoji_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectEmojiLayoutBinding bind(@NonNull View rootView) {
    // The root is cast before the lookup, so a root that is not a RoundFrameLayout throws
    // ClassCastException before single_iv is checked; layoutEmoji and rootView are one object.
    RoundFrameLayout layoutEmoji = (RoundFrameLayout) rootView;

    int id = R.id.single_iv;
    // Searches the root's descendants only, so single_iv must be a child, not the root itself.
    ImageView singleIv = ViewBindings.findChildViewById(rootView, id);
    if (singleIv == null) {
      // Converts the id to its resource name so the message identifies the absent view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemCollectEmojiLayoutBinding((RoundFrameLayout) rootView, layoutEmoji, singleIv);
  }
}

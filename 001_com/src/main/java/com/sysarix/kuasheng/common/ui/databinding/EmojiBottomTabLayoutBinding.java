/*
 * Binds a RelativeLayout root holding a FrameLayout and an ImageView, exposed as bgLayout and
 * singleIv. Both inflate overloads end in bind, which looks up each child by id and throws a
 * NullPointerException naming the first id not found, so a returned binding has both fields set.
 */
package com.sysarix.kuasheng.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.R;

public final class EmojiBottomTabLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bgLayout;

  @NonNull
  public final ImageView singleIv;

  private EmojiBottomTabLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bgLayout, @NonNull ImageView singleIv) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.singleIv = singleIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiBottomTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiBottomTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets parent supply layout params, and attaching is left to
    // addView below. That means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.emoji_bottom_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiBottomTabLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last id tried, so after a break the message names the view that was missing.
    // For example, if bgLayout is found but single_iv is not, the message names single_iv.
    missingId: {
      id = R.id.bgLayout;
      FrameLayout bgLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.single_iv;
      ImageView singleIv = ViewBindings.findChildViewById(rootView, id);
      if (singleIv == null) {
        break missingId;
      }

      return new EmojiBottomTabLayoutBinding((RelativeLayout) rootView, bgLayout, singleIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the single_touch_rv_layout, a FrameLayout that stacks a CustomLongRecyclerView with an
 * add-emoji button area. The inflate overloads build the tree and pass it to bind. bind resolves
 * the icon, its container and the list by ID in that order, and wraps the root as a FrameLayout.
 * The three child references are final and only set through bind.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.widget.recycleview.CustomLongRecyclerView;
import com.sysarix.kuasheng.im.R;

public final class SingleTouchRvLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView addEmojiIv;

  @NonNull
  public final FrameLayout addEmojiLayout;

  @NonNull
  public final CustomLongRecyclerView rv;

  private SingleTouchRvLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView addEmojiIv, @NonNull FrameLayout addEmojiLayout,
      @NonNull CustomLongRecyclerView rv) {
    this.rootView = rootView;
    this.addEmojiIv = addEmojiIv;
    this.addEmojiLayout = addEmojiLayout;
    this.rv = rv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleTouchRvLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleTouchRvLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the FrameLayout; parent only informs its layout params.
    View root = inflater.inflate(R.layout.single_touch_rv_layout, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleTouchRvLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break reports the first absent child. For example, if
    // addEmojiIv is found but addEmojiLayout is not, the message names addEmojiLayout and rv is
    // never searched.
    missingId: {
      id = R.id.addEmojiIv;
      ImageView addEmojiIv = ViewBindings.findChildViewById(rootView, id);
      if (addEmojiIv == null) {
        break missingId;
      }

      id = R.id.addEmojiLayout;
      FrameLayout addEmojiLayout = ViewBindings.findChildViewById(rootView, id);
      if (addEmojiLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      // The found view must be a CustomLongRecyclerView for this assignment to succeed.
      CustomLongRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // Requires the layout root to be a FrameLayout.
      return new SingleTouchRvLayoutBinding((FrameLayout) rootView, addEmojiIv, addEmojiLayout, rv);
    }
    // Only reached through a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

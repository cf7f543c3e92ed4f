/*
 * Binds default_emoji_rv_layout, a RelativeLayout holding a delete area (a FrameLayout and an
 * ImageView) and a CustomLongRecyclerView. Both inflate overloads end in bind, which finds each
 * child by id under the root. It throws NullPointerException naming the first id not found, and
 * otherwise builds the binding, whose getRoot returns the inflated RelativeLayout.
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
import com.sysarix.kuasheng.common.ui.widget.recycleview.CustomLongRecyclerView;

public final class DefaultEmojiRvLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout delEmoji;

  @NonNull
  public final ImageView emojiIvDel1;

  /**
   * Refers to the same view as rootView; bind fills it by casting the root.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final CustomLongRecyclerView rv;

  private DefaultEmojiRvLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout delEmoji, @NonNull ImageView emojiIvDel1,
      @NonNull RelativeLayout root, @NonNull CustomLongRecyclerView rv) {
    this.rootView = rootView;
    this.delEmoji = delEmoji;
    this.emojiIvDel1 = emojiIvDel1;
    this.root = root;
    this.rv = rv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultEmojiRvLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultEmojiRvLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params. Attachment, if asked for,
    // follows via addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.default_emoji_rv_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultEmojiRvLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.del_emoji;
      FrameLayout delEmoji = ViewBindings.findChildViewById(rootView, id);
      if (delEmoji == null) {
        break missingId;
      }

      id = R.id.emoji_iv_del1;
      ImageView emojiIvDel1 = ViewBindings.findChildViewById(rootView, id);
      if (emojiIvDel1 == null) {
        break missingId;
      }

      // The root itself is cast to RelativeLayout; a root of another type throws
      // ClassCastException here.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.rv;
      CustomLongRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new DefaultEmojiRvLayoutBinding((RelativeLayout) rootView, delEmoji, emojiIvDel1,
          root, rv);
    }
    // id is the child whose lookup failed. For example, if del_emoji and emoji_iv_del1 were found,
    // it is rv, and the message ends with its resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the emoji popup layout and gives typed access to its root LinearLayout, one ImageView and
 * one TextView. Both inflate overloads end in bind, and a caller holding an already inflated root
 * can call bind directly. bind looks up each child by id and either builds the holder or throws,
 * so callers get a complete holder or an exception.
 */
package com.torrelia.app_work_circle.databinding;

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

import com.torrelia.app_work_circle.R;

public final class EmojiPopupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final TextView tvEmoji;

  private EmojiPopupLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmoji,
      @NonNull TextView tvEmoji) {
    this.rootView = rootView;
    this.ivEmoji = ivEmoji;
    this.tvEmoji = tvEmoji;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-specific layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are made for it; attaching happens in
    // the next step, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.emoji_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiPopupLayoutBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    // Any failed lookup jumps past the return to the error path with id still set. Children are
    // checked in order, so only the first absent one is reported.
    missingId: {
      id = R.id.iv_emoji;
      ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.tv_emoji;
      TextView tvEmoji = ViewBindings.findChildViewById(rootView, id);
      if (tvEmoji == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of another type throws
      // ClassCastException here rather than the missing-view error.
      return new EmojiPopupLayoutBinding((LinearLayout) rootView, ivEmoji, tvEmoji);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds layout_friend_temporary_tip, whose LinearLayout root doubles as the containTemporaryTip
 * field, plus two text views found by ID. inflate loads the layout and calls bind. bind casts the
 * root first, then looks up the two text views in order, and throws naming the first one it cannot
 * find.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;

/**
 * 临时会话布局
 */
public final class LayoutFriendTemporaryTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, taken from the cast root rather than from an ID lookup.
   */
  @NonNull
  public final LinearLayout containTemporaryTip;

  @NonNull
  public final TextView tvTemporaryTip;

  @NonNull
  public final TextView tvTopAddFriend;

  private LayoutFriendTemporaryTipBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containTemporaryTip, @NonNull TextView tvTemporaryTip,
      @NonNull TextView tvTopAddFriend) {
    this.rootView = rootView;
    this.containTemporaryTip = containTemporaryTip;
    this.tvTemporaryTip = tvTemporaryTip;
    this.tvTopAddFriend = tvTopAddFriend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFriendTemporaryTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFriendTemporaryTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No attaching during inflation; parent only supplies layout params, and attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_friend_temporary_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFriendTemporaryTipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The cast runs before id is assigned, so a non-LinearLayout root fails here with
      // ClassCastException before any lookup. No break can occur before this point, so id is
      // always set when the throw below is reached.
      LinearLayout containTemporaryTip = (LinearLayout) rootView;

      id = R.id.tv_temporary_tip;
      TextView tvTemporaryTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTemporaryTip == null) {
        break missingId;
      }

      // Searched only if tvTemporaryTip was found; if both are missing, the message names
      // R.id.tv_temporary_tip.
      id = R.id.tv_top_add_friend;
      TextView tvTopAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvTopAddFriend == null) {
        break missingId;
      }

      return new LayoutFriendTemporaryTipBinding((LinearLayout) rootView, containTemporaryTip,
          tvTemporaryTip, tvTopAddFriend);
    }
    // Resolves the failed ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

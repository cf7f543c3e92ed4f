/*
 * Binds the wm_item_chat_inputmore_action layout, whose RelativeLayout root holds an ImageView and
 * a TextView found by the ids imageView and textView. Both inflate overloads build the layout
 * detached, optionally add it to the given parent, and hand the new root to bind. bind stops at
 * the first id it cannot find.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;

public final class WmItemChatInputmoreActionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  private WmItemChatInputmoreActionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmItemChatInputmoreActionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is built without layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmItemChatInputmoreActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wm_item_chat_inputmore_action, parent, false);
    // Adding happens here rather than through the inflater, so attachToParent true requires a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmItemChatInputmoreActionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast succeeds only for a RelativeLayout root; any other root fails with a
      // ClassCastException, after both ids have been found.
      return new WmItemChatInputmoreActionBinding((RelativeLayout) rootView, imageView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the message_item_mini_app layout, a LinearLayout root with one image and three text views.
 * The inflate overloads produce the tree and delegate to bind. bind fetches each child by id and
 * either returns a complete binding or throws, naming the first missing id. getRoot returns the
 * root, which is also exposed as llH5Root.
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

import com.sysarix.kuasheng.im.R;

public final class MessageItemMiniAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final LinearLayout llH5Root;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvEndContent;

  @NonNull
  public final TextView tvH5Title;

  private MessageItemMiniAppBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivContent,
      @NonNull LinearLayout llH5Root, @NonNull TextView tvContent, @NonNull TextView tvEndContent,
      @NonNull TextView tvH5Title) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.llH5Root = llH5Root;
    this.tvContent = tvContent;
    this.tvEndContent = tvEndContent;
    this.tvH5Title = tvH5Title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemMiniAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root stays detached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemMiniAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.message_item_mini_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemMiniAppBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: iv_content, then tv_content, tv_end_content and tv_h5_title. If
    // iv_content is found but tv_end_content is not, id holds R.id.tv_end_content when the block
    // breaks, and tv_h5_title is never searched.
    missingId: {
      id = R.id.iv_content;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      // The root is reused rather than looked up, so this step cannot break out, and a root that
      // is not a LinearLayout fails the cast.
      LinearLayout llH5Root = (LinearLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_end_content;
      TextView tvEndContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEndContent == null) {
        break missingId;
      }

      id = R.id.tv_h5_title;
      TextView tvH5Title = ViewBindings.findChildViewById(rootView, id);
      if (tvH5Title == null) {
        break missingId;
      }

      return new MessageItemMiniAppBinding((LinearLayout) rootView, ivContent, llH5Root, tvContent,
          tvEndContent, tvH5Title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

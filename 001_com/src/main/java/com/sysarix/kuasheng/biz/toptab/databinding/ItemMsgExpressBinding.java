/*
 * Binds the item_msg_express layout in the same way: inflate loads it, can attach it to a parent,
 * and calls bind. bind requires three descendant views, reports the first one missing by its
 * resource name, and otherwise wraps them with the FrameLayout root.
 */
package com.sysarix.kuasheng.biz.toptab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.toptab.R;

public final class ItemMsgExpressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView msgExpressHasUnread;

  @NonNull
  public final ImageView msgExpressImg;

  @NonNull
  public final ConstraintLayout msgExpressParent;

  /**
   * Reached only from bind, after all three lookups have returned non-null views.
   */
  private ItemMsgExpressBinding(@NonNull FrameLayout rootView,
      @NonNull TextView msgExpressHasUnread, @NonNull ImageView msgExpressImg,
      @NonNull ConstraintLayout msgExpressParent) {
    this.rootView = rootView;
    this.msgExpressHasUnread = msgExpressHasUnread;
    this.msgExpressImg = msgExpressImg;
    this.msgExpressParent = msgExpressParent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgExpressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that the returned view is its own root;
    // attaching is done by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_msg_express, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on a root inflated elsewhere, as long as it holds all three ids and the root itself is
   * a FrameLayout.
   */
  @NonNull
  public static ItemMsgExpressBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.msg_express_has_unread;
      TextView msgExpressHasUnread = ViewBindings.findChildViewById(rootView, id);
      if (msgExpressHasUnread == null) {
        break missingId;
      }

      id = R.id.msg_express_img;
      ImageView msgExpressImg = ViewBindings.findChildViewById(rootView, id);
      if (msgExpressImg == null) {
        break missingId;
      }

      // msg_express_parent is found by id like the others, so it must be a descendant of rootView,
      // distinct from the root.
      id = R.id.msg_express_parent;
      ConstraintLayout msgExpressParent = ViewBindings.findChildViewById(rootView, id);
      if (msgExpressParent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, and it runs only
      // after every child was found.
      return new ItemMsgExpressBinding((FrameLayout) rootView, msgExpressHasUnread, msgExpressImg,
          msgExpressParent);
    }
    // For example, if msg_express_img is absent, the exception message names
    // "<package>:id/msg_express_img".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

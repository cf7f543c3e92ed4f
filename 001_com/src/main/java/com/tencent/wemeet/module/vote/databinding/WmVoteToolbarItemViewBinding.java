/*
 * Wraps the wm_vote_toolbar_item_view layout, whose root is a VoteIconView with five required
 * children: two ImageViews and three TextViews. The inflate overloads load the layout detached,
 * add it to the parent when asked, and pass it to bind. Bind looks up each child in turn and
 * either builds the binding or throws naming the missing child.
 */
package com.tencent.wemeet.module.vote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.vote.R;
import com.tencent.wemeet.module.vote.view.VoteIconView;

public final class WmVoteToolbarItemViewBinding implements ViewBinding {
  @NonNull
  private final VoteIconView rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView limitFreeTv;

  @NonNull
  public final TextView nameTV;

  @NonNull
  public final ImageView newIcon;

  @NonNull
  public final TextView unReadCount;

  private WmVoteToolbarItemViewBinding(@NonNull VoteIconView rootView, @NonNull ImageView iv,
      @NonNull TextView limitFreeTv, @NonNull TextView nameTV, @NonNull ImageView newIcon,
      @NonNull TextView unReadCount) {
    this.rootView = rootView;
    this.iv = iv;
    this.limitFreeTv = limitFreeTv;
    this.nameTV = nameTV;
    this.newIcon = newIcon;
    this.unReadCount = unReadCount;
  }

  @Override
  @NonNull
  public VoteIconView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmVoteToolbarItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmVoteToolbarItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the view is added by hand after inflating, so parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.wm_vote_toolbar_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmVoteToolbarItemViewBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order: iv, limitFreeTv, nameTV, newIcon, then unReadCount. Before
    // each lookup, id is set to the child being searched for, so a break leaves it pointing at the
    // first child that is absent. For example, if nameTV is missing, the error names nameTV and
    // the later lookups never run.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.limitFreeTv;
      TextView limitFreeTv = ViewBindings.findChildViewById(rootView, id);
      if (limitFreeTv == null) {
        break missingId;
      }

      id = R.id.nameTV;
      TextView nameTV = ViewBindings.findChildViewById(rootView, id);
      if (nameTV == null) {
        break missingId;
      }

      id = R.id.newIcon;
      ImageView newIcon = ViewBindings.findChildViewById(rootView, id);
      if (newIcon == null) {
        break missingId;
      }

      id = R.id.unReadCount;
      TextView unReadCount = ViewBindings.findChildViewById(rootView, id);
      if (unReadCount == null) {
        break missingId;
      }

      // The binding is built only after all five children are found. The root cast requires a
      // VoteIconView, or it throws ClassCastException.
      return new WmVoteToolbarItemViewBinding((VoteIconView) rootView, iv, limitFreeTv, nameTV,
          newIcon, unReadCount);
    }
    // The error path shares one message format for all five children. Only the resource name that
    // id holds at the moment of the break changes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

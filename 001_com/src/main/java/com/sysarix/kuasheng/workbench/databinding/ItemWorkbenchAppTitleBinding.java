/*
 * Gives typed access to the item_workbench_app_title layout: an expand image, a RelativeLayout
 * container, tips and title texts, and a line view under a LinearLayout root. The inflate
 * overloads build the tree and pass its root to bind, the only code that calls the private
 * constructor. bind checks all five children and yields either a complete binding or an exception,
 * never a binding with a null field.
 */
package com.sysarix.kuasheng.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.workbench.R;

public final class ItemWorkbenchAppTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final RelativeLayout layoutContainer;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  private ItemWorkbenchAppTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivExpand, @NonNull RelativeLayout layoutContainer,
      @NonNull TextView tvTips, @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivExpand = ivExpand;
    this.layoutContainer = layoutContainer;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkbenchAppTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkbenchAppTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, which here always returns the new root. The
    // addView step then attaches it, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.item_workbench_app_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkbenchAppTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.iv_expand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.layout_container;
      RelativeLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // viewLine is typed as a plain View, so any view class with this id is accepted; only its
      // absence fails.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemWorkbenchAppTitleBinding((LinearLayout) rootView, ivExpand, layoutContainer,
          tvTips, tvTitle, viewLine);
    }
    // id holds whichever lookup broke out of the block. For example, with iv_expand and
    // layout_container present but tv_tips absent, id is R.id.tv_tips, and getResourceName turns
    // it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_self_profile_card_header layout: a LinearLayout root holding a masked head image,
 * a line view, a title and a right-hand icon. The inflate overloads inflate the layout and pass
 * its root to bind. bind finds the four children in order and throws on the first one missing. It
 * also exposes the root itself a second time through the root field.
 */
package com.sysarix.kuasheng.my.databinding;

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

import com.sysarix.kuasheng.common.ui.imageview.MaskImageView;
import com.sysarix.kuasheng.my.R;

public final class ItemSelfProfileCardHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaskImageView cardHeadImg;

  @NonNull
  public final View fullLine;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout root;

  /**
   * root and rootView end up as the same LinearLayout, because bind passes it twice.
   */
  private ItemSelfProfileCardHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull MaskImageView cardHeadImg, @NonNull View fullLine, @NonNull TextView itemTitle,
      @NonNull ImageView ivRight, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.cardHeadImg = cardHeadImg;
    this.fullLine = fullLine;
    this.itemTitle = itemTitle;
    this.ivRight = ivRight;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelfProfileCardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelfProfileCardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false borrows its layout params without adding the view; attachToParent
    // true then adds it, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_self_profile_card_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelfProfileCardHeaderBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error below.
    int id;
    // The children are searched in the order card_head_img, full_line, item_title, iv_right; a
    // null at any step stops the search with id left on that child.
    missingId: {
      id = R.id.card_head_img;
      MaskImageView cardHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (cardHeadImg == null) {
        break missingId;
      }

      id = R.id.full_line;
      View fullLine = ViewBindings.findChildViewById(rootView, id);
      if (fullLine == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      // root needs no lookup because it is rootView itself, so once the four children are found,
      // nothing else can be missing.
      LinearLayout root = (LinearLayout) rootView;

      // This cast and the one above both require rootView to be a LinearLayout.
      return new ItemSelfProfileCardHeaderBinding((LinearLayout) rootView, cardHeadImg, fullLine,
          itemTitle, ivRight, root);
    }
    // Reached only through a break, so id holds the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

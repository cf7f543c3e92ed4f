/*
 * Binds the item_binder_search_chat_record layout, a RelativeLayout root holding eight required
 * children: three TextViews, two ImageViews, a FrameLayout, a MaskImageView and a plain View.
 * Callers get an instance from either inflate overload or from bind on an existing view, and every
 * path ends in bind. bind resolves all eight IDs before the private constructor stores them. The
 * fields are final and set only there, so a binding does not change once built.
 */
package com.sysarix.kuasheng.biz.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.search.R;
import com.sysarix.kuasheng.common.ui.imageview.MaskImageView;

public final class ItemBinderSearchChatRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actFrame;

  @NonNull
  public final FrameLayout flHead;

  @NonNull
  public final MaskImageView ivItemHead;

  @NonNull
  public final View marginDivider;

  @NonNull
  public final ImageView metalFrame;

  @NonNull
  public final TextView tvItemDescribe;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvTime;

  private ItemBinderSearchChatRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView actFrame, @NonNull FrameLayout flHead, @NonNull MaskImageView ivItemHead,
      @NonNull View marginDivider, @NonNull ImageView metalFrame,
      @NonNull TextView tvItemDescribe, @NonNull TextView tvItemName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.actFrame = actFrame;
    this.flHead = flHead;
    this.ivItemHead = ivItemHead;
    this.marginDivider = marginDivider;
    this.metalFrame = metalFrame;
    this.tvItemDescribe = tvItemDescribe;
    this.tvItemName = tvItemName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBinderSearchChatRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params built from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBinderSearchChatRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent, when given, only shapes the layout params. The
    // explicit addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_binder_search_chat_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBinderSearchChatRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // IDs are checked in alphabetical order of their names, and id always holds the one just
    // tried. If both fl_head and tv_time are missing, the error names fl_head, because the search
    // stops at the first failure.
    missingId: {
      id = R.id.actFrame;
      ImageView actFrame = ViewBindings.findChildViewById(rootView, id);
      if (actFrame == null) {
        break missingId;
      }

      id = R.id.fl_head;
      FrameLayout flHead = ViewBindings.findChildViewById(rootView, id);
      if (flHead == null) {
        break missingId;
      }

      id = R.id.iv_item_head;
      // The result is cast to the variable's type on assignment. A view with this ID that is not a
      // MaskImageView therefore throws ClassCastException rather than breaking out.
      MaskImageView ivItemHead = ViewBindings.findChildViewById(rootView, id);
      if (ivItemHead == null) {
        break missingId;
      }

      id = R.id.margin_divider;
      View marginDivider = ViewBindings.findChildViewById(rootView, id);
      if (marginDivider == null) {
        break missingId;
      }

      id = R.id.metalFrame;
      ImageView metalFrame = ViewBindings.findChildViewById(rootView, id);
      if (metalFrame == null) {
        break missingId;
      }

      id = R.id.tv_item_describe;
      TextView tvItemDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDescribe == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemBinderSearchChatRecordBinding((RelativeLayout) rootView, actFrame, flHead,
          ivItemHead, marginDivider, metalFrame, tvItemDescribe, tvItemName, tvTime);
    }
    // Only reached through a break, so id names the missing view; getResourceName renders it as a
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

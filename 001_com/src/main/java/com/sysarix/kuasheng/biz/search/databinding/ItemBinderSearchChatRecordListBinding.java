/*
 * Binds the item_binder_search_chat_record_list layout with the same eight views, IDs and field
 * types as the chat record binding, differing only in the layout it inflates. A RelativeLayout
 * root holds the required children, including a MaskImageView head and a plain View divider.
 * Creation always passes through bind, which either supplies every view to the private constructor
 * or throws naming the first view it could not find.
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

public final class ItemBinderSearchChatRecordListBinding implements ViewBinding {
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

  private ItemBinderSearchChatRecordListBinding(@NonNull RelativeLayout rootView,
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
  public static ItemBinderSearchChatRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent leaves the root without container layout params; the
    // three-argument overload is the one that can supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBinderSearchChatRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed at false, so the parent, if any, only shapes the layout params. Attaching is
    // done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_binder_search_chat_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBinderSearchChatRecordListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in alphabetical order of ID name, each overwriting id first. With actFrame
    // present but margin_divider missing, the checks pass fl_head and iv_item_head, then break
    // with id set to margin_divider.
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
      MaskImageView ivItemHead = ViewBindings.findChildViewById(rootView, id);
      if (ivItemHead == null) {
        break missingId;
      }

      id = R.id.margin_divider;
      // Typed as a plain View, so any widget with this ID is accepted. The typed lookups elsewhere
      // throw ClassCastException if the found view has another type.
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

      // The cast requires the inflated root to be a RelativeLayout.
      return new ItemBinderSearchChatRecordListBinding((RelativeLayout) rootView, actFrame, flHead,
          ivItemHead, marginDivider, metalFrame, tvItemDescribe, tvItemName, tvTime);
    }
    // id here is the first missing view's ID, turned into a package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

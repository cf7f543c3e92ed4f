/*
 * Binds the item_binder_search_chat_record_enter layout: a RelativeLayout root with a FrameLayout,
 * an ImageView and two TextViews, all required. Every creation path goes through bind, which
 * resolves the four IDs and passes them to the private constructor, so a built instance always has
 * every field set. Unlike the chat record binding, the head view here is typed as a plain
 * ImageView, and there is no time, divider or frame view.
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

public final class ItemBinderSearchChatRecordEnterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flHead;

  @NonNull
  public final ImageView ivItemHead;

  @NonNull
  public final TextView tvItemDescribe;

  @NonNull
  public final TextView tvItemName;

  private ItemBinderSearchChatRecordEnterBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flHead, @NonNull ImageView ivItemHead,
      @NonNull TextView tvItemDescribe, @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.flHead = flHead;
    this.ivItemHead = ivItemHead;
    this.tvItemDescribe = tvItemDescribe;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBinderSearchChatRecordEnterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBinderSearchChatRecordEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a supplied parent only provides layout params. attachToParent
    // true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_binder_search_chat_record_enter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBinderSearchChatRecordEnterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first absent view, with id left on it. For example, a layout lacking
    // tv_item_describe throws naming that ID, and tv_item_name is not searched.
    missingId: {
      id = R.id.fl_head;
      FrameLayout flHead = ViewBindings.findChildViewById(rootView, id);
      if (flHead == null) {
        break missingId;
      }

      id = R.id.iv_item_head;
      ImageView ivItemHead = ViewBindings.findChildViewById(rootView, id);
      if (ivItemHead == null) {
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

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new ItemBinderSearchChatRecordEnterBinding((RelativeLayout) rootView, flHead, ivItemHead,
          tvItemDescribe, tvItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

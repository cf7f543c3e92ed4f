/*
 * Binds the layout for an item of unrecognised kind: a picture, a duration label and an included
 * bottom section. Both inflate overloads end in bind. It resolves the included section through its
 * own binding type, then the two plain views, and throws for the first absent one, naming its
 * resource.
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

public final class ItemBinderCollectUnknownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding for the included bottom section; its views are reached through this object.
   */
  @NonNull
  public final ItemBinderCollectBottomBinding bottom;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvDuration;

  private ItemBinderCollectUnknownBinding(@NonNull LinearLayout rootView,
      @NonNull ItemBinderCollectBottomBinding bottom, @NonNull ImageView ivPic,
      @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.ivPic = ivPic;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBinderCollectUnknownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBinderCollectUnknownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_binder_collect_unknown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBinderCollectUnknownBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out and report its id.
    int id;
    missingId: {
      id = R.id.bottom;
      // Finds only the included layout's root; the nested bind below checks its children.
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }
      // Errors from the nested bind propagate directly, so a view absent inside the bottom section
      // is reported before iv_pic or tv_duration is looked up.
      ItemBinderCollectBottomBinding binding_bottom = ItemBinderCollectBottomBinding.bind(bottom);

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      // Looked up last; if both iv_pic and tv_duration are absent, the message names iv_pic.
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      return new ItemBinderCollectUnknownBinding((LinearLayout) rootView, binding_bottom, ivPic,
          tvDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

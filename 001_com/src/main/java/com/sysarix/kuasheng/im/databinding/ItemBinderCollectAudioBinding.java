/*
 * Binds the item_binder_collect_audio layout, a LinearLayout with an image view and a duration
 * text view. inflate builds the tree and hands its root to bind. bind finds the two children by id
 * and returns the holder, or throws an exception naming the first child it could not find.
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

public final class ItemBinderCollectAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvDuration;

  private ItemBinderCollectAudioBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPic,
      @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBinderCollectAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBinderCollectAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView attaches the root only on request; a null parent then
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.item_binder_collect_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBinderCollectAudioBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break carries the failed id to the message code below the
    // block.
    missingId: {
      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException after both
      // children were found.
      return new ItemBinderCollectAudioBinding((LinearLayout) rootView, ivPic, tvDuration);
    }
    // Example: if iv_pic is found but tv_duration is missing, id is R.id.tv_duration and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

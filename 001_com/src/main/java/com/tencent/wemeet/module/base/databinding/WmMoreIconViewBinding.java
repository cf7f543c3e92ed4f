/*
 * Binds the four children of the wm_more_icon_view layout inside a parent given by the caller.
 * inflate puts the inflated views directly into parent and binds against it, so the parent becomes
 * the binding root. bind looks up a TextView, an ImageView, a plain View and another TextView in
 * that order, and throws naming the first one missing.
 */
package com.tencent.wemeet.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.base.R;

public final class WmMoreIconViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView btnInMeetingMore;

  @NonNull
  public final ImageView ivNewTag;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View spacer;

  @NonNull
  public final TextView tvBottomMessageRed;

  private WmMoreIconViewBinding(@NonNull View rootView, @NonNull TextView btnInMeetingMore,
      @NonNull ImageView ivNewTag, @NonNull View spacer, @NonNull TextView tvBottomMessageRed) {
    this.rootView = rootView;
    this.btnInMeetingMore = btnInMeetingMore;
    this.ivNewTag = ivNewTag;
    this.spacer = spacer;
    this.tvBottomMessageRed = tvBottomMessageRed;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is mandatory because the views are added into it; a null parent stops here with a
   * NullPointerException naming the parameter.
   */
  @NonNull
  public static WmMoreIconViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // This is the attaching form of inflate: the children land in parent, and parent, not a new
    // root, is what bind searches.
    inflater.inflate(R.layout.wm_more_icon_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WmMoreIconViewBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.btnInMeetingMore;
      TextView btnInMeetingMore = ViewBindings.findChildViewById(rootView, id);
      if (btnInMeetingMore == null) {
        break missingId;
      }

      id = R.id.ivNewTag;
      ImageView ivNewTag = ViewBindings.findChildViewById(rootView, id);
      if (ivNewTag == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.tvBottomMessageRed;
      TextView tvBottomMessageRed = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomMessageRed == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so any container type works as the root.
      return new WmMoreIconViewBinding(rootView, btnInMeetingMore, ivNewTag, spacer,
          tvBottomMessageRed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of one message search list item: an avatar image, two frame images, a divider
 * view, and nickname, message and date texts. inflate creates the layout detached and passes its
 * root to bind. bind looks up all seven children in a fixed order and only then builds the
 * binding, so a caller either gets every field non-null or a NullPointerException naming the first
 * absent view. Unlike the other bindings here, this one has no field for the root container and
 * exposes the root only through getRoot.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.imageview.MaskImageView;
import com.sysarix.kuasheng.im.R;

public final class MessageSearchListViewItemBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the given view to RelativeLayout to fill it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actFrame;

  @NonNull
  public final View bottomLine;

  /**
   * Typed as MaskImageView, so if the layout declares another view class under img_head, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaskImageView imgHead;

  @NonNull
  public final ImageView metalFrame;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNickName;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private MessageSearchListViewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView actFrame, @NonNull View bottomLine, @NonNull MaskImageView imgHead,
      @NonNull ImageView metalFrame, @NonNull TextView tvDateTime, @NonNull TextView tvMessage,
      @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.actFrame = actFrame;
    this.bottomLine = bottomLine;
    this.imgHead = imgHead;
    this.metalFrame = metalFrame;
    this.tvDateTime = tvDateTime;
    this.tvMessage = tvMessage;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageSearchListViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageSearchListViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root, but attaching is done separately so that the
    // returned view is the item root and not the parent.
    View root = inflater.inflate(R.layout.message_search_list_view_item, parent, false);
    // Requires a non-null parent whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageSearchListViewItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id when the view is missing.
    int id;
    // Each failed check breaks here with id naming the absent view. The return inside the block is
    // reached only when all seven views are present.
    missingId: {
      id = R.id.actFrame;
      ImageView actFrame = ViewBindings.findChildViewById(rootView, id);
      if (actFrame == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.img_head;
      MaskImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.metalFrame;
      ImageView metalFrame = ViewBindings.findChildViewById(rootView, id);
      if (metalFrame == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      // The root is cast here, so a root of another type throws ClassCastException at this point.
      return new MessageSearchListViewItemBinding((RelativeLayout) rootView, actFrame, bottomLine,
          imgHead, metalFrame, tvDateTime, tvMessage, tvNickName);
    }
    // For example, if tv_message is missing, the first five lookups pass, id is R.id.tv_message,
    // and that resource's name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

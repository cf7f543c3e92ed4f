/*
 * Gives typed access to the picture, content text and detail link of the message_item_announcement
 * layout. inflate builds the tree and passes it to bind, which uses the root as the container and
 * looks up the three child views by ID. The first child that is absent stops construction with an
 * exception naming its ID.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.roundedimageview.RoundedImageView;
import com.sysarix.kuasheng.im.R;

public final class MessageItemAnnouncementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView: bind fills it from the root by cast.
   */
  @NonNull
  public final LinearLayout announceMessageContainer;

  @NonNull
  public final RoundedImageView ivPicture;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvLookDetail;

  private MessageItemAnnouncementBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout announceMessageContainer, @NonNull RoundedImageView ivPicture,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvLookDetail) {
    this.rootView = rootView;
    this.announceMessageContainer = announceMessageContainer;
    this.ivPicture = ivPicture;
    this.tvContent = tvContent;
    this.tvLookDetail = tvLookDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached, if requested, only after inflating with false, so the parent supplies
    // layout params either way. attachToParent=true requires a non-null parent.
    View root = inflater.inflate(R.layout.message_item_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemAnnouncementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cannot be found with findChildViewById, which searches only below it, so it is
      // cast directly. A root that is not a LinearLayout throws ClassCastException.
      LinearLayout announceMessageContainer = (LinearLayout) rootView;

      id = R.id.ivPicture;
      RoundedImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvLookDetail;
      AppCompatTextView tvLookDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvLookDetail == null) {
        break missingId;
      }

      return new MessageItemAnnouncementBinding((LinearLayout) rootView, announceMessageContainer,
          ivPicture, tvContent, tvLookDetail);
    }
    // Only reached after a break, where id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the message_notice_item layout's two text views and its root container to typed fields.
 * inflate creates the layout and hands the root to bind, or callers bind an existing root
 * directly. bind checks the label before the revoke-edit view and throws a NullPointerException
 * naming the first one it cannot find.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;

public final class MessageNoticeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView messageItemNotificationLabel;

  @NonNull
  public final TextView messageItemRevokeEdit;

  /**
   * The same object as rootView, because bind casts the root rather than searching for it.
   */
  @NonNull
  public final RelativeLayout notificationContainer;

  private MessageNoticeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView messageItemNotificationLabel, @NonNull TextView messageItemRevokeEdit,
      @NonNull RelativeLayout notificationContainer) {
    this.rootView = rootView;
    this.messageItemNotificationLabel = messageItemNotificationLabel;
    this.messageItemRevokeEdit = messageItemRevokeEdit;
    this.notificationContainer = notificationContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageNoticeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageNoticeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the new root, which bind needs. Attaching,
    // when asked for, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.message_notice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageNoticeItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id when the view is missing.
    int id;
    // A break leaves this block with id set to the view that was not found, which skips the
    // return.
    missingId: {
      id = R.id.message_item_notification_label;
      TextView messageItemNotificationLabel = ViewBindings.findChildViewById(rootView, id);
      if (messageItemNotificationLabel == null) {
        break missingId;
      }

      id = R.id.message_item_revoke_edit;
      TextView messageItemRevokeEdit = ViewBindings.findChildViewById(rootView, id);
      if (messageItemRevokeEdit == null) {
        break missingId;
      }

      // The container is the root itself, so a root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout notificationContainer = (RelativeLayout) rootView;

      return new MessageNoticeItemBinding((RelativeLayout) rootView,
          messageItemNotificationLabel, messageItemRevokeEdit, notificationContainer);
    }
    // Turns the numeric id into its package:type/entry resource name for the message. For example,
    // a missing revoke-edit view is reported as message_item_revoke_edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

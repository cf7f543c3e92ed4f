/*
 * Wraps the message_item_notification layout, a FrameLayout root containing one label TextView.
 * bind resolves the label by id and reuses the root as notificationContainer. It returns a binding
 * whose getRoot and notificationContainer refer to the same FrameLayout.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;

public final class MessageItemNotificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView messageItemNotificationLabel;

  @NonNull
  public final FrameLayout notificationContainer;

  private MessageItemNotificationBinding(@NonNull FrameLayout rootView,
      @NonNull TextView messageItemNotificationLabel, @NonNull FrameLayout notificationContainer) {
    this.rootView = rootView;
    this.messageItemNotificationLabel = messageItemNotificationLabel;
    this.notificationContainer = notificationContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. With attachToParent true the root is added by hand,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.message_item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemNotificationBinding bind(@NonNull View rootView) {
    int id;
    // The label is the only lookup, so a failure here always names
    // message_item_notification_label.
    missingId: {
      id = R.id.message_item_notification_label;
      TextView messageItemNotificationLabel = ViewBindings.findChildViewById(rootView, id);
      if (messageItemNotificationLabel == null) {
        break missingId;
      }

      // Casts the root itself rather than searching, so a root that is not a FrameLayout throws
      // ClassCastException instead of the missing-view error.
      FrameLayout notificationContainer = (FrameLayout) rootView;

      return new MessageItemNotificationBinding((FrameLayout) rootView,
          messageItemNotificationLabel, notificationContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

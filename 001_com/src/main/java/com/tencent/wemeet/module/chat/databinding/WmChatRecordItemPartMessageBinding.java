/*
 * Binds a text row for a chat record whose LinearLayout root contains one TextView. The inflate
 * overloads create and optionally attach the root and pass it to bind. bind requires the text view
 * to be present under the root, or throws naming its id.
 */
package com.tencent.wemeet.module.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.chat.R;

public final class WmChatRecordItemPartMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMsgText;

  private WmChatRecordItemPartMessageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMsgText) {
    this.rootView = rootView;
    this.tvMsgText = tvMsgText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmChatRecordItemPartMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmChatRecordItemPartMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets it shape the layout params without adding the view
    // twice.
    View root = inflater.inflate(R.layout.wm_chat_record_item_part_message, parent, false);
    if (attachToParent) {
      // Parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmChatRecordItemPartMessageBinding bind(@NonNull View rootView) {
    // With a single lookup, id can only be tvMsgText when the failure path runs.
    int id;
    missingId: {
      id = R.id.tvMsgText;
      TextView tvMsgText = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException.
      return new WmChatRecordItemPartMessageBinding((LinearLayout) rootView, tvMsgText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

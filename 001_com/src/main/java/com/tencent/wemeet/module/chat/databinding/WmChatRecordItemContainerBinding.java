/*
 * Binds a chat record item shell: a LinearLayout root containing a header view and a ViewStub for
 * the item's body. The inflate overloads create the tree and delegate to bind. bind checks the
 * header and stub ids in that order and throws, naming the first one missing.
 */
package com.tencent.wemeet.module.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.chat.R;
import com.tencent.wemeet.module.chat.view.chat.ChatItemHeaderView;

public final class WmChatRecordItemContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChatItemHeaderView itemHeader;

  /**
   * Refers to the same object as the root; see bind.
   */
  @NonNull
  public final LinearLayout lnMessageParent;

  /**
   * Once the stub is inflated it removes itself from the hierarchy, so this field then points at a
   * detached stub rather than at the inflated content.
   */
  @NonNull
  public final ViewStub stubContent;

  private WmChatRecordItemContainerBinding(@NonNull LinearLayout rootView,
      @NonNull ChatItemHeaderView itemHeader, @NonNull LinearLayout lnMessageParent,
      @NonNull ViewStub stubContent) {
    this.rootView = rootView;
    this.itemHeader = itemHeader;
    this.lnMessageParent = lnMessageParent;
    this.stubContent = stubContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmChatRecordItemContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmChatRecordItemContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wm_chat_record_item_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmChatRecordItemContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.itemHeader;
      ChatItemHeaderView itemHeader = ViewBindings.findChildViewById(rootView, id);
      if (itemHeader == null) {
        break missingId;
      }

      // No lookup is needed here: the message parent is the root view itself, cast to
      // LinearLayout.
      LinearLayout lnMessageParent = (LinearLayout) rootView;

      id = R.id.stubContent;
      ViewStub stubContent = ViewBindings.findChildViewById(rootView, id);
      if (stubContent == null) {
        break missingId;
      }

      return new WmChatRecordItemContainerBinding((LinearLayout) rootView, itemHeader,
          lnMessageParent, stubContent);
    }
    // Only reached through a break; id still holds whichever of itemHeader or stubContent was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

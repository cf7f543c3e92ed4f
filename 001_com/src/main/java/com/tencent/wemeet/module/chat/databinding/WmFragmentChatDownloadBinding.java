/*
 * Holds the two views of the chat download fragment layout: a DialogStatView and the
 * ChatDownloadView panel. inflate places the layout's views directly into the given parent and
 * binds that parent, so the root is the caller's container. bind throws if either id is missing
 * beneath the view it is given.
 */
package com.tencent.wemeet.module.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.chat.R;
import com.tencent.wemeet.module.chat.view.ChatDownloadView;
import com.tencent.wemeet.sdk.meeting.inmeeting.DialogStatView;

import java.util.Objects;

public final class WmFragmentChatDownloadBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final DialogStatView dummyDialogStat;

  @NonNull
  public final ChatDownloadView panelChatDownload;

  private WmFragmentChatDownloadBinding(@NonNull View rootView,
      @NonNull DialogStatView dummyDialogStat, @NonNull ChatDownloadView panelChatDownload) {
    this.rootView = rootView;
    this.dummyDialogStat = dummyDialogStat;
    this.panelChatDownload = panelChatDownload;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmFragmentChatDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here, before anything is inflated, with the message parent.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.wm_fragment_chat_download, parent);
    // The parent becomes the binding's root, since the inflated views were attached beneath it.
    return bind(parent);
  }

  @NonNull
  public static WmFragmentChatDownloadBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      // dummyDialogStat is checked before panelChatDownload, so when both are missing the message
      // names dummyDialogStat.
      id = R.id.dummyDialogStat;
      DialogStatView dummyDialogStat = ViewBindings.findChildViewById(rootView, id);
      if (dummyDialogStat == null) {
        break missingId;
      }

      id = R.id.panelChatDownload;
      ChatDownloadView panelChatDownload = ViewBindings.findChildViewById(rootView, id);
      if (panelChatDownload == null) {
        break missingId;
      }

      return new WmFragmentChatDownloadBinding(rootView, dummyDialogStat, panelChatDownload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the wm_view_in_search_input_private_chat layout, rooted at a RelativeLayout, to two
 * required children: a ResetableEditText and a TextView. inflate builds the tree unattached and
 * passes its root to bind. bind looks up both children by id, edit text first, and returns a
 * binding only when both exist; otherwise it throws, naming the missing id.
 */
package com.tencent.wemeet.module.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.chat.R;
import com.tencent.wemeet.sdk.base.widget.ResetableEditText;

public final class WmViewInSearchInputPrivateChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ResetableEditText etFakeSearchInputUserSearchKeywordPrivateChat;

  @NonNull
  public final TextView tvSearchInputCancelPrivateChat;

  /**
   * Called only from bind, with both children already found.
   */
  private WmViewInSearchInputPrivateChatBinding(@NonNull RelativeLayout rootView,
      @NonNull ResetableEditText etFakeSearchInputUserSearchKeywordPrivateChat,
      @NonNull TextView tvSearchInputCancelPrivateChat) {
    this.rootView = rootView;
    this.etFakeSearchInputUserSearchKeywordPrivateChat = etFakeSearchInputUserSearchKeywordPrivateChat;
    this.tvSearchInputCancelPrivateChat = tvSearchInputCancelPrivateChat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmViewInSearchInputPrivateChatBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the root carries no parent-built layout
    // params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmViewInSearchInputPrivateChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false here and done by hand below, so the view handed to bind is always the
    // layout's own root.
    View root = inflater.inflate(R.layout.wm_view_in_search_input_private_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmViewInSearchInputPrivateChatBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id still held in `id`.
    int id;
    missingId: {
      // Checked first, so when both children are missing the error names the edit text.
      id = R.id.etFakeSearchInputUserSearchKeywordPrivateChat;
      ResetableEditText etFakeSearchInputUserSearchKeywordPrivateChat = ViewBindings.findChildViewById(rootView, id);
      if (etFakeSearchInputUserSearchKeywordPrivateChat == null) {
        break missingId;
      }

      id = R.id.tvSearchInputCancelPrivateChat;
      TextView tvSearchInputCancelPrivateChat = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchInputCancelPrivateChat == null) {
        break missingId;
      }

      // The root is cast only on success; a root that is not a RelativeLayout throws
      // ClassCastException.
      return new WmViewInSearchInputPrivateChatBinding((RelativeLayout) rootView,
          etFakeSearchInputUserSearchKeywordPrivateChat, tvSearchInputCancelPrivateChat);
    }
    // getResourceName maps the held id to its name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the wm_view_real_search_private_chat layout, rooted at a ConstraintLayout, to four
 * required children: a ResetableEditText, a LinearLayout, a RelativeLayout and a TextView. inflate
 * builds the tree unattached and passes its root to bind. bind looks up each child by id and
 * either returns a binding holding them all or throws, naming the first id it could not find. The
 * fields are final and public, so callers read them directly.
 */
package com.tencent.wemeet.module.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.chat.R;
import com.tencent.wemeet.sdk.base.widget.ResetableEditText;

public final class WmViewRealSearchPrivateChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ResetableEditText reSearchPrivateChat;

  @NonNull
  public final LinearLayout realSearchLayout;

  @NonNull
  public final RelativeLayout searchMask;

  @NonNull
  public final TextView tvCancelSearchPrivateChat;

  /**
   * Reached only through bind, so every argument is a view already found in the tree.
   */
  private WmViewRealSearchPrivateChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ResetableEditText reSearchPrivateChat, @NonNull LinearLayout realSearchLayout,
      @NonNull RelativeLayout searchMask, @NonNull TextView tvCancelSearchPrivateChat) {
    this.rootView = rootView;
    this.reSearchPrivateChat = reSearchPrivateChat;
    this.realSearchLayout = realSearchLayout;
    this.searchMask = searchMask;
    this.tvCancelSearchPrivateChat = tvCancelSearchPrivateChat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmViewRealSearchPrivateChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmViewRealSearchPrivateChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is the layout's own top view; passing parent still
    // lets the root's layout params be built for that parent type.
    View root = inflater.inflate(R.layout.wm_view_real_search_private_chat, parent, false);
    if (attachToParent) {
      // Attaching by hand requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmViewRealSearchPrivateChatBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id still held in `id`.
    int id;
    missingId: {
      // The lookup order is reSearchPrivateChat, realSearchLayout, searchMask,
      // tvCancelSearchPrivateChat; the first one that comes back null is the one reported.
      id = R.id.reSearchPrivateChat;
      ResetableEditText reSearchPrivateChat = ViewBindings.findChildViewById(rootView, id);
      if (reSearchPrivateChat == null) {
        break missingId;
      }

      id = R.id.realSearchLayout;
      LinearLayout realSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (realSearchLayout == null) {
        break missingId;
      }

      id = R.id.searchMask;
      RelativeLayout searchMask = ViewBindings.findChildViewById(rootView, id);
      if (searchMask == null) {
        break missingId;
      }

      id = R.id.tvCancelSearchPrivateChat;
      TextView tvCancelSearchPrivateChat = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelSearchPrivateChat == null) {
        break missingId;
      }

      // A root of another type fails here with ClassCastException, not with the missing-view
      // error.
      return new WmViewRealSearchPrivateChatBinding((ConstraintLayout) rootView, reSearchPrivateChat,
          realSearchLayout, searchMask, tvCancelSearchPrivateChat);
    }
    // The id left in place by the break is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

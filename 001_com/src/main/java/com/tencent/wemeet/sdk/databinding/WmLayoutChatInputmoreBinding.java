/*
 * Wraps the chat input-more layout, whose root is itself a LinearLayout, in a binding that looks
 * up no child views. inflate always inflates without attaching, adds the root to parent only when
 * attachToParent is true, and then passes the inflated view to bind. bind accepts any view but
 * casts it to LinearLayout, so a root of a different type fails with a ClassCastException.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.R;

public final class WmLayoutChatInputmoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout moreRoot;

  private WmLayoutChatInputmoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout moreRoot) {
    this.rootView = rootView;
    this.moreRoot = moreRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmLayoutChatInputmoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmLayoutChatInputmoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is still passed so that the root's layout params can be resolved from it, while false
    // stops the inflater from attaching; attachment is done explicitly below.
    View root = inflater.inflate(R.layout.wm_layout_chat_inputmore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmLayoutChatInputmoreBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // moreRoot and the root are the same object, so moreRoot and getRoot() refer to one
    // LinearLayout.
    LinearLayout moreRoot = (LinearLayout) rootView;

    return new WmLayoutChatInputmoreBinding((LinearLayout) rootView, moreRoot);
  }
}

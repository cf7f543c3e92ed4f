/*
 * Wraps a LinearLayout root for an open-app record item, with no child views exposed. inflate
 * builds and optionally attaches the root; bind only checks for null and casts.
 */
package com.tencent.wemeet.module.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.chat.R;

public final class WmChatRecordItemPartOpenAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private WmChatRecordItemPartOpenAppBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmChatRecordItemPartOpenAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmChatRecordItemPartOpenAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so that the layout's own root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.wm_chat_record_item_part_open_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmChatRecordItemPartOpenAppBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only case this method reports by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException for a root that is not a LinearLayout.
    return new WmChatRecordItemPartOpenAppBinding((LinearLayout) rootView);
  }
}

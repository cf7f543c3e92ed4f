/*
 * Wraps the chat file preview layout, whose root is a ConstraintLayout with no child views bound.
 * Both inflate overloads create the view and hand it to bind, which checks for null and casts the
 * root.
 */
package com.tencent.wemeet.module.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.chat.R;

public final class WmActivityChatFilePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private WmActivityChatFilePreviewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmActivityChatFilePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmActivityChatFilePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root layout params from parent. The view is added
    // to parent separately, only when attachToParent is true.
    View root = inflater.inflate(R.layout.wm_activity_chat_file_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmActivityChatFilePreviewBinding bind(@NonNull View rootView) {
    // A null root throws with the message rootView. A root of another class throws
    // ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WmActivityChatFilePreviewBinding((ConstraintLayout) rootView);
  }
}

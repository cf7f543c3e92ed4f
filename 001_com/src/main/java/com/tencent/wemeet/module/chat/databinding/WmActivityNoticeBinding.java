/*
 * Binds the notice layout, whose root is a NoticeMainView with no other bound children. inflate
 * creates the view and passes it to bind, which rejects null and casts the root, so both fields
 * end up pointing at one view.
 */
package com.tencent.wemeet.module.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.chat.R;
import com.tencent.wemeet.module.chat.view.NoticeMainView;

public final class WmActivityNoticeBinding implements ViewBinding {
  @NonNull
  private final NoticeMainView rootView;

  @NonNull
  public final NoticeMainView noticeMainView;

  private WmActivityNoticeBinding(@NonNull NoticeMainView rootView,
      @NonNull NoticeMainView noticeMainView) {
    this.rootView = rootView;
    this.noticeMainView = noticeMainView;
  }

  @Override
  @NonNull
  public NoticeMainView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmActivityNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmActivityNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params but not attached. Attaching is
    // done separately when attachToParent is true.
    View root = inflater.inflate(R.layout.wm_activity_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmActivityNoticeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a NoticeMainView throws ClassCastException here.
    NoticeMainView noticeMainView = (NoticeMainView) rootView;

    return new WmActivityNoticeBinding((NoticeMainView) rootView, noticeMainView);
  }
}

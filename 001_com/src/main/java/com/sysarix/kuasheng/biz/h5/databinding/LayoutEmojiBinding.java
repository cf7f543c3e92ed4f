/*
 * Binds the layout_emoji layout, whose whole content is one EmotionView2 root, so bind only checks
 * for null and casts.
 */
package com.sysarix.kuasheng.biz.h5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sysarix.kuasheng.biz.h5.R;
import com.sysarix.kuasheng.common.ui.widget.EmotionView2;

/** The generated view binding class for the R.layout.layout_emoji resource. */
public final class LayoutEmojiBinding implements ViewBinding {
  @NonNull
  private final EmotionView2 rootView;

  /**
   * Same object as rootView. It is kept as its own public field because otherwise the view is
   * reachable only through getRoot.
   */
  @NonNull
  public final EmotionView2 emotionView;

  private LayoutEmojiBinding(@NonNull EmotionView2 rootView, @NonNull EmotionView2 emotionView) {
    this.rootView = rootView;
    this.emotionView = emotionView;
  }

  @Override
  @NonNull
  public EmotionView2 getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmojiBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at run time, so this guard turns a null root into a
    // NullPointerException named rootView instead of a binding holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not an EmotionView2.
    EmotionView2 emotionView = (EmotionView2) rootView;

    return new LayoutEmojiBinding((EmotionView2) rootView, emotionView);
  }
}

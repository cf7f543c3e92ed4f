package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sysarix.kuasheng.im.R;

/**
 * com.sysarix.kuasheng.im.databinding.ActivityCollectStickerBinding
 */
public final class ActivityCollectStickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * Both parameters receive the same object when called from bind.
   */
  private ActivityCollectStickerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_collect_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectStickerBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path, so this null check on the argument is the
    // only validation besides the casts.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root itself, and the cast throws ClassCastException if the layout's
    // root is not a FrameLayout.
    FrameLayout container = (FrameLayout) rootView;

    return new ActivityCollectStickerBinding((FrameLayout) rootView, container);
  }
}

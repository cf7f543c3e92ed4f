/*
 * Binds the activity_quick_phrases layout, a FrameLayout container and a KyeActionBar title bar,
 * to typed fields. The inflate overloads create the tree and hand its root to bind. bind checks
 * both children and builds the holder only when both exist.
 */
package com.sysarix.kuasheng.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.toolbar.KyeActionBar;
import com.sysarix.kuasheng.my.R;

/**
 * 自动生成的 QuickPhrases 的类，用于绑定控件
 */
public final class ActivityQuickPhrasesBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final KyeActionBar titleBar;

  private ActivityQuickPhrasesBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout container, @NonNull KyeActionBar titleBar) {
    this.rootView = rootView;
    this.container = container;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickPhrasesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent supplies layout params for the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickPhrasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_quick_phrases, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickPhrasesBinding bind(@NonNull View rootView) {
    int id;
    // container is checked before titleBar; with both missing, the exception names container.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.titleBar;
      KyeActionBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Cast to LinearLayoutCompat; a root of another type throws ClassCastException.
      return new ActivityQuickPhrasesBinding((LinearLayoutCompat) rootView, container, titleBar);
    }
    // Only reached through a break, with id still holding the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

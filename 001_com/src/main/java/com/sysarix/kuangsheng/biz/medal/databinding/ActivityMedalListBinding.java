/*
 * View binding for activity_medal_list, whose root FrameLayout is itself the medal container, so
 * no child lookup is needed. inflate creates the view and hands it to bind, which wraps it.
 */
package com.sysarix.kuangsheng.biz.medal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sysarix.kuangsheng.biz.medal.R;

@SuppressWarnings("unchecked")
public final class ActivityMedalListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout medalContainer;

  private ActivityMedalListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout medalContainer) {
    this.rootView = rootView;
    this.medalContainer = medalContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so parent only supplies layout params, and it is then added
    // by hand. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_medal_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedalListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly, and a root that is not a FrameLayout throws ClassCastException.
    FrameLayout medalContainer = (FrameLayout) rootView;

    return new ActivityMedalListBinding((FrameLayout) rootView, medalContainer);
  }
}

/*
 * Binds chyat_record_activity, whose root FrameLayout is the only view exposed; both inflate
 * overloads pass the inflated root to bind, which wraps it without searching for children.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sysarix.kuasheng.im.R;

public final class ChyatRecordActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  private ChyatRecordActivityBinding(@NonNull FrameLayout rootView,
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
  public static ChyatRecordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChyatRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chyat_record_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChyatRecordActivityBinding bind(@NonNull View rootView) {
    // An explicit null check, since this bind has no child lookup that would otherwise fail first
    // on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // container is the root view itself, so getRoot and container return the same object; a root
    // that is not a FrameLayout throws ClassCastException.
    FrameLayout container = (FrameLayout) rootView;

    return new ChyatRecordActivityBinding((FrameLayout) rootView, container);
  }
}

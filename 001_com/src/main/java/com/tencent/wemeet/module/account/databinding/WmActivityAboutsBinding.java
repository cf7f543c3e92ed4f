/*
 * Binds the about screen layout, whose only exposed view is its AppAboutsView root. inflate builds
 * the view without a parent, adds it to the parent if asked, and then calls bind, which checks for
 * null and casts.
 */
package com.tencent.wemeet.module.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.account.R;
import com.tencent.wemeet.module.account.activity.AppAboutsView;

public final class WmActivityAboutsBinding implements ViewBinding {
  @NonNull
  private final AppAboutsView rootView;

  private WmActivityAboutsBinding(@NonNull AppAboutsView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppAboutsView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmActivityAboutsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmActivityAboutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; any parent is used only for layout parameters.
    View root = inflater.inflate(R.layout.wm_activity_abouts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmActivityAboutsBinding bind(@NonNull View rootView) {
    // A null view fails right away with the message "rootView" and never reaches the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    return new WmActivityAboutsBinding((AppAboutsView) rootView);
  }
}

/*
 * Binds the divider_team_setting_line layout, which exposes no child views, only its LinearLayout
 * root. Both inflate overloads inflate detached and pass the root to bind, which checks for null
 * and casts it.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sysarix.kuasheng.im.R;

public final class DividerTeamSettingLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root is the only state, so the holder gives access to the layout's top view and nothing
   * else.
   */
  private DividerTeamSettingLineBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerTeamSettingLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DividerTeamSettingLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the inflated root instead of the parent relies on attach being false here; addView
    // attaches it afterwards if asked.
    View root = inflater.inflate(R.layout.divider_team_setting_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DividerTeamSettingLineBinding bind(@NonNull View rootView) {
    // Without this check a null root would reach the cast, which would succeed and store null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a LinearLayout.
    return new DividerTeamSettingLineBinding((LinearLayout) rootView);
  }
}

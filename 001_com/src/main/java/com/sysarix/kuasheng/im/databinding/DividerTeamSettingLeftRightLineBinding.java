/*
 * Binds the divider_team_setting_left_right_line layout, where the divider is the root view, so
 * line and getRoot() refer to one object. Both inflate overloads create the view detached and pass
 * it to bind, which rejects only a null root and does no id lookups.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sysarix.kuasheng.im.R;

public final class DividerTeamSettingLeftRightLineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View line;

  /**
   * rootView and line are passed the same reference by bind, so the two fields never differ.
   */
  private DividerTeamSettingLeftRightLineBinding(@NonNull View rootView, @NonNull View line) {
    this.rootView = rootView;
    this.line = line;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerTeamSettingLeftRightLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DividerTeamSettingLeftRightLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the divider itself is returned; with attachToParent true the
    // parent must not be null.
    View root = inflater.inflate(R.layout.divider_team_setting_left_right_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DividerTeamSettingLeftRightLineBinding bind(@NonNull View rootView) {
    // This is the only check in bind, since nothing below looks anything up by id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No cast is needed, so any root view type binds here, unlike the LinearLayout bindings
    // nearby.
    View line = rootView;

    return new DividerTeamSettingLeftRightLineBinding(rootView, line);
  }
}

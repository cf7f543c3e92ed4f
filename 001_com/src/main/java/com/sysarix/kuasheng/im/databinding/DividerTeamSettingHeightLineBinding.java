/*
 * Binds the divider_team_setting_height_line layout, where the divider is the root view itself, so
 * line and getRoot() return the same object and no child lookup is done.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sysarix.kuasheng.im.R;

public final class DividerTeamSettingHeightLineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View line;

  /**
   * Receives the same view twice, once as root and once as line.
   */
  private DividerTeamSettingHeightLineBinding(@NonNull View rootView, @NonNull View line) {
    this.rootView = rootView;
    this.line = line;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerTeamSettingHeightLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DividerTeamSettingHeightLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind gets the divider view itself and not the parent.
    View root = inflater.inflate(R.layout.divider_team_setting_height_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DividerTeamSettingHeightLineBinding bind(@NonNull View rootView) {
    // No lookup follows that could catch a null root, so this check is what stops a null from
    // being stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // line is not searched for; it aliases the root, so changes made through line also affect
    // getRoot().
    View line = rootView;

    return new DividerTeamSettingHeightLineBinding(rootView, line);
  }
}

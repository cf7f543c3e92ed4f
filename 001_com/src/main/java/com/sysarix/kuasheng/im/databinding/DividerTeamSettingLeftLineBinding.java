/*
 * Binds the divider_team_setting_left_line layout, whose single bound view is the root, so the
 * line field and getRoot() share one object. Both inflate overloads inflate detached and finish in
 * bind, which only checks for a null root.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sysarix.kuasheng.im.R;

public final class DividerTeamSettingLeftLineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View line;

  private DividerTeamSettingLeftLineBinding(@NonNull View rootView, @NonNull View line) {
    this.rootView = rootView;
    this.line = line;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerTeamSettingLeftLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DividerTeamSettingLeftLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so inflate returns the divider rather than the parent; addView then attaches
    // it only on request, and needs a non-null parent.
    View root = inflater.inflate(R.layout.divider_team_setting_left_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DividerTeamSettingLeftLineBinding bind(@NonNull View rootView) {
    // Guards the only input, since bind does no id lookup that would otherwise fail on null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the line, so styling line, such as its margins, also changes the root view.
    View line = rootView;

    return new DividerTeamSettingLeftLineBinding(rootView, line);
  }
}

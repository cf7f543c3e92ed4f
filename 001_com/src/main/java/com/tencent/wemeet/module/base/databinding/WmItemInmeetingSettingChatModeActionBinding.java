/*
 * Binds the chat mode setting item, whose LinearLayout root contains a divider View and a name
 * TextView. inflate creates the row detached, adds it to the parent on request, and hands it to
 * bind. bind checks the two child IDs in order and builds the binding. The root is exposed twice,
 * through getRoot and through the settingChatModeItemView field, and both hold the same object.
 */
package com.tencent.wemeet.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.base.R;

/** View binding wrapper for {@code R.layout.wm_item_inmeeting_setting_chat_mode_action}. */
public final class WmItemInmeetingSettingChatModeActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View settingChatModeItemLine;

  @NonNull
  public final TextView settingChatModeItemName;

  /**
   * Same instance as rootView: bind does not look this up among the children but casts the root
   * itself, so it is never null once bind returns.
   */
  @NonNull
  public final LinearLayout settingChatModeItemView;

  private WmItemInmeetingSettingChatModeActionBinding(@NonNull LinearLayout rootView,
      @NonNull View settingChatModeItemLine, @NonNull TextView settingChatModeItemName,
      @NonNull LinearLayout settingChatModeItemView) {
    this.rootView = rootView;
    this.settingChatModeItemLine = settingChatModeItemLine;
    this.settingChatModeItemName = settingChatModeItemName;
    this.settingChatModeItemView = settingChatModeItemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Inflate WmItemInmeetingSettingChatModeActionBinding from layout inflater. */
  @NonNull
  public static WmItemInmeetingSettingChatModeActionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflate WmItemInmeetingSettingChatModeActionBinding from layout inflater. */
  @NonNull
  public static WmItemInmeetingSettingChatModeActionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the row itself; addView then attaches it only when
    // attachToParent is true.
    View view = inflater.inflate(R.layout.wm_item_inmeeting_setting_chat_mode_action, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /** Bind WmItemInmeetingSettingChatModeActionBinding from view hierarchy. */
  @NonNull
  public static WmItemInmeetingSettingChatModeActionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out here with id still set to the ID just tried. For example, a
    // missing name view leaves id at settingChatModeItemName for the exception below.
    missingId: {
      id = R.id.settingChatModeItemLine;
      View settingChatModeItemLine = ViewBindings.findChildViewById(rootView, id);
      if (settingChatModeItemLine == null) {
        break missingId;
      }

      id = R.id.settingChatModeItemName;
      TextView settingChatModeItemName = ViewBindings.findChildViewById(rootView, id);
      if (settingChatModeItemName == null) {
        break missingId;
      }

      // No search is made for this view; the root itself is taken, so this step cannot break out
      // of the block. The cast fails with ClassCastException if the root is not a LinearLayout.
      LinearLayout settingChatModeItemView = (LinearLayout) rootView;

      return new WmItemInmeetingSettingChatModeActionBinding((LinearLayout) rootView,
          settingChatModeItemLine, settingChatModeItemName, settingChatModeItemView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

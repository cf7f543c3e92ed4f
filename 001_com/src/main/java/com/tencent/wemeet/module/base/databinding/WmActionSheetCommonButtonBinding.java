/*
 * Binds an action-sheet button row made of a text label and four image views under a
 * RelativeLayout root. inflate creates the row, optionally adds it to a parent, and hands it to
 * bind. bind resolves every child by ID in a fixed order and keeps them as public final fields.
 */
package com.tencent.wemeet.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.base.R;

/**
 * ActionSheet 普通按钮样式
 */
public final class WmActionSheetCommonButtonBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actionSheetButton;

  @NonNull
  public final ImageView actionSheetCheckedIcon;

  @NonNull
  public final ImageView actionSheetShowIcon;

  @NonNull
  public final ImageView actionSheetShowIconLeft;

  @NonNull
  public final ImageView actionSheetShowIconRight;

  private WmActionSheetCommonButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actionSheetButton, @NonNull ImageView actionSheetCheckedIcon,
      @NonNull ImageView actionSheetShowIcon, @NonNull ImageView actionSheetShowIconLeft,
      @NonNull ImageView actionSheetShowIconRight) {
    this.rootView = rootView;
    this.actionSheetButton = actionSheetButton;
    this.actionSheetCheckedIcon = actionSheetCheckedIcon;
    this.actionSheetShowIcon = actionSheetShowIcon;
    this.actionSheetShowIconLeft = actionSheetShowIconLeft;
    this.actionSheetShowIconRight = actionSheetShowIconRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmActionSheetCommonButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the row is inflated without parent layout parameters and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmActionSheetCommonButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Callers that set attachToParent must also pass a parent, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.wm_action_sheet_common_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmActionSheetCommonButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order the fields are declared, and the first one that returns null leaves
    // the block with id set to that view's ID. For example, a layout missing only the right icon
    // reports actionSheetShowIconRight after the other four lookups succeed.
    missingId: {
      id = R.id.actionSheetButton;
      TextView actionSheetButton = ViewBindings.findChildViewById(rootView, id);
      if (actionSheetButton == null) {
        break missingId;
      }

      id = R.id.actionSheetCheckedIcon;
      ImageView actionSheetCheckedIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionSheetCheckedIcon == null) {
        break missingId;
      }

      id = R.id.actionSheetShowIcon;
      ImageView actionSheetShowIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionSheetShowIcon == null) {
        break missingId;
      }

      id = R.id.actionSheetShowIconLeft;
      ImageView actionSheetShowIconLeft = ViewBindings.findChildViewById(rootView, id);
      if (actionSheetShowIconLeft == null) {
        break missingId;
      }

      id = R.id.actionSheetShowIconRight;
      ImageView actionSheetShowIconRight = ViewBindings.findChildViewById(rootView, id);
      if (actionSheetShowIconRight == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view; the root cast fails with
      // ClassCastException for a root that is not a RelativeLayout.
      return new WmActionSheetCommonButtonBinding((RelativeLayout) rootView, actionSheetButton,
          actionSheetCheckedIcon, actionSheetShowIcon, actionSheetShowIconLeft,
          actionSheetShowIconRight);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

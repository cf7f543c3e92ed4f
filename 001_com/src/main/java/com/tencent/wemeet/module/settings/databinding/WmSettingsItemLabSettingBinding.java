/*
 * Inflates or wraps a settings list row whose root is a LinearLayout, and exposes fourteen of its
 * descendant views as final fields so callers reach them without repeated lookups. Both inflate
 * methods end in bind, and callers may also call bind directly on a view they already have. bind
 * resolves every id and only then calls the private constructor, so an instance never holds a null
 * view. Instances share no state, and each binding refers to a single view tree.
 */
package com.tencent.wemeet.module.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.components.reddot.RedDotView;
import com.tencent.wemeet.module.settings.R;

public final class WmSettingsItemLabSettingBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, typed as LinearLayout because bind casts the
   * passed view to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clLabSettingItem;

  @NonNull
  public final ImageView itemSettingDividerLong;

  @NonNull
  public final ImageView itemSettingDividerShort;

  @NonNull
  public final ImageView ivItemTips;

  @NonNull
  public final FrameLayout llRightIcon;

  @NonNull
  public final ImageView settingIconNew;

  /**
   * A ConstraintLayout Barrier is looked up like any other child, so the layout must give it this
   * id or bind fails.
   */
  @NonNull
  public final Barrier settingItemBarrier;

  @NonNull
  public final RedDotView settingRedDot;

  @NonNull
  public final TextView subTitleLabSetting;

  @NonNull
  public final CheckBox swLabSetting;

  @NonNull
  public final TextView titleLabSetting;

  @NonNull
  public final TextView tvItemArrow;

  @NonNull
  public final TextView tvItemContent;

  @NonNull
  public final TextView tvLabSettingTitle;

  /**
   * Private so that bind, after checking that every view exists, is the only way to build an
   * instance.
   */
  private WmSettingsItemLabSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clLabSettingItem, @NonNull ImageView itemSettingDividerLong,
      @NonNull ImageView itemSettingDividerShort, @NonNull ImageView ivItemTips,
      @NonNull FrameLayout llRightIcon, @NonNull ImageView settingIconNew,
      @NonNull Barrier settingItemBarrier, @NonNull RedDotView settingRedDot,
      @NonNull TextView subTitleLabSetting, @NonNull CheckBox swLabSetting,
      @NonNull TextView titleLabSetting, @NonNull TextView tvItemArrow,
      @NonNull TextView tvItemContent, @NonNull TextView tvLabSettingTitle) {
    this.rootView = rootView;
    this.clLabSettingItem = clLabSettingItem;
    this.itemSettingDividerLong = itemSettingDividerLong;
    this.itemSettingDividerShort = itemSettingDividerShort;
    this.ivItemTips = ivItemTips;
    this.llRightIcon = llRightIcon;
    this.settingIconNew = settingIconNew;
    this.settingItemBarrier = settingItemBarrier;
    this.settingRedDot = settingRedDot;
    this.subTitleLabSetting = subTitleLabSetting;
    this.swLabSetting = swLabSetting;
    this.titleLabSetting = titleLabSetting;
    this.tvItemArrow = tvItemArrow;
    this.tvItemContent = tvItemContent;
    this.tvLabSettingTitle = tvLabSettingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmSettingsItemLabSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmSettingsItemLabSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing the third argument to false lets the parent supply layout parameters, while any
    // attaching is done separately by addView; this keeps the returned root equal to the inflated
    // row rather than the parent.
    View root = inflater.inflate(R.layout.wm_settings_item_lab_setting, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmSettingsItemLabSettingBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup sets id before searching, and the first null result breaks out of this block, so
    // later ids are not checked. For example, if clLabSettingItem and both dividers are found but
    // ivItemTips is missing, id still holds R.id.ivItemTips when control reaches the throw.
    missingId: {
      id = R.id.clLabSettingItem;
      ConstraintLayout clLabSettingItem = ViewBindings.findChildViewById(rootView, id);
      if (clLabSettingItem == null) {
        break missingId;
      }

      id = R.id.itemSettingDividerLong;
      ImageView itemSettingDividerLong = ViewBindings.findChildViewById(rootView, id);
      if (itemSettingDividerLong == null) {
        break missingId;
      }

      id = R.id.itemSettingDividerShort;
      ImageView itemSettingDividerShort = ViewBindings.findChildViewById(rootView, id);
      if (itemSettingDividerShort == null) {
        break missingId;
      }

      id = R.id.ivItemTips;
      ImageView ivItemTips = ViewBindings.findChildViewById(rootView, id);
      if (ivItemTips == null) {
        break missingId;
      }

      id = R.id.llRightIcon;
      FrameLayout llRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (llRightIcon == null) {
        break missingId;
      }

      id = R.id.settingIconNew;
      ImageView settingIconNew = ViewBindings.findChildViewById(rootView, id);
      if (settingIconNew == null) {
        break missingId;
      }

      id = R.id.settingItemBarrier;
      Barrier settingItemBarrier = ViewBindings.findChildViewById(rootView, id);
      if (settingItemBarrier == null) {
        break missingId;
      }

      id = R.id.settingRedDot;
      RedDotView settingRedDot = ViewBindings.findChildViewById(rootView, id);
      if (settingRedDot == null) {
        break missingId;
      }

      id = R.id.subTitleLabSetting;
      TextView subTitleLabSetting = ViewBindings.findChildViewById(rootView, id);
      if (subTitleLabSetting == null) {
        break missingId;
      }

      id = R.id.swLabSetting;
      CheckBox swLabSetting = ViewBindings.findChildViewById(rootView, id);
      if (swLabSetting == null) {
        break missingId;
      }

      id = R.id.titleLabSetting;
      TextView titleLabSetting = ViewBindings.findChildViewById(rootView, id);
      if (titleLabSetting == null) {
        break missingId;
      }

      id = R.id.tvItemArrow;
      TextView tvItemArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvItemArrow == null) {
        break missingId;
      }

      id = R.id.tvItemContent;
      TextView tvItemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemContent == null) {
        break missingId;
      }

      id = R.id.tvLabSettingTitle;
      TextView tvLabSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLabSettingTitle == null) {
        break missingId;
      }

      // The cast runs only after all fourteen lookups succeed, so a root that is not a
      // LinearLayout fails here with ClassCastException rather than with the missing-view
      // exception.
      return new WmSettingsItemLabSettingBinding((LinearLayout) rootView, clLabSettingItem,
          itemSettingDividerLong, itemSettingDividerShort, ivItemTips, llRightIcon, settingIconNew,
          settingItemBarrier, settingRedDot, subTitleLabSetting, swLabSetting, titleLabSetting,
          tvItemArrow, tvItemContent, tvLabSettingTitle);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the layout
    // entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

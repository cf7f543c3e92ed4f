/*
 * Inflates or wraps a settings row rooted in a LinearLayout and exposes sixteen descendant views
 * as final fields. Both inflate methods hand the new tree to bind, which can also be called on an
 * existing view. bind finds every id in a fixed order and only then calls the private constructor,
 * so each field of a built binding is non-null. Many ids match those of the lab setting row
 * binding, but this layout adds clDesc, dividerLine, llTitle, titleLabel and ivInmeetingItemTips
 * and has no barrier or settingIconNew. Instances share no state.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.components.reddot.RedDotView;
import com.tencent.wemeet.module.settings.R;

public final class WmSettingsItemSettingsBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as LinearLayout, matching the cast done in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, so the layout must declare this id on a LinearLayout or a subclass; the
   * generic lookup result is cast on assignment in bind, and any other type fails there with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout clDesc;

  @NonNull
  public final ConstraintLayout clLabSettingItem;

  /**
   * Declared as plain View, so any view type under this id is accepted.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final ImageView itemSettingDividerLong;

  @NonNull
  public final ImageView itemSettingDividerShort;

  @NonNull
  public final ImageView ivInmeetingItemTips;

  @NonNull
  public final FrameLayout llRightIcon;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RedDotView settingRedDot;

  @NonNull
  public final TextView subTitleLabSetting;

  @NonNull
  public final CheckBox swLabSetting;

  @NonNull
  public final TextView titleLabSetting;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView tvItemArrow;

  @NonNull
  public final TextView tvItemContent;

  @NonNull
  public final TextView tvLabSettingTitle;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private WmSettingsItemSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clDesc, @NonNull ConstraintLayout clLabSettingItem,
      @NonNull View dividerLine, @NonNull ImageView itemSettingDividerLong,
      @NonNull ImageView itemSettingDividerShort, @NonNull ImageView ivInmeetingItemTips,
      @NonNull FrameLayout llRightIcon, @NonNull LinearLayout llTitle,
      @NonNull RedDotView settingRedDot, @NonNull TextView subTitleLabSetting,
      @NonNull CheckBox swLabSetting, @NonNull TextView titleLabSetting,
      @NonNull TextView titleLabel, @NonNull TextView tvItemArrow, @NonNull TextView tvItemContent,
      @NonNull TextView tvLabSettingTitle) {
    this.rootView = rootView;
    this.clDesc = clDesc;
    this.clLabSettingItem = clLabSettingItem;
    this.dividerLine = dividerLine;
    this.itemSettingDividerLong = itemSettingDividerLong;
    this.itemSettingDividerShort = itemSettingDividerShort;
    this.ivInmeetingItemTips = ivInmeetingItemTips;
    this.llRightIcon = llRightIcon;
    this.llTitle = llTitle;
    this.settingRedDot = settingRedDot;
    this.subTitleLabSetting = subTitleLabSetting;
    this.swLabSetting = swLabSetting;
    this.titleLabSetting = titleLabSetting;
    this.titleLabel = titleLabel;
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
  public static WmSettingsItemSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmSettingsItemSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here; attaching, if wanted, happens through addView below
    // so the returned root is the row itself, and a null parent with attachToParent true throws
    // there.
    View root = inflater.inflate(R.layout.wm_settings_item_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmSettingsItemSettingsBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the exception.
    int id;
    // Sixteen lookups run in field order, and the first null leaves the block with id set to that
    // view's id. For example, if clDesc, clLabSettingItem and dividerLine are found but
    // itemSettingDividerLong is not, the exception names itemSettingDividerLong and the remaining
    // twelve ids are never looked up.
    missingId: {
      id = R.id.clDesc;
      LinearLayout clDesc = ViewBindings.findChildViewById(rootView, id);
      if (clDesc == null) {
        break missingId;
      }

      id = R.id.clLabSettingItem;
      ConstraintLayout clLabSettingItem = ViewBindings.findChildViewById(rootView, id);
      if (clLabSettingItem == null) {
        break missingId;
      }

      id = R.id.dividerLine;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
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

      id = R.id.ivInmeetingItemTips;
      ImageView ivInmeetingItemTips = ViewBindings.findChildViewById(rootView, id);
      if (ivInmeetingItemTips == null) {
        break missingId;
      }

      id = R.id.llRightIcon;
      FrameLayout llRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (llRightIcon == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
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

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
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

      // Reached only when all sixteen views exist; the LinearLayout cast of the root comes last,
      // so a wrong root type throws ClassCastException instead of the missing-view exception.
      return new WmSettingsItemSettingsBinding((LinearLayout) rootView, clDesc, clLabSettingItem,
          dividerLine, itemSettingDividerLong, itemSettingDividerShort, ivInmeetingItemTips,
          llRightIcon, llTitle, settingRedDot, subTitleLabSetting, swLabSetting, titleLabSetting,
          titleLabel, tvItemArrow, tvItemContent, tvLabSettingTitle);
    }
    // The resource name, not the integer id, goes into the message, so the failure can be matched
    // to its entry in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

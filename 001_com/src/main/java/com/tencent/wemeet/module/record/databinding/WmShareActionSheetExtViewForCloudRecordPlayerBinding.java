/*
 * Binds the layout wm_share_action_sheet_ext_view_for_cloud_record_player, a LinearLayout root
 * with an AppCompatTextView and four TextViews, to typed fields. Callers inflate it, optionally
 * into a parent, or bind an existing tree; bind resolves the five children in order and throws on
 * the first one missing. Once built, every field is final and non-null.
 */
package com.tencent.wemeet.module.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.record.R;

/**
 * Description: 播放器分享摘要扩展区域
 */
public final class WmShareActionSheetExtViewForCloudRecordPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView rlSummaryInfo;

  @NonNull
  public final TextView tvSetPasswordTips;

  @NonNull
  public final TextView tvSummaryInfoContent;

  @NonNull
  public final TextView tvSummaryInfoSetting;

  @NonNull
  public final TextView tvSummaryInfoTitle;

  private WmShareActionSheetExtViewForCloudRecordPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView rlSummaryInfo, @NonNull TextView tvSetPasswordTips,
      @NonNull TextView tvSummaryInfoContent, @NonNull TextView tvSummaryInfoSetting,
      @NonNull TextView tvSummaryInfoTitle) {
    this.rootView = rootView;
    this.rlSummaryInfo = rlSummaryInfo;
    this.tvSetPasswordTips = tvSetPasswordTips;
    this.tvSummaryInfoContent = tvSummaryInfoContent;
    this.tvSummaryInfoSetting = tvSummaryInfoSetting;
    this.tvSummaryInfoTitle = tvSummaryInfoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmShareActionSheetExtViewForCloudRecordPlayerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflate, without parent layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmShareActionSheetExtViewForCloudRecordPlayerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given; attaching is a separate step and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.wm_share_action_sheet_ext_view_for_cloud_record_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmShareActionSheetExtViewForCloudRecordPlayerBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id set to the missing view; for example, if
    // tvSummaryInfoSetting is missing, three views were found, id is R.id.tvSummaryInfoSetting,
    // and tvSummaryInfoTitle is never searched.
    missingId: {
      id = R.id.rlSummaryInfo;
      // findChildViewById searches the root's children, so the root's own id never matches.
      AppCompatTextView rlSummaryInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlSummaryInfo == null) {
        break missingId;
      }

      id = R.id.tvSetPasswordTips;
      TextView tvSetPasswordTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSetPasswordTips == null) {
        break missingId;
      }

      id = R.id.tvSummaryInfoContent;
      TextView tvSummaryInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryInfoContent == null) {
        break missingId;
      }

      id = R.id.tvSummaryInfoSetting;
      TextView tvSummaryInfoSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryInfoSetting == null) {
        break missingId;
      }

      id = R.id.tvSummaryInfoTitle;
      TextView tvSummaryInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryInfoTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all five lookups, so a root that is not a LinearLayout
      // fails with ClassCastException only when every child exists.
      return new WmShareActionSheetExtViewForCloudRecordPlayerBinding((LinearLayout) rootView,
          rlSummaryInfo, tvSetPasswordTips, tvSummaryInfoContent, tvSummaryInfoSetting,
          tvSummaryInfoTitle);
    }
    // The numeric id becomes its resource name so the message identifies which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

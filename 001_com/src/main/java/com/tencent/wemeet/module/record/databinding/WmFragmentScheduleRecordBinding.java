/*
 * Binds the record-scheduling fragment layout, whose root is a RecordScheduleFragmentView, to
 * typed fields. These cover a bubble tip, a close icon, cloud and local record rows with their
 * icons and labels, an auto-record setting item, a panel layout and a title. The inflate overloads
 * only create the view tree and hand it to bind. bind casts the root first, then looks up eleven
 * children in a fixed order and throws with the resource name of the first absent one. The root is
 * used both as getRoot's result and as the autoRecordSettingView field.
 */
package com.tencent.wemeet.module.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.record.R;
import com.tencent.wemeet.module.record.view.RecordScheduleFragmentView;
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.TopBubbleView;
import com.tencent.wemeet.uikit.widget.table.WMSettingItem;

public final class WmFragmentScheduleRecordBinding implements ViewBinding {
  @NonNull
  private final RecordScheduleFragmentView rootView;

  @NonNull
  public final RecordScheduleFragmentView autoRecordSettingView;

  @NonNull
  public final TopBubbleView bubbleTip;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView ivItemTypeCloudRecord;

  @NonNull
  public final ImageView ivItemTypeLocalRecord;

  @NonNull
  public final LinearLayout llRecordPanelShow;

  @NonNull
  public final WMSettingItem rlAutoRecord;

  @NonNull
  public final RelativeLayout rlCloudRecord;

  @NonNull
  public final RelativeLayout rlLocalRecord;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvItemTypeCloudRecord;

  @NonNull
  public final TextView tvItemTypeLocalRecord;

  /**
   * rootView and autoRecordSettingView arrive as the same reference, so a change made through one
   * is visible through the other.
   */
  private WmFragmentScheduleRecordBinding(@NonNull RecordScheduleFragmentView rootView,
      @NonNull RecordScheduleFragmentView autoRecordSettingView,
      @NonNull TopBubbleView bubbleTip, @NonNull ImageView close,
      @NonNull ImageView ivItemTypeCloudRecord, @NonNull ImageView ivItemTypeLocalRecord,
      @NonNull LinearLayout llRecordPanelShow, @NonNull WMSettingItem rlAutoRecord,
      @NonNull RelativeLayout rlCloudRecord, @NonNull RelativeLayout rlLocalRecord,
      @NonNull TextView title, @NonNull TextView tvItemTypeCloudRecord,
      @NonNull TextView tvItemTypeLocalRecord) {
    this.rootView = rootView;
    this.autoRecordSettingView = autoRecordSettingView;
    this.bubbleTip = bubbleTip;
    this.close = close;
    this.ivItemTypeCloudRecord = ivItemTypeCloudRecord;
    this.ivItemTypeLocalRecord = ivItemTypeLocalRecord;
    this.llRecordPanelShow = llRecordPanelShow;
    this.rlAutoRecord = rlAutoRecord;
    this.rlCloudRecord = rlCloudRecord;
    this.rlLocalRecord = rlLocalRecord;
    this.title = title;
    this.tvItemTypeCloudRecord = tvItemTypeCloudRecord;
    this.tvItemTypeLocalRecord = tvItemTypeLocalRecord;
  }

  @Override
  @NonNull
  public RecordScheduleFragmentView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmFragmentScheduleRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmFragmentScheduleRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the new root rather than parent.
    // attachToParent then adds the root separately, which needs a non-null parent.
    View root = inflater.inflate(R.layout.wm_fragment_schedule_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmFragmentScheduleRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    RecordScheduleFragmentView autoRecordSettingView = (RecordScheduleFragmentView) rootView;
    // The root cast just above runs before any lookup, so a root of another type fails with
    // ClassCastException before any missing child is reported. id then holds each lookup's id in
    // turn, so the code after the block can name the one that returned null.
    int id;
    // Lookups run from bubbleTip through tvItemTypeLocalRecord, and the first null breaks out and
    // skips the rest. Example: if rlCloudRecord is missing, the six earlier lookups succeed, id is
    // R.id.rlCloudRecord at the break, and the exception text names that resource.
    missingId: {
      id = R.id.bubbleTip;
      TopBubbleView bubbleTip = ViewBindings.findChildViewById(rootView, id);
      if (bubbleTip == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.ivItemTypeCloudRecord;
      ImageView ivItemTypeCloudRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivItemTypeCloudRecord == null) {
        break missingId;
      }

      id = R.id.ivItemTypeLocalRecord;
      ImageView ivItemTypeLocalRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivItemTypeLocalRecord == null) {
        break missingId;
      }

      id = R.id.llRecordPanelShow;
      LinearLayout llRecordPanelShow = ViewBindings.findChildViewById(rootView, id);
      if (llRecordPanelShow == null) {
        break missingId;
      }

      id = R.id.rlAutoRecord;
      WMSettingItem rlAutoRecord = ViewBindings.findChildViewById(rootView, id);
      if (rlAutoRecord == null) {
        break missingId;
      }

      id = R.id.rlCloudRecord;
      RelativeLayout rlCloudRecord = ViewBindings.findChildViewById(rootView, id);
      if (rlCloudRecord == null) {
        break missingId;
      }

      id = R.id.rlLocalRecord;
      RelativeLayout rlLocalRecord = ViewBindings.findChildViewById(rootView, id);
      if (rlLocalRecord == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvItemTypeCloudRecord;
      TextView tvItemTypeCloudRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTypeCloudRecord == null) {
        break missingId;
      }

      id = R.id.tvItemTypeLocalRecord;
      TextView tvItemTypeLocalRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTypeLocalRecord == null) {
        break missingId;
      }

      // The cast root is passed twice, filling both rootView and autoRecordSettingView.
      return new WmFragmentScheduleRecordBinding(autoRecordSettingView,
          autoRecordSettingView, bubbleTip, close, ivItemTypeCloudRecord,
          ivItemTypeLocalRecord, llRecordPanelShow, rlAutoRecord, rlCloudRecord, rlLocalRecord,
          title, tvItemTypeCloudRecord, tvItemTypeLocalRecord);
    }
    // Reached only through a break; getResourceName turns the failing int id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

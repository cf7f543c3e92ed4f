/*
 * Binds the in-meeting cloud-record view layout to typed fields. It is a LinearLayout root holding
 * a background image, a ConstraintLayout, a content text, two icons, pause and stop texts, a
 * spread image and an expandable layout. The inflate overloads create the tree and pass it to
 * bind. bind looks up nine children in a fixed order, throws with the resource name of the first
 * absent one, and only then casts the root. The root is stored twice, as rootView and as
 * llCloudRecordRoot.
 */
package com.tencent.wemeet.module.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.record.R;

public final class WmInMeetingCloudRecordViewBinding implements ViewBinding {
  /**
   * Holds the same object as llCloudRecordRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cloudBg;

  @NonNull
  public final ConstraintLayout cloudRecordBg;

  @NonNull
  public final TextView cloudRecordContent;

  @NonNull
  public final ImageView cloudRecordIcon;

  @NonNull
  public final ImageView cloudRecordIconLoad;

  @NonNull
  public final TextView cloudRecordPauseBtn;

  @NonNull
  public final ImageView cloudRecordSpread;

  @NonNull
  public final TextView cloudRecordStopBtn;

  @NonNull
  public final LinearLayout llCloudRecordExpand;

  /**
   * Not a looked-up child: bind fills this field with the root itself, so changes made through it
   * affect the whole view.
   */
  @NonNull
  public final LinearLayout llCloudRecordRoot;

  private WmInMeetingCloudRecordViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cloudBg, @NonNull ConstraintLayout cloudRecordBg,
      @NonNull TextView cloudRecordContent, @NonNull ImageView cloudRecordIcon,
      @NonNull ImageView cloudRecordIconLoad, @NonNull TextView cloudRecordPauseBtn,
      @NonNull ImageView cloudRecordSpread, @NonNull TextView cloudRecordStopBtn,
      @NonNull LinearLayout llCloudRecordExpand, @NonNull LinearLayout llCloudRecordRoot) {
    this.rootView = rootView;
    this.cloudBg = cloudBg;
    this.cloudRecordBg = cloudRecordBg;
    this.cloudRecordContent = cloudRecordContent;
    this.cloudRecordIcon = cloudRecordIcon;
    this.cloudRecordIconLoad = cloudRecordIconLoad;
    this.cloudRecordPauseBtn = cloudRecordPauseBtn;
    this.cloudRecordSpread = cloudRecordSpread;
    this.cloudRecordStopBtn = cloudRecordStopBtn;
    this.llCloudRecordExpand = llCloudRecordExpand;
    this.llCloudRecordRoot = llCloudRecordRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmInMeetingCloudRecordViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmInMeetingCloudRecordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the returned view is the layout's root, which bind needs. attachToParent
    // adds it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.wm_in_meeting_cloud_record_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmInMeetingCloudRecordViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes the next id before searching, so a break leaves the failing id behind.
    // Example: if cloudRecordStopBtn is absent, seven lookups succeed and id is
    // R.id.cloudRecordStopBtn, so the message names it. llCloudRecordExpand is then never
    // searched.
    missingId: {
      id = R.id.cloudBg;
      ImageView cloudBg = ViewBindings.findChildViewById(rootView, id);
      if (cloudBg == null) {
        break missingId;
      }

      id = R.id.cloudRecordBg;
      ConstraintLayout cloudRecordBg = ViewBindings.findChildViewById(rootView, id);
      if (cloudRecordBg == null) {
        break missingId;
      }

      id = R.id.cloudRecordContent;
      TextView cloudRecordContent = ViewBindings.findChildViewById(rootView, id);
      if (cloudRecordContent == null) {
        break missingId;
      }

      id = R.id.cloudRecordIcon;
      ImageView cloudRecordIcon = ViewBindings.findChildViewById(rootView, id);
      if (cloudRecordIcon == null) {
        break missingId;
      }

      id = R.id.cloudRecordIconLoad;
      ImageView cloudRecordIconLoad = ViewBindings.findChildViewById(rootView, id);
      if (cloudRecordIconLoad == null) {
        break missingId;
      }

      id = R.id.cloudRecordPauseBtn;
      TextView cloudRecordPauseBtn = ViewBindings.findChildViewById(rootView, id);
      if (cloudRecordPauseBtn == null) {
        break missingId;
      }

      id = R.id.cloudRecordSpread;
      ImageView cloudRecordSpread = ViewBindings.findChildViewById(rootView, id);
      if (cloudRecordSpread == null) {
        break missingId;
      }

      id = R.id.cloudRecordStopBtn;
      TextView cloudRecordStopBtn = ViewBindings.findChildViewById(rootView, id);
      if (cloudRecordStopBtn == null) {
        break missingId;
      }

      id = R.id.llCloudRecordExpand;
      LinearLayout llCloudRecordExpand = ViewBindings.findChildViewById(rootView, id);
      if (llCloudRecordExpand == null) {
        break missingId;
      }

      // The root is taken as llCloudRecordRoot rather than searched for, and only after every
      // lookup succeeded. A root that is not a LinearLayout throws ClassCastException here, while
      // a missing child is reported before this point.
      LinearLayout llCloudRecordRoot = (LinearLayout) rootView;

      // rootView and llCloudRecordRoot are cast from the same reference, so both fields hold one
      // object.
      return new WmInMeetingCloudRecordViewBinding((LinearLayout) rootView, cloudBg, cloudRecordBg,
          cloudRecordContent, cloudRecordIcon, cloudRecordIconLoad, cloudRecordPauseBtn,
          cloudRecordSpread, cloudRecordStopBtn, llCloudRecordExpand, llCloudRecordRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

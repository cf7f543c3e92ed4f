/*
 * Binds a small tips layout, a ConstraintLayout root with one TextView, moreTips. inflate creates
 * the tree detached or adds it to a given parent, then bind finds the text view or fails.
 */
package com.tencent.wemeet.module.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.record.R;

public final class WmHistoryMeetingCloudRecordMoreTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView moreTips;

  private WmHistoryMeetingCloudRecordMoreTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView moreTips) {
    this.rootView = rootView;
    this.moreTips = moreTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmHistoryMeetingCloudRecordMoreTipsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmHistoryMeetingCloudRecordMoreTipsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.wm_history_meeting_cloud_record_more_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmHistoryMeetingCloudRecordMoreTipsBinding bind(@NonNull View rootView) {
    // With only one child there is no labelled block: a missing moreTips throws at once, with the
    // id turned into its resource name.
    int id = R.id.moreTips;
    TextView moreTips = ViewBindings.findChildViewById(rootView, id);
    if (moreTips == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The root cast happens only after moreTips is found, so a wrong root type surfaces as
    // ClassCastException, not as the missing-view message.
    return new WmHistoryMeetingCloudRecordMoreTipsBinding((ConstraintLayout) rootView, moreTips);
  }
}

/*
 * Holds typed references to the views of the wm_in_meeting_drive_model layout, so callers need no
 * findViewById calls of their own. Both inflate overloads build the view tree and hand it to bind.
 * bind looks up ten required children by ID in a fixed order and throws a NullPointerException
 * naming the first one that is absent. If all ten are found, it wraps them around a root that must
 * be a DriveModeView. Every field is final and set once in the private constructor, so a binding
 * can only be obtained through inflate or bind.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.DriveModeView;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.audio.MicAnimatorView;

public final class WmInMeetingDriveModelBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it with the narrowed DriveModeView type, so callers can use that
   * view's own methods without a cast.
   */
  @NonNull
  private final DriveModeView rootView;

  @NonNull
  public final LinearLayout dotLayout;

  @NonNull
  public final MicAnimatorView micAnimatorView;

  @NonNull
  public final TextView micStatusTxt;

  @NonNull
  public final View normalDot;

  @NonNull
  public final TextView nowSpeakerTxt;

  @NonNull
  public final View selectDot;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final TextView videoOpenStatusTxt;

  @NonNull
  public final FrameLayout waveLayout;

  @NonNull
  public final TextView waveTv;

  private WmInMeetingDriveModelBinding(@NonNull DriveModeView rootView,
      @NonNull LinearLayout dotLayout, @NonNull MicAnimatorView micAnimatorView,
      @NonNull TextView micStatusTxt, @NonNull View normalDot, @NonNull TextView nowSpeakerTxt,
      @NonNull View selectDot, @NonNull LinearLayout statusLayout,
      @NonNull TextView videoOpenStatusTxt, @NonNull FrameLayout waveLayout,
      @NonNull TextView waveTv) {
    this.rootView = rootView;
    this.dotLayout = dotLayout;
    this.micAnimatorView = micAnimatorView;
    this.micStatusTxt = micStatusTxt;
    this.normalDot = normalDot;
    this.nowSpeakerTxt = nowSpeakerTxt;
    this.selectDot = selectDot;
    this.statusLayout = statusLayout;
    this.videoOpenStatusTxt = videoOpenStatusTxt;
    this.waveLayout = waveLayout;
    this.waveTv = waveTv;
  }

  @Override
  @NonNull
  public DriveModeView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container, and the caller
   * must add it to a hierarchy itself.
   */
  @NonNull
  public static WmInMeetingDriveModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmInMeetingDriveModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params of the parent's type for the root,
    // while false keeps the root detached, so the addView below is the only attach step and runs
    // once. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.wm_in_meeting_drive_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmInMeetingDriveModelBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so when a check breaks out of the labeled
    // block, id still names the view that was not found.
    int id;
    missingId: {
      // Lookups run in constructor-parameter order, and findChildViewById searches the root's
      // children, so each ID must belong to a view below the root.
      id = R.id.dotLayout;
      LinearLayout dotLayout = ViewBindings.findChildViewById(rootView, id);
      if (dotLayout == null) {
        break missingId;
      }

      id = R.id.micAnimatorView;
      MicAnimatorView micAnimatorView = ViewBindings.findChildViewById(rootView, id);
      if (micAnimatorView == null) {
        break missingId;
      }

      id = R.id.micStatusTxt;
      TextView micStatusTxt = ViewBindings.findChildViewById(rootView, id);
      if (micStatusTxt == null) {
        break missingId;
      }

      id = R.id.normalDot;
      View normalDot = ViewBindings.findChildViewById(rootView, id);
      if (normalDot == null) {
        break missingId;
      }

      id = R.id.nowSpeakerTxt;
      TextView nowSpeakerTxt = ViewBindings.findChildViewById(rootView, id);
      if (nowSpeakerTxt == null) {
        break missingId;
      }

      id = R.id.selectDot;
      View selectDot = ViewBindings.findChildViewById(rootView, id);
      if (selectDot == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.videoOpenStatusTxt;
      TextView videoOpenStatusTxt = ViewBindings.findChildViewById(rootView, id);
      if (videoOpenStatusTxt == null) {
        break missingId;
      }

      id = R.id.waveLayout;
      FrameLayout waveLayout = ViewBindings.findChildViewById(rootView, id);
      if (waveLayout == null) {
        break missingId;
      }

      id = R.id.waveTv;
      TextView waveTv = ViewBindings.findChildViewById(rootView, id);
      if (waveTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a DriveModeView; any other root type throws
      // ClassCastException here, after all ten children were found.
      return new WmInMeetingDriveModelBinding((DriveModeView) rootView, dotLayout,
          micAnimatorView, micStatusTxt, normalDot, nowSpeakerTxt, selectDot, statusLayout,
          videoOpenStatusTxt, waveLayout, waveTv);
    }
    // Reached only through a break. Example: if dotLayout is found but micAnimatorView is not, id
    // was last set to R.id.micAnimatorView, the remaining eight lookups never run, and the message
    // ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

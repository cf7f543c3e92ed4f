/*
 * View binding for the audio toolbar control layout, exposing the mic button and its text view,
 * the device-select image and label, and the two LinearLayouts named for the normal and
 * device-select states. inflate needs a parent, inflates the layout into it and binds the parent
 * itself, so the parent becomes the root. bind resolves the six ids in order and throws on the
 * first missing one.
 */
package com.tencent.wemeet.module.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.audio.R;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.AudioToolbarMicView;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.ToolbarMicTextView;

/** A view binding for {@link View} instances. */
public final class WmAudioViewBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate or the view given to bind; no cast is applied, so any
   * container type works.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AudioToolbarMicView btnInMeetingMic;

  @NonNull
  public final ImageView btnInMeetingMicSelectDevice;

  @NonNull
  public final LinearLayout llInMeetingBottomMicNormal;

  @NonNull
  public final LinearLayout llInMeetingBottomMicSelectDevice;

  @NonNull
  public final ToolbarMicTextView textInMeetingAudio;

  @NonNull
  public final TextView tvInMeetingMicSelectDevice;

  private WmAudioViewBinding(@NonNull View rootView, @NonNull AudioToolbarMicView btnInMeetingMic,
      @NonNull ImageView btnInMeetingMicSelectDevice,
      @NonNull LinearLayout llInMeetingBottomMicNormal,
      @NonNull LinearLayout llInMeetingBottomMicSelectDevice,
      @NonNull ToolbarMicTextView textInMeetingAudio,
      @NonNull TextView tvInMeetingMicSelectDevice) {
    this.rootView = rootView;
    this.btnInMeetingMic = btnInMeetingMic;
    this.btnInMeetingMicSelectDevice = btnInMeetingMicSelectDevice;
    this.llInMeetingBottomMicNormal = llInMeetingBottomMicNormal;
    this.llInMeetingBottomMicSelectDevice = llInMeetingBottomMicSelectDevice;
    this.textInMeetingAudio = textInMeetingAudio;
    this.tvInMeetingMicSelectDevice = tvInMeetingMicSelectDevice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmAudioViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent, before the inflater is reached.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, inflate adds the views to parent and returns parent
    // itself, so the result is not kept.
    inflater.inflate(R.layout.wm_audio_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WmAudioViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // If both btnInMeetingMic and tvInMeetingMicSelectDevice were absent, the exception would
      // name btnInMeetingMic, the first id tried.
      id = R.id.btnInMeetingMic;
      AudioToolbarMicView btnInMeetingMic = ViewBindings.findChildViewById(rootView, id);
      if (btnInMeetingMic == null) {
        break missingId;
      }

      id = R.id.btnInMeetingMicSelectDevice;
      ImageView btnInMeetingMicSelectDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnInMeetingMicSelectDevice == null) {
        break missingId;
      }

      id = R.id.llInMeetingBottomMicNormal;
      LinearLayout llInMeetingBottomMicNormal = ViewBindings.findChildViewById(rootView, id);
      if (llInMeetingBottomMicNormal == null) {
        break missingId;
      }

      id = R.id.llInMeetingBottomMicSelectDevice;
      LinearLayout llInMeetingBottomMicSelectDevice = ViewBindings.findChildViewById(rootView, id);
      if (llInMeetingBottomMicSelectDevice == null) {
        break missingId;
      }

      id = R.id.textInMeetingAudio;
      // The declared type decides the cast at this call; a view with this id that is not a
      // ToolbarMicTextView raises ClassCastException.
      ToolbarMicTextView textInMeetingAudio = ViewBindings.findChildViewById(rootView, id);
      if (textInMeetingAudio == null) {
        break missingId;
      }

      id = R.id.tvInMeetingMicSelectDevice;
      TextView tvInMeetingMicSelectDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvInMeetingMicSelectDevice == null) {
        break missingId;
      }

      // Only reached when all six views were found, so every public field is non-null.
      return new WmAudioViewBinding(rootView, btnInMeetingMic, btnInMeetingMicSelectDevice,
          llInMeetingBottomMicNormal, llInMeetingBottomMicSelectDevice, textInMeetingAudio,
          tvInMeetingMicSelectDevice);
    }
    // The resource name of the last id assigned is the one reported; getResourceName throws
    // Resources.NotFoundException if it cannot name that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

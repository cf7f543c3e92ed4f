/*
 * Binds a speaker message cell whose views are inflated straight into a parent the caller
 * supplies, so that parent becomes the binding's root. The only inflate overload requires a
 * parent. bind then looks up the message content and sender name under that root and throws a
 * NullPointerException naming the first missing id.
 */
package com.tencent.wemeet.module.historicalmeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.historicalmeetings.R;

public final class WmHistoricalMeetingInfoCellSpeakerBinding implements ViewBinding {
  /**
   * Typed only as View, because the root is whatever parent the caller passed and not a view from
   * the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView msgContent;

  @NonNull
  public final TextView msgSenderName;

  private WmHistoricalMeetingInfoCellSpeakerBinding(@NonNull View rootView,
      @NonNull TextView msgContent, @NonNull TextView msgSenderName) {
    this.rootView = rootView;
    this.msgContent = msgContent;
    this.msgSenderName = msgSenderName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmHistoricalMeetingInfoCellSpeakerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked up front because without a parent there is nothing to inflate into or bind against.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, and bind(parent) then finds
    // them as its children.
    inflater.inflate(R.layout.wm_historical_meeting_info_cell_speaker, parent);
    return bind(parent);
  }

  @NonNull
  public static WmHistoricalMeetingInfoCellSpeakerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.msgContent;
      TextView msgContent = ViewBindings.findChildViewById(rootView, id);
      if (msgContent == null) {
        break missingId;
      }

      id = R.id.msgSenderName;
      TextView msgSenderName = ViewBindings.findChildViewById(rootView, id);
      if (msgSenderName == null) {
        break missingId;
      }

      return new WmHistoricalMeetingInfoCellSpeakerBinding(rootView, msgContent, msgSenderName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the meeting schedule setting layout, whose root is a MeetingSettingScheduleSettingView
 * holding one required WMSettingItem. Both inflate overloads build the layout and pass the root to
 * bind. bind finds that item by ID, casts the root and returns the binding, or throws naming the
 * missing ID.
 */
package com.tencent.wemeet.module.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.settings.R;
import com.tencent.wemeet.module.settings.view.MeetingSettingScheduleSettingView;
import com.tencent.wemeet.uikit.widget.table.WMSettingItem;

public final class WmMeetingSettingScheduleSettingBinding implements ViewBinding {
  @NonNull
  private final MeetingSettingScheduleSettingView rootView;

  @NonNull
  public final WMSettingItem wmAllowEnteringBeforeHost;

  private WmMeetingSettingScheduleSettingBinding(@NonNull MeetingSettingScheduleSettingView rootView,
      @NonNull WMSettingItem wmAllowEnteringBeforeHost) {
    this.rootView = rootView;
    this.wmAllowEnteringBeforeHost = wmAllowEnteringBeforeHost;
  }

  @Override
  @NonNull
  public MeetingSettingScheduleSettingView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmMeetingSettingScheduleSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmMeetingSettingScheduleSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only supplies layout params. Attaching is done by
    // addView, which throws a NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.wm_meeting_setting_schedule_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmMeetingSettingScheduleSettingBinding bind(@NonNull View rootView) {
    int id;
    // Even with a single lookup, the labeled block sets the error message. A break leaves id at
    // wmAllowEnteringBeforeHost, which the code after the block turns into a resource name.
    missingId: {
      id = R.id.wmAllowEnteringBeforeHost;
      WMSettingItem wmAllowEnteringBeforeHost = ViewBindings.findChildViewById(rootView, id);
      if (wmAllowEnteringBeforeHost == null) {
        break missingId;
      }

      // The cast requires the layout root to be a MeetingSettingScheduleSettingView; any other
      // root type throws ClassCastException.
      return new WmMeetingSettingScheduleSettingBinding((MeetingSettingScheduleSettingView) rootView,
          wmAllowEnteringBeforeHost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the header, the frequency-choice container and the list in the
 * wm_meeting_finish_repeat_view layout. inflate puts the layout's views straight into a caller's
 * parent and then calls bind on that parent, so the parent becomes the root that getRoot returns.
 * bind looks up each required child by ID in a fixed order and either builds the binding with all
 * three views or throws, so a binding that exists never holds a null view.
 */
package com.tencent.wemeet.module.periodmeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.periodmeeting.R;
import com.tencent.wemeet.sdk.base.widget.HeaderView;

import java.util.Objects;

public final class WmMeetingFinishRepeatViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final HeaderView finishRepeatFrequencyChooseHeaderView;

  @NonNull
  public final LinearLayout llFinishRepeatFrequencyChoose;

  @NonNull
  public final RecyclerView rlFinishRepeatList;

  private WmMeetingFinishRepeatViewBinding(@NonNull View rootView,
      @NonNull HeaderView finishRepeatFrequencyChooseHeaderView,
      @NonNull LinearLayout llFinishRepeatFrequencyChoose,
      @NonNull RecyclerView rlFinishRepeatList) {
    this.rootView = rootView;
    this.finishRepeatFrequencyChooseHeaderView = finishRepeatFrequencyChooseHeaderView;
    this.llFinishRepeatFrequencyChoose = llFinishRepeatFrequencyChoose;
    this.rlFinishRepeatList = rlFinishRepeatList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmMeetingFinishRepeatViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here, before anything is inflated, with a NullPointerException
    // whose message is "parent". The two-argument inflate call below always attaches to parent, so
    // this method has no detached form.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.wm_meeting_finish_repeat_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WmMeetingFinishRepeatViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so when break leaves the block, id names
    // the first missing view. For example, if the header and container are present but the list is
    // absent, id ends as R.id.rlFinishRepeatList.
    missingId: {
      id = R.id.finishRepeatFrequencyChooseHeaderView;
      HeaderView finishRepeatFrequencyChooseHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (finishRepeatFrequencyChooseHeaderView == null) {
        break missingId;
      }

      id = R.id.llFinishRepeatFrequencyChoose;
      LinearLayout llFinishRepeatFrequencyChoose = ViewBindings.findChildViewById(rootView, id);
      if (llFinishRepeatFrequencyChoose == null) {
        break missingId;
      }

      id = R.id.rlFinishRepeatList;
      RecyclerView rlFinishRepeatList = ViewBindings.findChildViewById(rootView, id);
      if (rlFinishRepeatList == null) {
        break missingId;
      }

      return new WmMeetingFinishRepeatViewBinding(rootView, finishRepeatFrequencyChooseHeaderView,
          llFinishRepeatFrequencyChoose, rlFinishRepeatList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the meeting-type selection layout to typed references: a WeChat-binding view, a next
 * button, a header and a recycler view for meeting types. The inflate overloads inflate the layout
 * and hand its root to bind. bind finds the four required children in a fixed order, then casts
 * the root to ScheduleMeetingTypeSelectView and builds the binding. If a child is missing, bind
 * throws an exception naming the first absent id.
 */
package com.tencent.wemeet.module.schedulemeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.schedulemeeting.R;
import com.tencent.wemeet.module.schedulemeeting.activity.ScheduleMeetingTypeSelectView;
import com.tencent.wemeet.sdk.meeting.premeeting.wechat.view.BindWeChatView;
import com.tencent.wemeet.sdk.uikit.headerveiw.WmWhiteHeaderView;

/**
 * Instances come only from bind, since the constructor is private. Every field is final and set
 * once.
 */
public final class WmActivityScheduleMeetingTypeSelectBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot as its concrete custom type.
   */
  @NonNull
  private final ScheduleMeetingTypeSelectView rootView;

  @NonNull
  public final BindWeChatView bindWeChatView;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final WmWhiteHeaderView headerView;

  @NonNull
  public final RecyclerView recyclerViewMeetingType;

  /**
   * Only stores the references. All lookups and checks happen in bind.
   */
  private WmActivityScheduleMeetingTypeSelectBinding(@NonNull ScheduleMeetingTypeSelectView rootView,
      @NonNull BindWeChatView bindWeChatView, @NonNull Button buttonNext,
      @NonNull WmWhiteHeaderView headerView, @NonNull RecyclerView recyclerViewMeetingType) {
    this.rootView = rootView;
    this.bindWeChatView = bindWeChatView;
    this.buttonNext = buttonNext;
    this.headerView = headerView;
    this.recyclerViewMeetingType = recyclerViewMeetingType;
  }

  @Override
  @NonNull
  public ScheduleMeetingTypeSelectView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmActivityScheduleMeetingTypeSelectBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmActivityScheduleMeetingTypeSelectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params, then adds the root by
    // hand when attachToParent is true. That path needs a non-null parent.
    View root = inflater.inflate(R.layout.wm_activity_schedule_meeting_type_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ScheduleMeetingTypeSelectView. The cast happens only after all lookups
   * succeed.
   */
  @NonNull
  public static WmActivityScheduleMeetingTypeSelectBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    // A null from any lookup breaks out of this block to the throw, so the constructor only ever
    // receives non-null views.
    missingId: {
      id = R.id.bindWeChatView;
      // findChildViewById searches below the root, not the root itself, and returns null when the
      // id is absent.
      BindWeChatView bindWeChatView = ViewBindings.findChildViewById(rootView, id);
      if (bindWeChatView == null) {
        break missingId;
      }

      id = R.id.buttonNext;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.headerView;
      WmWhiteHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewMeetingType;
      RecyclerView recyclerViewMeetingType = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMeetingType == null) {
        break missingId;
      }

      // The root cast happens here, after the four lookups. A wrong root type with all children
      // present throws ClassCastException.
      return new WmActivityScheduleMeetingTypeSelectBinding((ScheduleMeetingTypeSelectView) rootView,
          bindWeChatView, buttonNext, headerView, recyclerViewMeetingType);
    }
    // Reached only via break. id holds the first failed lookup. For example, a missing buttonNext
    // reports R.id.buttonNext by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

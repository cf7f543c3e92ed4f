/*
 * Binds the wm_join_meeting_beauty_face layout, whose views are inflated straight into a
 * caller-supplied parent, so the parent itself serves as the binding's root. The holder exposes a
 * WmSwitchView, a ConstraintLayout container, three TextViews and two nested WmViewDividerBinding
 * objects for the top and bottom dividers. bind checks seven ids in order and wraps each divider
 * view in its own binding as soon as it is found. It throws with the name of the first id that is
 * missing.
 */
package com.tencent.wemeet.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.base.R;
import com.tencent.wemeet.sdk.uikit.wmswitch.WmSwitchView;
import com.tencent.wemeet.sdk.util.databinding.WmViewDividerBinding;

import java.util.Objects;

public final class WmJoinMeetingBeautyFaceBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever parent was given to inflate, not a view
   * from this layout.
   */
  @NonNull
  private final View rootView;

  /**
   * A nested binding over the divider view rather than the view itself, so the divider's own
   * fields are reachable.
   */
  @NonNull
  public final WmViewDividerBinding bottomDivider;

  @NonNull
  public final WmSwitchView meetingBeautyFace;

  @NonNull
  public final ConstraintLayout settingEntryContainer;

  @NonNull
  public final WmViewDividerBinding topDivider;

  @NonNull
  public final TextView tvItemArrow;

  @NonNull
  public final TextView tvItemContent;

  @NonNull
  public final TextView tvTitle;

  private WmJoinMeetingBeautyFaceBinding(@NonNull View rootView,
      @NonNull WmViewDividerBinding bottomDivider, @NonNull WmSwitchView meetingBeautyFace,
      @NonNull ConstraintLayout settingEntryContainer, @NonNull WmViewDividerBinding topDivider,
      @NonNull TextView tvItemArrow, @NonNull TextView tvItemContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.meetingBeautyFace = meetingBeautyFace;
    this.settingEntryContainer = settingEntryContainer;
    this.topDivider = topDivider;
    this.tvItemArrow = tvItemArrow;
    this.tvItemContent = tvItemContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the other holders, there is no parent-less overload and no attach flag: a parent is
   * required.
   */
  @NonNull
  public static WmJoinMeetingBeautyFaceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws a NullPointerException here with the message "parent".
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the layout's views to parent. bind then searches parent,
    // so the lookups below find them as descendants of parent.
    inflater.inflate(R.layout.wm_join_meeting_beauty_face, parent);
    return bind(parent);
  }

  @NonNull
  public static WmJoinMeetingBeautyFaceBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }
      // WmViewDividerBinding.bind is called only after the null check, so it never receives a null
      // view.
      WmViewDividerBinding binding_bottomDivider = WmViewDividerBinding.bind(bottomDivider);

      id = R.id.meetingBeautyFace;
      WmSwitchView meetingBeautyFace = ViewBindings.findChildViewById(rootView, id);
      if (meetingBeautyFace == null) {
        break missingId;
      }

      id = R.id.settingEntryContainer;
      ConstraintLayout settingEntryContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingEntryContainer == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }
      // This wraps the top divider the same way as the bottom one. If bottomDivider and
      // meetingBeautyFace are present but settingEntryContainer is not, this line is never reached
      // and the error names settingEntryContainer.
      WmViewDividerBinding binding_topDivider = WmViewDividerBinding.bind(topDivider);

      id = R.id.tvItemArrow;
      TextView tvItemArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvItemArrow == null) {
        break missingId;
      }

      id = R.id.tvItemContent;
      TextView tvItemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is passed as-is with no cast, so any View type works as the root here.
      return new WmJoinMeetingBeautyFaceBinding(rootView, binding_bottomDivider, meetingBeautyFace,
          settingEntryContainer, binding_topDivider, tvItemArrow, tvItemContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

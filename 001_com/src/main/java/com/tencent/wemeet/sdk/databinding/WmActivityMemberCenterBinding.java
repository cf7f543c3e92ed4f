/*
 * Binds the wm_activity_member_center layout: a ConstraintLayout root and 29 required child views,
 * including buttons, text views, two guidelines, a RecyclerView, a NestedScrollView, cards, and
 * project views such as HeaderView and TopBubbleView. inflate builds the view tree and delegates
 * to bind, which looks up each child by id in a fixed order and returns a binding only when all of
 * them are found. The first missing id stops the lookup and is reported by its resource name. As a
 * result, a constructed binding never holds a null field, and callers can use every view directly.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.TopBubbleView;

public final class WmActivityMemberCenterBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as ConstraintLayout rather
   * than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView basicInfo;

  @NonNull
  public final Button btnBackHome;

  @NonNull
  public final Button btnRebookMeeting;

  /**
   * Typed as the project HeaderView; bind checks only that a view with R.id.header exists and is
   * of this class.
   */
  @NonNull
  public final HeaderView header;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivTips;

  /**
   * Looked up by R.id.line_ver_33; lineVer66 below follows the same pattern with R.id.line_ver_66.
   */
  @NonNull
  public final Guideline lineVer33;

  @NonNull
  public final Guideline lineVer66;

  @NonNull
  public final LinearLayout llNoVideo;

  @NonNull
  public final TextView meetingCode;

  @NonNull
  public final TextView meetingCreator;

  @NonNull
  public final TextView meetingStatus;

  @NonNull
  public final TextView meetingTitle;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvListVideo;

  @NonNull
  public final TopBubbleView summaryTip;

  /**
   * A ConstraintLayout child found by id, separate from the root ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout svContent;

  @NonNull
  public final TextView tvBeginTimeTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDurationTimeTitle;

  @NonNull
  public final TextView tvExportMemberList;

  @NonNull
  public final TextView tvMeetingNumberOfPeople;

  @NonNull
  public final TextView tvMeetingTime;

  @NonNull
  public final TextView tvMemberCountTitle;

  @NonNull
  public final TextView tvPlaceholderDescription;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so bind accepts any view class that carries the vBtn id.
   */
  @NonNull
  public final View vBtn;

  @NonNull
  public final CardView videoListPlaceholder;

  /**
   * Private, so instances come only from bind. bind passes these 30 arguments in declaration order
   * after checking that each child is non-null.
   */
  private WmActivityMemberCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView basicInfo, @NonNull Button btnBackHome, @NonNull Button btnRebookMeeting,
      @NonNull HeaderView header, @NonNull ImageView ivBackground, @NonNull ImageView ivTips,
      @NonNull Guideline lineVer33, @NonNull Guideline lineVer66, @NonNull LinearLayout llNoVideo,
      @NonNull TextView meetingCode, @NonNull TextView meetingCreator,
      @NonNull TextView meetingStatus, @NonNull TextView meetingTitle,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView rvListVideo,
      @NonNull TopBubbleView summaryTip, @NonNull ConstraintLayout svContent,
      @NonNull TextView tvBeginTimeTitle, @NonNull TextView tvDesc,
      @NonNull TextView tvDurationTimeTitle, @NonNull TextView tvExportMemberList,
      @NonNull TextView tvMeetingNumberOfPeople, @NonNull TextView tvMeetingTime,
      @NonNull TextView tvMemberCountTitle, @NonNull TextView tvPlaceholderDescription,
      @NonNull TextView tvStartTime, @NonNull TextView tvTitle, @NonNull View vBtn,
      @NonNull CardView videoListPlaceholder) {
    this.rootView = rootView;
    this.basicInfo = basicInfo;
    this.btnBackHome = btnBackHome;
    this.btnRebookMeeting = btnRebookMeeting;
    this.header = header;
    this.ivBackground = ivBackground;
    this.ivTips = ivTips;
    this.lineVer33 = lineVer33;
    this.lineVer66 = lineVer66;
    this.llNoVideo = llNoVideo;
    this.meetingCode = meetingCode;
    this.meetingCreator = meetingCreator;
    this.meetingStatus = meetingStatus;
    this.meetingTitle = meetingTitle;
    this.nestedScrollView = nestedScrollView;
    this.rvListVideo = rvListVideo;
    this.summaryTip = summaryTip;
    this.svContent = svContent;
    this.tvBeginTimeTitle = tvBeginTimeTitle;
    this.tvDesc = tvDesc;
    this.tvDurationTimeTitle = tvDurationTimeTitle;
    this.tvExportMemberList = tvExportMemberList;
    this.tvMeetingNumberOfPeople = tvMeetingNumberOfPeople;
    this.tvMeetingTime = tvMeetingTime;
    this.tvMemberCountTitle = tvMemberCountTitle;
    this.tvPlaceholderDescription = tvPlaceholderDescription;
    this.tvStartTime = tvStartTime;
    this.tvTitle = tvTitle;
    this.vBtn = vBtn;
    this.videoListPlaceholder = videoListPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received, not a copy.
    return rootView;
  }

  @NonNull
  public static WmActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater create the root's layout params
    // from parent, while attachment is left to the next step. If attachToParent is true, parent
    // must be non-null or addView fails.
    View root = inflater.inflate(R.layout.wm_activity_member_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so when a child is missing, the exception is thrown only after
    // the root is already in parent.
    return bind(root);
  }

  @NonNull
  public static WmActivityMemberCenterBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the error path after it can still read whichever
    // id was being looked up when a check failed.
    int id;
    missingId: {
      // Each step assigns id before its lookup, so a break always leaves id pointing at the child
      // that was not found. For example, if basic_info exists but btnBackHome does not, the break
      // leaves id = R.id.btnBackHome and the message names that id.
      id = R.id.basic_info;
      // findChildViewById is generic, so the assignment casts the found view to CardView. A view
      // of another class under this id throws ClassCastException instead of breaking out.
      CardView basicInfo = ViewBindings.findChildViewById(rootView, id);
      if (basicInfo == null) {
        break missingId;
      }

      id = R.id.btnBackHome;
      Button btnBackHome = ViewBindings.findChildViewById(rootView, id);
      if (btnBackHome == null) {
        break missingId;
      }

      id = R.id.btnRebookMeeting;
      Button btnRebookMeeting = ViewBindings.findChildViewById(rootView, id);
      if (btnRebookMeeting == null) {
        break missingId;
      }

      id = R.id.header;
      HeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivTips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.line_ver_33;
      // Guidelines count as views here, so a layout without this guideline fails bind just like
      // one missing a visible widget.
      Guideline lineVer33 = ViewBindings.findChildViewById(rootView, id);
      if (lineVer33 == null) {
        break missingId;
      }

      id = R.id.line_ver_66;
      Guideline lineVer66 = ViewBindings.findChildViewById(rootView, id);
      if (lineVer66 == null) {
        break missingId;
      }

      id = R.id.llNoVideo;
      LinearLayout llNoVideo = ViewBindings.findChildViewById(rootView, id);
      if (llNoVideo == null) {
        break missingId;
      }

      id = R.id.meetingCode;
      TextView meetingCode = ViewBindings.findChildViewById(rootView, id);
      if (meetingCode == null) {
        break missingId;
      }

      id = R.id.meetingCreator;
      TextView meetingCreator = ViewBindings.findChildViewById(rootView, id);
      if (meetingCreator == null) {
        break missingId;
      }

      id = R.id.meetingStatus;
      TextView meetingStatus = ViewBindings.findChildViewById(rootView, id);
      if (meetingStatus == null) {
        break missingId;
      }

      id = R.id.meetingTitle;
      TextView meetingTitle = ViewBindings.findChildViewById(rootView, id);
      if (meetingTitle == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rvListVideo;
      // bind attaches no adapter to the RecyclerView; callers set one on rvListVideo.
      RecyclerView rvListVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvListVideo == null) {
        break missingId;
      }

      id = R.id.summaryTip;
      TopBubbleView summaryTip = ViewBindings.findChildViewById(rootView, id);
      if (summaryTip == null) {
        break missingId;
      }

      id = R.id.svContent;
      ConstraintLayout svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tvBeginTimeTitle;
      TextView tvBeginTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBeginTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDurationTimeTitle;
      TextView tvDurationTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvExportMemberList;
      TextView tvExportMemberList = ViewBindings.findChildViewById(rootView, id);
      if (tvExportMemberList == null) {
        break missingId;
      }

      id = R.id.tvMeetingNumberOfPeople;
      TextView tvMeetingNumberOfPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingNumberOfPeople == null) {
        break missingId;
      }

      id = R.id.tvMeetingTime;
      TextView tvMeetingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingTime == null) {
        break missingId;
      }

      id = R.id.tvMemberCountTitle;
      TextView tvMemberCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCountTitle == null) {
        break missingId;
      }

      id = R.id.tvPlaceholderDescription;
      TextView tvPlaceholderDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceholderDescription == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vBtn;
      // Because the target type is View, this lookup can fail only when the view is absent, never
      // because of a class mismatch.
      View vBtn = ViewBindings.findChildViewById(rootView, id);
      if (vBtn == null) {
        break missingId;
      }

      id = R.id.videoListPlaceholder;
      // This is the last lookup; reaching the return below means all 29 children were found.
      CardView videoListPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (videoListPlaceholder == null) {
        break missingId;
      }

      // The root is cast only after every child lookup has succeeded, so a root of the wrong class
      // fails with ClassCastException at this point rather than earlier.
      return new WmActivityMemberCenterBinding((ConstraintLayout) rootView, basicInfo, btnBackHome,
          btnRebookMeeting, header, ivBackground, ivTips, lineVer33, lineVer66, llNoVideo,
          meetingCode, meetingCreator, meetingStatus, meetingTitle, nestedScrollView, rvListVideo,
          summaryTip, svContent, tvBeginTimeTitle, tvDesc, tvDurationTimeTitle, tvExportMemberList,
          tvMeetingNumberOfPeople, tvMeetingTime, tvMemberCountTitle, tvPlaceholderDescription,
          tvStartTime, tvTitle, vBtn, videoListPlaceholder);
    }
    // getResourceName maps the stored id to its package:type/name string; in the earlier example
    // it ends in id/btnBackHome. Only the first missing id is reported, even if several are
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException carrying that message, not a checked exception, so
    // callers are not forced to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

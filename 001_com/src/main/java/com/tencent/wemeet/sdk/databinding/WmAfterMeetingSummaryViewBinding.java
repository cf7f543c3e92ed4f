/*
 * Keeps direct, final references to the views of the after-meeting summary layout so callers can
 * reach them without repeated lookups. There are two ways in: inflate adds the layout's views into
 * a caller-supplied parent and then binds that parent, while bind works on any view that already
 * contains them. bind looks each child up by ID in a fixed order and builds the holder only when
 * every one is found. The first ID that cannot be found ends the search with an exception that
 * names it. The root kept by the holder is whatever view bind received, and getRoot returns it
 * unchanged.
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

import java.util.Objects;

/**
 * Implementing ViewBinding lets generic code ask for the root through getRoot without knowing this
 * layout's fields.
 */
public final class WmAfterMeetingSummaryViewBinding implements ViewBinding {
  /**
   * Not created here: it is the view passed to bind, so after inflate it is the caller's parent
   * rather than a view of this layout's own.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView basicInfo;

  @NonNull
  public final Button btnBackHome;

  @NonNull
  public final Button btnRebookMeeting;

  @NonNull
  public final HeaderView header;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivTips;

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
   * Typed as a plain View, so any view class carrying this ID satisfies the lookup, and callers
   * get only View methods without a cast.
   */
  @NonNull
  public final View vBtn;

  @NonNull
  public final CardView videoListPlaceholder;

  /**
   * Private, so instances come only from bind; every argument is non-null because bind checks each
   * lookup before reaching this call.
   */
  private WmAfterMeetingSummaryViewBinding(@NonNull View rootView, @NonNull CardView basicInfo,
      @NonNull Button btnBackHome, @NonNull Button btnRebookMeeting, @NonNull HeaderView header,
      @NonNull ImageView ivBackground, @NonNull ImageView ivTips, @NonNull Guideline lineVer33,
      @NonNull Guideline lineVer66, @NonNull LinearLayout llNoVideo, @NonNull TextView meetingCode,
      @NonNull TextView meetingCreator, @NonNull TextView meetingStatus,
      @NonNull TextView meetingTitle, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView rvListVideo, @NonNull TopBubbleView summaryTip,
      @NonNull ConstraintLayout svContent, @NonNull TextView tvBeginTimeTitle,
      @NonNull TextView tvDesc, @NonNull TextView tvDurationTimeTitle,
      @NonNull TextView tvExportMemberList, @NonNull TextView tvMeetingNumberOfPeople,
      @NonNull TextView tvMeetingTime, @NonNull TextView tvMemberCountTitle,
      @NonNull TextView tvPlaceholderDescription, @NonNull TextView tvStartTime,
      @NonNull TextView tvTitle, @NonNull View vBtn, @NonNull CardView videoListPlaceholder) {
    // The fields are final, so these references stay fixed for the life of the holder even if the
    // view tree later changes.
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
  public View getRoot() {
    // Returns the stored root as is; no lookup happens here, so it is cheap to call repeatedly.
    return rootView;
  }

  @NonNull
  public static WmAfterMeetingSummaryViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException whose message is "parent", because the layout is
    // merged straight into this parent and the parent then becomes the root that bind searches.
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent, the two-argument inflate attaches the new views to it; the returned
    // view is the parent itself, so it is not kept.
    inflater.inflate(R.layout.wm_after_meeting_summary_view, parent);
    // If the parent already holds a child with one of these IDs, the lookup may return that
    // earlier child rather than the view just added.
    return bind(parent);
  }

  /**
   * Each result is cast to the declared type of its local, so a view that has the right ID but the
   * wrong class fails with a ClassCastException instead of the missing-view error below.
   */
  @NonNull
  public static WmAfterMeetingSummaryViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so when a search returns null and control breaks out of this
    // labelled block, id still names the view that was not found. For example, if basic_info and
    // btnBackHome are found but btnRebookMeeting is not, id is R.id.btnRebookMeeting on exit, and
    // none of the later IDs are looked up.
    missingId: {
      id = R.id.basic_info;
      // null is the only outcome treated as missing; the check after every lookup keeps any absent
      // view from reaching the constructor.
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
      View vBtn = ViewBindings.findChildViewById(rootView, id);
      if (vBtn == null) {
        break missingId;
      }

      id = R.id.videoListPlaceholder;
      CardView videoListPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (videoListPlaceholder == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, which is what makes the non-null
      // arguments hold.
      return new WmAfterMeetingSummaryViewBinding(rootView, basicInfo, btnBackHome, btnRebookMeeting,
          header, ivBackground, ivTips, lineVer33, lineVer66, llNoVideo, meetingCode, meetingCreator,
          meetingStatus, meetingTitle, nestedScrollView, rvListVideo, summaryTip, svContent,
          tvBeginTimeTitle, tvDesc, tvDurationTimeTitle, tvExportMemberList, tvMeetingNumberOfPeople,
          tvMeetingTime, tvMemberCountTitle, tvPlaceholderDescription, tvStartTime, tvTitle, vBtn,
          videoListPlaceholder);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. This local
    // can share the label's name because Java keeps labels in a separate namespace from variables.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a layout that lacks any one view never yields a partly filled holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

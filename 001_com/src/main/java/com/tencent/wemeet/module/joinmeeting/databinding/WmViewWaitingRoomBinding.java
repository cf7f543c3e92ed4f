/*
 * Wraps the waiting-room layout, a RelativeLayout root with 34 required descendant views, in one
 * object that gives typed, non-null fields for each of them. Callers either inflate the layout
 * with one of the two inflate overloads, which both end in bind, or hand an already inflated root
 * to bind directly. bind looks up every view by its resource ID in a fixed order and builds the
 * instance through the private constructor only when all are found. If any is absent it throws at
 * once, naming the first missing ID, so a caller never gets a half-filled binding.
 */
package com.tencent.wemeet.module.joinmeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.joinmeeting.R;

/**
 * Instances are immutable once built: every field is final and set once in the constructor, so a
 * binding stays tied to the single view tree it was bound against.
 */
public final class WmViewWaitingRoomBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as RelativeLayout because
   * bind casts the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnWaitingRoomExit;

  @NonNull
  public final CheckBox checkboxWaitingRoomEnableCamera;

  @NonNull
  public final CheckBox checkboxWaitingRoomEnableMic;

  @NonNull
  public final CheckBox checkboxWaitingRoomEnableSpeaker;

  @NonNull
  public final ImageView dividerBottom;

  @NonNull
  public final ImageView dividerTop;

  @NonNull
  public final LinearLayout llSettings;

  @NonNull
  public final ConstraintLayout meetingCodeBlock;

  @NonNull
  public final ConstraintLayout meetingDetail;

  /**
   * Typed as plain View, so the layout may use any view class under this ID and bind still accepts
   * it.
   */
  @NonNull
  public final View tabSpace;

  @NonNull
  public final TextView tvWaitingRoomEnableSpeakerTitle;

  /**
   * This and tvWaitingRoomMeetingCode are typed as AppCompatTextView rather than TextView, so the
   * layout must declare views of that class or a subclass for these IDs.
   */
  @NonNull
  public final AppCompatTextView tvWaitingRoomHideContent;

  @NonNull
  public final AppCompatTextView tvWaitingRoomMeetingCode;

  @NonNull
  public final TextView tvWaitingRoomSettingsTitle;

  @NonNull
  public final TextView tvWaitingroomEnableCameraTitle;

  @NonNull
  public final TextView tvWaitingroomEnableMicTitle;

  @NonNull
  public final RelativeLayout waitingRoomEnableCamera;

  @NonNull
  public final RelativeLayout waitingRoomEnableMic;

  @NonNull
  public final RelativeLayout waitingRoomEnableSpeaker;

  /**
   * Typed as ProgressBar, so the view under this ID must be a ProgressBar or a subclass.
   */
  @NonNull
  public final ProgressBar waitingRoomLoadingDialogImage;

  @NonNull
  public final TextView waitingRoomMsgCount;

  @NonNull
  public final ImageView waitingRoomMsgImgView;

  @NonNull
  public final RelativeLayout waitingRoomMsgView;

  @NonNull
  public final RelativeLayout waitingRoomNotify;

  @NonNull
  public final RelativeLayout waitingRoomStartTime;

  @NonNull
  public final TextView waitingRoomStartTimeContent;

  @NonNull
  public final TextView waitingRoomStartTimeTitle;

  @NonNull
  public final RelativeLayout waitingRoomTheme;

  @NonNull
  public final TextView waitingRoomThemeContent;

  @NonNull
  public final TextView waitingRoomThemeTitle;

  @NonNull
  public final TextView waitingRoomTips;

  @NonNull
  public final ConstraintLayout waitingRoomTitleTop;

  @NonNull
  public final TextView waitingRoomTvLoading;

  @NonNull
  public final RelativeLayout waitingRoomViewLoading;

  /**
   * Private, so bind is the only way to create an instance, and bind passes the views only after
   * checking each one for null. The parameter order must match the argument order in the call at
   * the end of bind, because many neighbouring parameters share a type and a swap would still
   * compile.
   */
  private WmViewWaitingRoomBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnWaitingRoomExit, @NonNull CheckBox checkboxWaitingRoomEnableCamera,
      @NonNull CheckBox checkboxWaitingRoomEnableMic, @NonNull CheckBox checkboxWaitingRoomEnableSpeaker,
      @NonNull ImageView dividerBottom, @NonNull ImageView dividerTop, @NonNull LinearLayout llSettings,
      @NonNull ConstraintLayout meetingCodeBlock, @NonNull ConstraintLayout meetingDetail,
      @NonNull View tabSpace, @NonNull TextView tvWaitingRoomEnableSpeakerTitle,
      @NonNull AppCompatTextView tvWaitingRoomHideContent,
      @NonNull AppCompatTextView tvWaitingRoomMeetingCode, @NonNull TextView tvWaitingRoomSettingsTitle,
      @NonNull TextView tvWaitingroomEnableCameraTitle, @NonNull TextView tvWaitingroomEnableMicTitle,
      @NonNull RelativeLayout waitingRoomEnableCamera, @NonNull RelativeLayout waitingRoomEnableMic,
      @NonNull RelativeLayout waitingRoomEnableSpeaker,
      @NonNull ProgressBar waitingRoomLoadingDialogImage, @NonNull TextView waitingRoomMsgCount,
      @NonNull ImageView waitingRoomMsgImgView, @NonNull RelativeLayout waitingRoomMsgView,
      @NonNull RelativeLayout waitingRoomNotify, @NonNull RelativeLayout waitingRoomStartTime,
      @NonNull TextView waitingRoomStartTimeContent, @NonNull TextView waitingRoomStartTimeTitle,
      @NonNull RelativeLayout waitingRoomTheme, @NonNull TextView waitingRoomThemeContent,
      @NonNull TextView waitingRoomThemeTitle, @NonNull TextView waitingRoomTips,
      @NonNull ConstraintLayout waitingRoomTitleTop, @NonNull TextView waitingRoomTvLoading,
      @NonNull RelativeLayout waitingRoomViewLoading) {
    // Plain field assignments with no checks of their own; the non-null guarantee comes entirely
    // from the lookups in bind.
    this.rootView = rootView;
    this.btnWaitingRoomExit = btnWaitingRoomExit;
    this.checkboxWaitingRoomEnableCamera = checkboxWaitingRoomEnableCamera;
    this.checkboxWaitingRoomEnableMic = checkboxWaitingRoomEnableMic;
    this.checkboxWaitingRoomEnableSpeaker = checkboxWaitingRoomEnableSpeaker;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.llSettings = llSettings;
    this.meetingCodeBlock = meetingCodeBlock;
    this.meetingDetail = meetingDetail;
    this.tabSpace = tabSpace;
    this.tvWaitingRoomEnableSpeakerTitle = tvWaitingRoomEnableSpeakerTitle;
    this.tvWaitingRoomHideContent = tvWaitingRoomHideContent;
    this.tvWaitingRoomMeetingCode = tvWaitingRoomMeetingCode;
    this.tvWaitingRoomSettingsTitle = tvWaitingRoomSettingsTitle;
    this.tvWaitingroomEnableCameraTitle = tvWaitingroomEnableCameraTitle;
    this.tvWaitingroomEnableMicTitle = tvWaitingroomEnableMicTitle;
    this.waitingRoomEnableCamera = waitingRoomEnableCamera;
    this.waitingRoomEnableMic = waitingRoomEnableMic;
    this.waitingRoomEnableSpeaker = waitingRoomEnableSpeaker;
    this.waitingRoomLoadingDialogImage = waitingRoomLoadingDialogImage;
    this.waitingRoomMsgCount = waitingRoomMsgCount;
    this.waitingRoomMsgImgView = waitingRoomMsgImgView;
    this.waitingRoomMsgView = waitingRoomMsgView;
    this.waitingRoomNotify = waitingRoomNotify;
    this.waitingRoomStartTime = waitingRoomStartTime;
    this.waitingRoomStartTimeContent = waitingRoomStartTimeContent;
    this.waitingRoomStartTimeTitle = waitingRoomStartTimeTitle;
    this.waitingRoomTheme = waitingRoomTheme;
    this.waitingRoomThemeContent = waitingRoomThemeContent;
    this.waitingRoomThemeTitle = waitingRoomThemeTitle;
    this.waitingRoomTips = waitingRoomTips;
    this.waitingRoomTitleTop = waitingRoomTitleTop;
    this.waitingRoomTvLoading = waitingRoomTvLoading;
    this.waitingRoomViewLoading = waitingRoomViewLoading;
  }

  /**
   * Returns the same root view that bind received, not a copy or a new lookup.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout params are not resolved against any container
   * and nothing gets attached.
   */
  @NonNull
  public static WmViewWaitingRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then hands the new root to bind so the same
   * ID checks run as for a root inflated elsewhere.
   */
  @NonNull
  public static WmViewWaitingRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view itself while parent is still used
    // to generate layout params. The root it returns is therefore the layout's own root, not
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.wm_view_waiting_room, parent, false);
    // attachToParent true with a null parent fails here with a NullPointerException, so callers
    // asking for attachment must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind may still throw after the view has already been added to parent, leaving it attached
    // with no binding returned.
    return bind(root);
  }

  /**
   * Binds against an existing view tree; rootView must be the layout's RelativeLayout root, and
   * each listed ID must resolve to a view of the declared type below it.
   */
  @NonNull
  public static WmViewWaitingRoomBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed, which the error message below reports.
    int id;
    // Each lookup leaves this block on its first null result, skipping the constructor call and
    // falling through to the throw. For example, if the view with ID divider_top is missing, the
    // five views found before it are discarded, id still holds R.id.divider_top, and the exception
    // names that resource.
    missingId: {
      // Lookups go through ViewBindings.findChildViewById, which searches rootView's descendants,
      // so each ID must belong to a view below the root rather than to the root itself. The order
      // of these steps only decides which ID gets reported when several are missing.
      id = R.id.btnWaitingRoomExit;
      TextView btnWaitingRoomExit = ViewBindings.findChildViewById(rootView, id);
      if (btnWaitingRoomExit == null) {
        break missingId;
      }

      id = R.id.checkboxWaitingRoomEnableCamera;
      CheckBox checkboxWaitingRoomEnableCamera = ViewBindings.findChildViewById(rootView, id);
      if (checkboxWaitingRoomEnableCamera == null) {
        break missingId;
      }

      id = R.id.checkboxWaitingRoomEnableMic;
      CheckBox checkboxWaitingRoomEnableMic = ViewBindings.findChildViewById(rootView, id);
      if (checkboxWaitingRoomEnableMic == null) {
        break missingId;
      }

      id = R.id.checkboxWaitingRoomEnableSpeaker;
      CheckBox checkboxWaitingRoomEnableSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (checkboxWaitingRoomEnableSpeaker == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      ImageView dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.divider_top;
      ImageView dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.llSettings;
      LinearLayout llSettings = ViewBindings.findChildViewById(rootView, id);
      if (llSettings == null) {
        break missingId;
      }

      id = R.id.meetingCodeBlock;
      ConstraintLayout meetingCodeBlock = ViewBindings.findChildViewById(rootView, id);
      if (meetingCodeBlock == null) {
        break missingId;
      }

      id = R.id.meetingDetail;
      ConstraintLayout meetingDetail = ViewBindings.findChildViewById(rootView, id);
      if (meetingDetail == null) {
        break missingId;
      }

      // Unlike the other lookups, any view class is accepted here because the target variable is
      // declared as View.
      id = R.id.tabSpace;
      View tabSpace = ViewBindings.findChildViewById(rootView, id);
      if (tabSpace == null) {
        break missingId;
      }

      id = R.id.tvWaitingRoomEnableSpeakerTitle;
      TextView tvWaitingRoomEnableSpeakerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitingRoomEnableSpeakerTitle == null) {
        break missingId;
      }

      id = R.id.tvWaitingRoomHideContent;
      AppCompatTextView tvWaitingRoomHideContent = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitingRoomHideContent == null) {
        break missingId;
      }

      id = R.id.tvWaitingRoomMeetingCode;
      AppCompatTextView tvWaitingRoomMeetingCode = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitingRoomMeetingCode == null) {
        break missingId;
      }

      id = R.id.tvWaitingRoomSettingsTitle;
      TextView tvWaitingRoomSettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitingRoomSettingsTitle == null) {
        break missingId;
      }

      id = R.id.tvWaitingroomEnableCameraTitle;
      TextView tvWaitingroomEnableCameraTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitingroomEnableCameraTitle == null) {
        break missingId;
      }

      id = R.id.tvWaitingroomEnableMicTitle;
      TextView tvWaitingroomEnableMicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitingroomEnableMicTitle == null) {
        break missingId;
      }

      id = R.id.waitingRoomEnableCamera;
      RelativeLayout waitingRoomEnableCamera = ViewBindings.findChildViewById(rootView, id);
      if (waitingRoomEnableCamera == null) {
        break missingId;
      }

      id = R.id.waitingRoomEnableMic;
      RelativeLayout waitingRoomEnableMic = ViewBindings.findChildViewById(rootView, id);
      if (waitingRoomEnableMic == null) {
        break missingId;
      }

      id = R.id.waitingRoomEnableSpeaker;
      RelativeLayout waitingRoomEnableSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (waitingRoomEnableSpeaker == null) {
        break missingId;
      }

      id = R.id.waitingRoomLoadingDialogImage;
      ProgressBar waitingRoomLoadingDialogImage = ViewBindings.findChildViewById(rootView, id);
      if (waitingRoomLoadingDialogImage == null) {
        break missingId;
      }

      id = R.id.waitingRoomMsgCount;
      TextView waitingRoomMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (waitingRoomMsgCount == null) {
        break missingId;
      }

      id = R.id.waitingRoomMsgImgView;
      ImageView waitingRoomMsgImgView = ViewBindings.findChildViewById(rootView, id);
      if (waitingRoomMsgImgView == null) {
        break missingId;
      }

      id = R.id.waitingRoomMsgView;
      RelativeLayout waitingRoomMsgView = ViewBindings.findChildViewById(rootView, id);
      if (waitingRoomMsgView == null) {
        break missingId;
      }

      id = R.id.waitingRoomNotify;
      RelativeLayout waitingRoomNotify = ViewBindings.findChildViewById(rootView, id);
      if (waitingRoomNotify == null) {
        break missingId;
      }

      id = R.id.waitingRoomStartTime;
      RelativeLayout waitingRoomStartTime = ViewBindings.findChildViewById(rootView, id);
      if (waitingRoomStartTime == null) {
        break missingId;
      }

      id = R.id.waitingRoomStartTimeContent;
      TextView waitingRoomStartTimeContent = ViewBindings.findChildViewById(rootView, id);
      if (waitingRoomStartTimeContent == null) {
        break missingId;
      }

      id = R.id.waitingRoomStartTimeTitle;
      TextView waitingRoomStartTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (waitingRoomStartTimeTitle == null) {
        break missingId;
      }

      id = R.id.waitingRoomTheme;
      RelativeLayout waitingRoomTheme = ViewBindings.findChildViewById(rootView, id);
      if (waitingRoomTheme == null) {
        break missingId;
      }

      id = R.id.waitingRoomThemeContent;
      TextView waitingRoomThemeContent = ViewBindings.findChildViewById(rootView, id);
      if (waitingRoomThemeContent == null) {
        break missingId;
      }

      id = R.id.waitingRoomThemeTitle;
      TextView waitingRoomThemeTitle = ViewBindings.findChildViewById(rootView, id);
      if (waitingRoomThemeTitle == null) {
        break missingId;
      }

      id = R.id.waitingRoomTips;
      TextView waitingRoomTips = ViewBindings.findChildViewById(rootView, id);
      if (waitingRoomTips == null) {
        break missingId;
      }

      id = R.id.waitingRoomTitleTop;
      ConstraintLayout waitingRoomTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (waitingRoomTitleTop == null) {
        break missingId;
      }

      id = R.id.waitingRoomTvLoading;
      TextView waitingRoomTvLoading = ViewBindings.findChildViewById(rootView, id);
      if (waitingRoomTvLoading == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 34 views were found and non-null.
      id = R.id.waitingRoomViewLoading;
      RelativeLayout waitingRoomViewLoading = ViewBindings.findChildViewById(rootView, id);
      if (waitingRoomViewLoading == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a RelativeLayout, which happens
      // only after every child lookup has already succeeded. The arguments must stay in the
      // constructor's parameter order.
      return new WmViewWaitingRoomBinding((RelativeLayout) rootView, btnWaitingRoomExit,
          checkboxWaitingRoomEnableCamera, checkboxWaitingRoomEnableMic,
          checkboxWaitingRoomEnableSpeaker, dividerBottom, dividerTop, llSettings, meetingCodeBlock,
          meetingDetail, tabSpace, tvWaitingRoomEnableSpeakerTitle, tvWaitingRoomHideContent,
          tvWaitingRoomMeetingCode, tvWaitingRoomSettingsTitle, tvWaitingroomEnableCameraTitle,
          tvWaitingroomEnableMicTitle, waitingRoomEnableCamera, waitingRoomEnableMic,
          waitingRoomEnableSpeaker, waitingRoomLoadingDialogImage, waitingRoomMsgCount,
          waitingRoomMsgImgView, waitingRoomMsgView, waitingRoomNotify, waitingRoomStartTime,
          waitingRoomStartTimeContent, waitingRoomStartTimeTitle, waitingRoomTheme,
          waitingRoomThemeContent, waitingRoomThemeTitle, waitingRoomTips, waitingRoomTitleTop,
          waitingRoomTvLoading, waitingRoomViewLoading);
    }
    // Reached only through a break, with id holding the first ID whose lookup returned null;
    // getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown, not returned as null, so bind's non-null result always
    // holds every view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

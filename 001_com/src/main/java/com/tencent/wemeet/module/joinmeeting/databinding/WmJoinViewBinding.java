/*
 * Binds the wm_join_view layout, which is inflated straight into a caller-supplied parent; that
 * parent then becomes the binding's root. The binding exposes eighteen typed children, including
 * switches, buttons, text views, inputs and containers, so callers can wire the form without their
 * own findViewById calls. inflate is the only entry that builds views; bind can also be called on
 * an already populated view. bind either finds every child or throws, naming the first missing id,
 * so it never returns a partly filled binding.
 */
package com.tencent.wemeet.module.joinmeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.joinmeeting.R;
import com.tencent.wemeet.sdk.account.view.CommonProgressButton;
import com.tencent.wemeet.sdk.base.widget.MeetingCodeEditText;
import com.tencent.wemeet.sdk.meeting.premeeting.join.view.JoinMeetingBeautyFaceView;
import com.tencent.wemeet.sdk.meeting.premeeting.wechat.view.BindWeChatView;
import com.tencent.wemeet.sdk.uikit.headerveiw.WmWhiteHeaderView;
import com.tencent.wemeet.sdk.uikit.input.WmFormInputView;
import com.tencent.wemeet.sdk.uikit.wmswitch.WmSwitchView;

public final class WmJoinViewBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whichever parent inflate received, or whatever view
   * bind was called with, not a view declared by the layout itself.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final JoinMeetingBeautyFaceView beautyFaceSettingContainer;

  @NonNull
  public final BindWeChatView bindWeChatView;

  @NonNull
  public final ConstraintLayout dropDownAnchor;

  @NonNull
  public final MeetingCodeEditText etMeetingCode;

  @NonNull
  public final WmWhiteHeaderView headerView;

  @NonNull
  public final ImageButton ibClearMeetingCode;

  @NonNull
  public final ImageButton ibHistoryRecordMore;

  @NonNull
  public final ConstraintLayout meetingBusinessCard;

  /**
   * meetingCamera, meetingMic and meetingSpeaker are all WmSwitchView children, each required
   * under its own id.
   */
  @NonNull
  public final WmSwitchView meetingCamera;

  /**
   * This meetingCode is a FrameLayout container; the code text itself is held by the separate
   * MeetingCodeEditText etMeetingCode.
   */
  @NonNull
  public final FrameLayout meetingCode;

  @NonNull
  public final TextView meetingCodeHint;

  @NonNull
  public final CommonProgressButton meetingJoinBtn;

  @NonNull
  public final TextView meetingJoinBusinessCardTitle;

  @NonNull
  public final TextView meetingJoinBusinessCardValue;

  @NonNull
  public final WmSwitchView meetingMic;

  @NonNull
  public final WmFormInputView meetingNameInput;

  @NonNull
  public final TextView meetingOptionTips;

  @NonNull
  public final WmSwitchView meetingSpeaker;

  /**
   * The constructor only stores references. bind is its sole caller and null-checks every child
   * before calling it, so every public field is non-null.
   */
  private WmJoinViewBinding(@NonNull View rootView,
      @NonNull JoinMeetingBeautyFaceView beautyFaceSettingContainer,
      @NonNull BindWeChatView bindWeChatView, @NonNull ConstraintLayout dropDownAnchor,
      @NonNull MeetingCodeEditText etMeetingCode, @NonNull WmWhiteHeaderView headerView,
      @NonNull ImageButton ibClearMeetingCode, @NonNull ImageButton ibHistoryRecordMore,
      @NonNull ConstraintLayout meetingBusinessCard, @NonNull WmSwitchView meetingCamera,
      @NonNull FrameLayout meetingCode, @NonNull TextView meetingCodeHint,
      @NonNull CommonProgressButton meetingJoinBtn,
      @NonNull TextView meetingJoinBusinessCardTitle,
      @NonNull TextView meetingJoinBusinessCardValue, @NonNull WmSwitchView meetingMic,
      @NonNull WmFormInputView meetingNameInput, @NonNull TextView meetingOptionTips,
      @NonNull WmSwitchView meetingSpeaker) {
    this.rootView = rootView;
    this.beautyFaceSettingContainer = beautyFaceSettingContainer;
    this.bindWeChatView = bindWeChatView;
    this.dropDownAnchor = dropDownAnchor;
    this.etMeetingCode = etMeetingCode;
    this.headerView = headerView;
    this.ibClearMeetingCode = ibClearMeetingCode;
    this.ibHistoryRecordMore = ibHistoryRecordMore;
    this.meetingBusinessCard = meetingBusinessCard;
    this.meetingCamera = meetingCamera;
    this.meetingCode = meetingCode;
    this.meetingCodeHint = meetingCodeHint;
    this.meetingJoinBtn = meetingJoinBtn;
    this.meetingJoinBusinessCardTitle = meetingJoinBusinessCardTitle;
    this.meetingJoinBusinessCardValue = meetingJoinBusinessCardValue;
    this.meetingMic = meetingMic;
    this.meetingNameInput = meetingNameInput;
    this.meetingOptionTips = meetingOptionTips;
    this.meetingSpeaker = meetingSpeaker;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * This is the only overload because the layout is always inflated into a parent; a null parent
   * throws NullPointerException before any inflation takes place.
   */
  @NonNull
  public static WmJoinViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent and returns parent, so bind runs
    // on parent and searches among its children, including the newly added ones.
    inflater.inflate(R.layout.wm_join_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WmJoinViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported in the exception.
    int id;
    // The lookup order decides which id the error reports when several children are missing. For
    // example, if headerView (checked fifth) and meetingSpeaker (checked last) are both absent,
    // the break happens at headerView, and meetingSpeaker is never checked.
    missingId: {
      id = R.id.beautyFaceSettingContainer;
      // findChildViewById is generic, so the assignment casts the result to the declared type; a
      // view of a different class under this id raises ClassCastException, not the missing-view
      // error.
      JoinMeetingBeautyFaceView beautyFaceSettingContainer = ViewBindings.findChildViewById(rootView, id);
      if (beautyFaceSettingContainer == null) {
        break missingId;
      }

      id = R.id.bindWeChatView;
      BindWeChatView bindWeChatView = ViewBindings.findChildViewById(rootView, id);
      if (bindWeChatView == null) {
        break missingId;
      }

      id = R.id.dropDownAnchor;
      ConstraintLayout dropDownAnchor = ViewBindings.findChildViewById(rootView, id);
      if (dropDownAnchor == null) {
        break missingId;
      }

      id = R.id.etMeetingCode;
      MeetingCodeEditText etMeetingCode = ViewBindings.findChildViewById(rootView, id);
      if (etMeetingCode == null) {
        break missingId;
      }

      id = R.id.headerView;
      WmWhiteHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.ibClearMeetingCode;
      ImageButton ibClearMeetingCode = ViewBindings.findChildViewById(rootView, id);
      if (ibClearMeetingCode == null) {
        break missingId;
      }

      id = R.id.ibHistoryRecordMore;
      ImageButton ibHistoryRecordMore = ViewBindings.findChildViewById(rootView, id);
      if (ibHistoryRecordMore == null) {
        break missingId;
      }

      id = R.id.meetingBusinessCard;
      ConstraintLayout meetingBusinessCard = ViewBindings.findChildViewById(rootView, id);
      if (meetingBusinessCard == null) {
        break missingId;
      }

      id = R.id.meetingCamera;
      WmSwitchView meetingCamera = ViewBindings.findChildViewById(rootView, id);
      if (meetingCamera == null) {
        break missingId;
      }

      id = R.id.meetingCode;
      FrameLayout meetingCode = ViewBindings.findChildViewById(rootView, id);
      if (meetingCode == null) {
        break missingId;
      }

      id = R.id.meetingCodeHint;
      TextView meetingCodeHint = ViewBindings.findChildViewById(rootView, id);
      if (meetingCodeHint == null) {
        break missingId;
      }

      id = R.id.meetingJoinBtn;
      CommonProgressButton meetingJoinBtn = ViewBindings.findChildViewById(rootView, id);
      if (meetingJoinBtn == null) {
        break missingId;
      }

      id = R.id.meetingJoinBusinessCardTitle;
      TextView meetingJoinBusinessCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (meetingJoinBusinessCardTitle == null) {
        break missingId;
      }

      id = R.id.meetingJoinBusinessCardValue;
      TextView meetingJoinBusinessCardValue = ViewBindings.findChildViewById(rootView, id);
      if (meetingJoinBusinessCardValue == null) {
        break missingId;
      }

      id = R.id.meetingMic;
      WmSwitchView meetingMic = ViewBindings.findChildViewById(rootView, id);
      if (meetingMic == null) {
        break missingId;
      }

      id = R.id.meetingNameInput;
      WmFormInputView meetingNameInput = ViewBindings.findChildViewById(rootView, id);
      if (meetingNameInput == null) {
        break missingId;
      }

      id = R.id.meetingOptionTips;
      TextView meetingOptionTips = ViewBindings.findChildViewById(rootView, id);
      if (meetingOptionTips == null) {
        break missingId;
      }

      id = R.id.meetingSpeaker;
      WmSwitchView meetingSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (meetingSpeaker == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed. rootView is passed without a cast because
      // the root field is a plain View.
      return new WmJoinViewBinding(rootView, beautyFaceSettingContainer, bindWeChatView,
          dropDownAnchor, etMeetingCode, headerView, ibClearMeetingCode, ibHistoryRecordMore,
          meetingBusinessCard, meetingCamera, meetingCode, meetingCodeHint, meetingJoinBtn,
          meetingJoinBusinessCardTitle, meetingJoinBusinessCardValue, meetingMic, meetingNameInput,
          meetingOptionTips, meetingSpeaker);
    }
    // id still holds the value assigned just before the failed lookup, so for example the message
    // names the meetingJoinBtn id when that is the only child absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

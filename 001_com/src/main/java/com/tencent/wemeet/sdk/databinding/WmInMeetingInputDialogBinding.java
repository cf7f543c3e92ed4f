/*
 * Binds the wm_in_meeting_input_dialog layout, a ConstraintLayout root, to typed references. Its
 * children include two EditText fields, two TextView buttons, three WmSwitchView toggles and
 * several grouping layouts. Thirteen children are required. Three (btnClearPassword,
 * btnShowPassword and tvJoinMeetingParamsTitle) are looked up without a check, so they are null
 * when the inflated layout lacks them. inflate creates the tree and passes it to bind, which
 * throws a NullPointerException naming the first missing required ID and otherwise fills the
 * private constructor.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.uikit.wmswitch.WmSwitchView;

public final class WmInMeetingInputDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomGroup;

  /**
   * Callers must null-check this before use, because bind stores whatever the lookup returns.
   */
  @Nullable
  public final ImageView btnClearPassword;

  @NonNull
  public final TextView btnNegative;

  @NonNull
  public final TextView btnPositive;

  /**
   * Same rule as btnClearPassword: null for a layout without this view.
   */
  @Nullable
  public final ImageView btnShowPassword;

  @NonNull
  public final ConstraintLayout cbGroup;

  @NonNull
  public final LinearLayout etGroup;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final WmSwitchView meetingCamera;

  @NonNull
  public final WmSwitchView meetingMic;

  @NonNull
  public final WmSwitchView meetingSpeaker;

  @NonNull
  public final LinearLayout secondaryLayout;

  /**
   * Also optional; a layout without this ID leaves the field null.
   */
  @Nullable
  public final TextView tvJoinMeetingParamsTitle;

  @NonNull
  public final TextView tvLoginToJoinMeeting;

  @NonNull
  public final TextView tvTitle;

  private WmInMeetingInputDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomGroup, @Nullable ImageView btnClearPassword,
      @NonNull TextView btnNegative, @NonNull TextView btnPositive,
      @Nullable ImageView btnShowPassword, @NonNull ConstraintLayout cbGroup,
      @NonNull LinearLayout etGroup, @NonNull EditText etNickname, @NonNull EditText etPassword,
      @NonNull WmSwitchView meetingCamera, @NonNull WmSwitchView meetingMic,
      @NonNull WmSwitchView meetingSpeaker, @NonNull LinearLayout secondaryLayout,
      @Nullable TextView tvJoinMeetingParamsTitle, @NonNull TextView tvLoginToJoinMeeting,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomGroup = bottomGroup;
    this.btnClearPassword = btnClearPassword;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.btnShowPassword = btnShowPassword;
    this.cbGroup = cbGroup;
    this.etGroup = etGroup;
    this.etNickname = etNickname;
    this.etPassword = etPassword;
    this.meetingCamera = meetingCamera;
    this.meetingMic = meetingMic;
    this.meetingSpeaker = meetingSpeaker;
    this.secondaryLayout = secondaryLayout;
    this.tvJoinMeetingParamsTitle = tvJoinMeetingParamsTitle;
    this.tvLoginToJoinMeeting = tvLoginToJoinMeeting;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmInMeetingInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmInMeetingInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand only on request, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.wm_in_meeting_input_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmInMeetingInputDialogBinding bind(@NonNull View rootView) {
    // id is only assigned for required lookups. The three optional lookups pass their IDs
    // directly, so a break always reports the required view that failed.
    int id;
    missingId: {
      id = R.id.bottomGroup;
      LinearLayout bottomGroup = ViewBindings.findChildViewById(rootView, id);
      if (bottomGroup == null) {
        break missingId;
      }

      // Optional in some layout variants, so no null check.
      ImageView btnClearPassword = ViewBindings.findChildViewById(rootView, R.id.btnClearPassword);

      id = R.id.btnNegative;
      TextView btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      TextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      // Neither stored in id nor checked: a null result is passed through to the constructor as
      // is.
      ImageView btnShowPassword = ViewBindings.findChildViewById(rootView, R.id.btnShowPassword);

      id = R.id.cbGroup;
      ConstraintLayout cbGroup = ViewBindings.findChildViewById(rootView, id);
      if (cbGroup == null) {
        break missingId;
      }

      id = R.id.etGroup;
      LinearLayout etGroup = ViewBindings.findChildViewById(rootView, id);
      if (etGroup == null) {
        break missingId;
      }

      id = R.id.etNickname;
      EditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.meetingCamera;
      WmSwitchView meetingCamera = ViewBindings.findChildViewById(rootView, id);
      if (meetingCamera == null) {
        break missingId;
      }

      id = R.id.meetingMic;
      WmSwitchView meetingMic = ViewBindings.findChildViewById(rootView, id);
      if (meetingMic == null) {
        break missingId;
      }

      id = R.id.meetingSpeaker;
      WmSwitchView meetingSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (meetingSpeaker == null) {
        break missingId;
      }

      id = R.id.secondaryLayout;
      LinearLayout secondaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondaryLayout == null) {
        break missingId;
      }

      // The last optional lookup; each of the three can be null independently of the others.
      TextView tvJoinMeetingParamsTitle = ViewBindings.findChildViewById(rootView,
          R.id.tvJoinMeetingParamsTitle);

      id = R.id.tvLoginToJoinMeeting;
      TextView tvLoginToJoinMeeting = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginToJoinMeeting == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; the optional views go in as found, null or not.
      return new WmInMeetingInputDialogBinding((ConstraintLayout) rootView, bottomGroup,
          btnClearPassword, btnNegative, btnPositive, btnShowPassword, cbGroup, etGroup, etNickname,
          etPassword, meetingCamera, meetingMic, meetingSpeaker, secondaryLayout,
          tvJoinMeetingParamsTitle, tvLoginToJoinMeeting, tvTitle);
    }
    // Example: a layout with every view but meetingMic breaks right after meetingCamera succeeds,
    // with id set to R.id.meetingMic. The message names meetingMic, and the later optional
    // tvJoinMeetingParamsTitle lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the fragment_p2p_setting layout to typed final fields so callers reach each
 * row, switch and search label without their own lookups. Callers enter through one of the inflate
 * methods or through bind with a view they already inflated, and both paths end in bind. bind
 * looks up every required child by ID, wraps the two included member rows in
 * ItemP2pSettingMemberBinding objects, and only then calls the private constructor. An instance
 * holds no state beyond those references, which are fixed once bind returns.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.widget.SwitchButton;
import com.sysarix.kuasheng.im.R;

public final class FragmentP2pSettingBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; bind fills it by casting the view it was given,
   * so it is the same object the caller passed in, not a child found by ID.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout avatarViewParent;

  /**
   * Holds a binding for the included member row rather than a raw view; bind builds it from the
   * child with ID create_team_layout, so callers reach that row's inner views through the nested
   * binding's fields.
   */
  @NonNull
  public final ItemP2pSettingMemberBinding createTeamLayout;

  @NonNull
  public final AppCompatTextView findRecordByContentTv;

  @NonNull
  public final FrameLayout flAvatar;

  @NonNull
  public final FrameLayout flClearRecord;

  @NonNull
  public final FrameLayout flFindRecord;

  @NonNull
  public final LinearLayout llClearRecord;

  @NonNull
  public final LinearLayout llFindRecord;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final LinearLayout llMessageTop;

  @NonNull
  public final LinearLayout llSwitch;

  @NonNull
  public final FrameLayout rlSwitch;

  @NonNull
  public final SwitchButton sbMessageTip;

  @NonNull
  public final SwitchButton sbMessageTop;

  @NonNull
  public final AppCompatTextView tvFindByFile;

  @NonNull
  public final AppCompatTextView tvFindByLink;

  @NonNull
  public final AppCompatTextView tvFindByMedia;

  @NonNull
  public final AppCompatTextView tvFindByMessage;

  /**
   * Like createTeamLayout, this is a nested binding built from the user_layout child; both rows
   * use one binding type, so they expose the same inner fields.
   */
  @NonNull
  public final ItemP2pSettingMemberBinding userLayout;

  /**
   * Typed as plain View, so only generic View calls such as visibility changes are available
   * without a cast.
   */
  @NonNull
  public final View vMessageTipLine;

  /**
   * Private so every instance comes from bind, which confirms each argument was found before
   * calling it; the parameter order must match the call at the end of bind.
   */
  private FragmentP2pSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout avatarViewParent, @NonNull ItemP2pSettingMemberBinding createTeamLayout,
      @NonNull AppCompatTextView findRecordByContentTv, @NonNull FrameLayout flAvatar,
      @NonNull FrameLayout flClearRecord, @NonNull FrameLayout flFindRecord,
      @NonNull LinearLayout llClearRecord, @NonNull LinearLayout llFindRecord,
      @NonNull LinearLayout llMessage, @NonNull LinearLayout llMessageTop,
      @NonNull LinearLayout llSwitch, @NonNull FrameLayout rlSwitch,
      @NonNull SwitchButton sbMessageTip, @NonNull SwitchButton sbMessageTop,
      @NonNull AppCompatTextView tvFindByFile, @NonNull AppCompatTextView tvFindByLink,
      @NonNull AppCompatTextView tvFindByMedia, @NonNull AppCompatTextView tvFindByMessage,
      @NonNull ItemP2pSettingMemberBinding userLayout, @NonNull View vMessageTipLine) {
    this.rootView = rootView;
    this.avatarViewParent = avatarViewParent;
    this.createTeamLayout = createTeamLayout;
    this.findRecordByContentTv = findRecordByContentTv;
    this.flAvatar = flAvatar;
    this.flClearRecord = flClearRecord;
    this.flFindRecord = flFindRecord;
    this.llClearRecord = llClearRecord;
    this.llFindRecord = llFindRecord;
    this.llMessage = llMessage;
    this.llMessageTop = llMessageTop;
    this.llSwitch = llSwitch;
    this.rlSwitch = rlSwitch;
    this.sbMessageTip = sbMessageTip;
    this.sbMessageTop = sbMessageTop;
    this.tvFindByFile = tvFindByFile;
    this.tvFindByLink = tvFindByLink;
    this.tvFindByMedia = tvFindByMedia;
    this.tvFindByMessage = tvFindByMessage;
    this.userLayout = userLayout;
    this.vMessageTipLine = vMessageTipLine;
  }

  /**
   * Returns the root with its LinearLayout type, narrowing the View return type of the ViewBinding
   * interface, so callers can use LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container,
   * and the caller must add getRoot to one itself.
   */
  @NonNull
  public static FragmentP2pSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentP2pSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching afterwards lets a parent supply layout params while attachment
    // stays under this method's control; with attachToParent true the parent must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_p2p_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether attached or not, the root goes through the same checks in bind, so a missing ID
    // fails here just as it would for a caller binding its own view.
    return bind(root);
  }

  @NonNull
  public static FragmentP2pSettingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below; id is set
    // before every lookup, so after a break it always holds the ID that was not found, and since
    // lookups run in a fixed order, the first missing one in that order is reported.
    missingId: {
      id = R.id.avatar_view_parent;
      // findChildViewById searches the root's descendants but not the root itself, and returns
      // null when nothing matches, which triggers the break.
      LinearLayout avatarViewParent = ViewBindings.findChildViewById(rootView, id);
      if (avatarViewParent == null) {
        break missingId;
      }

      id = R.id.create_team_layout;
      View createTeamLayout = ViewBindings.findChildViewById(rootView, id);
      if (createTeamLayout == null) {
        break missingId;
      }
      // The nested bind runs at once, before later IDs are checked, so an exception from inside
      // the included row is raised before any later missing ID could be reported.
      ItemP2pSettingMemberBinding binding_createTeamLayout = ItemP2pSettingMemberBinding.bind(createTeamLayout);

      id = R.id.findRecordByContentTv;
      AppCompatTextView findRecordByContentTv = ViewBindings.findChildViewById(rootView, id);
      if (findRecordByContentTv == null) {
        break missingId;
      }

      id = R.id.flAvatar;
      FrameLayout flAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar == null) {
        break missingId;
      }

      id = R.id.flClearRecord;
      FrameLayout flClearRecord = ViewBindings.findChildViewById(rootView, id);
      if (flClearRecord == null) {
        break missingId;
      }

      id = R.id.flFindRecord;
      FrameLayout flFindRecord = ViewBindings.findChildViewById(rootView, id);
      if (flFindRecord == null) {
        break missingId;
      }

      id = R.id.llClearRecord;
      LinearLayout llClearRecord = ViewBindings.findChildViewById(rootView, id);
      if (llClearRecord == null) {
        break missingId;
      }

      id = R.id.llFindRecord;
      LinearLayout llFindRecord = ViewBindings.findChildViewById(rootView, id);
      if (llFindRecord == null) {
        break missingId;
      }

      id = R.id.llMessage;
      LinearLayout llMessage = ViewBindings.findChildViewById(rootView, id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.llMessageTop;
      LinearLayout llMessageTop = ViewBindings.findChildViewById(rootView, id);
      if (llMessageTop == null) {
        break missingId;
      }

      id = R.id.llSwitch;
      LinearLayout llSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llSwitch == null) {
        break missingId;
      }

      id = R.id.rlSwitch;
      FrameLayout rlSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rlSwitch == null) {
        break missingId;
      }

      id = R.id.sbMessageTip;
      SwitchButton sbMessageTip = ViewBindings.findChildViewById(rootView, id);
      if (sbMessageTip == null) {
        break missingId;
      }

      id = R.id.sbMessageTop;
      SwitchButton sbMessageTop = ViewBindings.findChildViewById(rootView, id);
      if (sbMessageTop == null) {
        break missingId;
      }

      id = R.id.tvFindByFile;
      AppCompatTextView tvFindByFile = ViewBindings.findChildViewById(rootView, id);
      if (tvFindByFile == null) {
        break missingId;
      }

      id = R.id.tvFindByLink;
      AppCompatTextView tvFindByLink = ViewBindings.findChildViewById(rootView, id);
      if (tvFindByLink == null) {
        break missingId;
      }

      id = R.id.tvFindByMedia;
      AppCompatTextView tvFindByMedia = ViewBindings.findChildViewById(rootView, id);
      if (tvFindByMedia == null) {
        break missingId;
      }

      id = R.id.tvFindByMessage;
      AppCompatTextView tvFindByMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvFindByMessage == null) {
        break missingId;
      }

      id = R.id.user_layout;
      View userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }
      ItemP2pSettingMemberBinding binding_userLayout = ItemP2pSettingMemberBinding.bind(userLayout);

      id = R.id.vMessageTipLine;
      View vMessageTipLine = ViewBindings.findChildViewById(rootView, id);
      if (vMessageTipLine == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast assumes the layout's root is a
      // LinearLayout, and any other root type throws ClassCastException here.
      return new FragmentP2pSettingBinding((LinearLayout) rootView, avatarViewParent,
          binding_createTeamLayout, findRecordByContentTv, flAvatar, flClearRecord, flFindRecord,
          llClearRecord, llFindRecord, llMessage, llMessageTop, llSwitch, rlSwitch, sbMessageTip,
          sbMessageTop, tvFindByFile, tvFindByLink, tvFindByMedia, tvFindByMessage,
          binding_userLayout, vMessageTipLine);
    }
    // Turns the numeric ID into its resource name of the form package:id/entry; for example, if
    // llMessage is absent but every earlier ID is present, the message ends with id/llMessage.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as NullPointerException with that name appended, so the missing view
    // can be identified from the message alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

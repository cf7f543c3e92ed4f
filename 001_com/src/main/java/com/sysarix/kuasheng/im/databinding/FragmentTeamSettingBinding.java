/*
 * Gives typed, non-null access to the views of the fragment_team_setting layout, whose root is a
 * NestedScrollView. The inflate overloads build the view tree, and bind then looks up each
 * required child by its resource ID and hands all of them to the private constructor, which stores
 * them in public final fields. If any lookup comes back null, bind stops at that point and throws,
 * so a caller gets a complete binding or an exception. The instance keeps only references to views
 * and holds no other state.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.widget.SwitchButton;
import com.sysarix.kuasheng.im.R;

/**
 * Every public field points at a view inside the tree returned by getRoot(), so the fields stay
 * valid exactly as long as that tree is in use. Nothing here changes visibility or contents;
 * callers drive all of that through the fields.
 */
public final class FragmentTeamSettingBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The FrameLayout and LinearLayout fields come in pairs with and without an "Out" suffix
   * (ClearRecord, FindRecord). The binding treats both members of a pair alike, and bind requires
   * both to be present whichever one a caller shows.
   */
  @NonNull
  public final FrameLayout flClearRecord;

  @NonNull
  public final FrameLayout flClearRecordOut;

  @NonNull
  public final FrameLayout flFindRecord;

  @NonNull
  public final FrameLayout flFindRecordOut;

  @NonNull
  public final FrameLayout flGroupAnnounce;

  @NonNull
  public final FrameLayout flOwnerOrManagerOp;

  @NonNull
  public final FrameLayout flQuitOrDismiss;

  @NonNull
  public final FrameLayout flSwitch;

  @NonNull
  public final AppCompatImageView ivTeamIcon;

  @NonNull
  public final AppCompatImageView ivTeamQrCode;

  @NonNull
  public final LinearLayout llClearRecord;

  @NonNull
  public final LinearLayout llClearRecordOut;

  @NonNull
  public final LinearLayout llFindRecord;

  @NonNull
  public final LinearLayout llFindRecordOut;

  @NonNull
  public final LinearLayout llGroupAnnounce;

  @NonNull
  public final LinearLayout llGroupManager;

  @NonNull
  public final LinearLayout llGroupMute;

  @NonNull
  public final LinearLayout llInGroup;

  @NonNull
  public final LinearLayout llMemberLayout;

  @NonNull
  public final LinearLayout llMessageAssistantTip;

  @NonNull
  public final LinearLayout llMessageSyn;

  @NonNull
  public final LinearLayout llMessageTip;

  @NonNull
  public final LinearLayout llMessageTop;

  @NonNull
  public final LinearLayout llOutGroup;

  @NonNull
  public final LinearLayout llOwnerOrManagerOp;

  @NonNull
  public final LinearLayout llQuitOrDismiss;

  @NonNull
  public final LinearLayout llTeamInfoLayout;

  @NonNull
  public final LinearLayout llTopAndTipContent;

  /**
   * The member list widget; bind only checks that it exists, and any adapter or layout manager has
   * to be set by the caller.
   */
  @NonNull
  public final RecyclerView rvMembers;

  /**
   * SwitchButton is the project's own widget from the common UI package, so the layout must
   * declare these IDs with that class or the typed lookup in bind fails.
   */
  @NonNull
  public final SwitchButton sbAssistant;

  @NonNull
  public final SwitchButton sbMessageTip;

  @NonNull
  public final SwitchButton sbMessageTop;

  /**
   * Not looked up by ID: bind casts the root itself into this field, so it is always the same
   * instance as rootView.
   */
  @NonNull
  public final NestedScrollView teamSetting;

  @NonNull
  public final AppCompatTextView tvDismissGroup;

  @NonNull
  public final AppCompatTextView tvFindByFile;

  @NonNull
  public final AppCompatTextView tvFindByFileOut;

  @NonNull
  public final AppCompatTextView tvFindByLink;

  @NonNull
  public final AppCompatTextView tvFindByLinkOut;

  @NonNull
  public final AppCompatTextView tvFindByMedia;

  @NonNull
  public final AppCompatTextView tvFindByMediaOut;

  @NonNull
  public final AppCompatTextView tvFindByMessage;

  @NonNull
  public final AppCompatTextView tvFindByMessageOut;

  @NonNull
  public final AppCompatTextView tvGroupAnnounce;

  @NonNull
  public final AppCompatTextView tvGroupFile;

  @NonNull
  public final AppCompatTextView tvMemberCount;

  @NonNull
  public final AppCompatTextView tvQuitGroup;

  @NonNull
  public final AppCompatTextView tvTeamIntroduce;

  @NonNull
  public final AppCompatTextView tvTeamName;

  /**
   * Fields typed as plain View accept any view class in the layout, so changing those elements'
   * XML type never breaks bind.
   */
  @NonNull
  public final View vAssistantLine;

  @NonNull
  public final View vDismissGroupLine;

  @NonNull
  public final View vManagerLine;

  @NonNull
  public final View vMessageTipLine;

  @NonNull
  public final View vMuteLine;

  /**
   * Private, so bind is the only way to build an instance. Many parameters share a type, so the
   * argument order in bind must match this list exactly; swapping two LinearLayout arguments would
   * still compile but wire fields to the wrong views.
   */
  private FragmentTeamSettingBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout flClearRecord, @NonNull FrameLayout flClearRecordOut,
      @NonNull FrameLayout flFindRecord, @NonNull FrameLayout flFindRecordOut,
      @NonNull FrameLayout flGroupAnnounce, @NonNull FrameLayout flOwnerOrManagerOp,
      @NonNull FrameLayout flQuitOrDismiss, @NonNull FrameLayout flSwitch,
      @NonNull AppCompatImageView ivTeamIcon, @NonNull AppCompatImageView ivTeamQrCode,
      @NonNull LinearLayout llClearRecord, @NonNull LinearLayout llClearRecordOut,
      @NonNull LinearLayout llFindRecord, @NonNull LinearLayout llFindRecordOut,
      @NonNull LinearLayout llGroupAnnounce, @NonNull LinearLayout llGroupManager,
      @NonNull LinearLayout llGroupMute, @NonNull LinearLayout llInGroup,
      @NonNull LinearLayout llMemberLayout, @NonNull LinearLayout llMessageAssistantTip,
      @NonNull LinearLayout llMessageSyn, @NonNull LinearLayout llMessageTip,
      @NonNull LinearLayout llMessageTop, @NonNull LinearLayout llOutGroup,
      @NonNull LinearLayout llOwnerOrManagerOp, @NonNull LinearLayout llQuitOrDismiss,
      @NonNull LinearLayout llTeamInfoLayout, @NonNull LinearLayout llTopAndTipContent,
      @NonNull RecyclerView rvMembers, @NonNull SwitchButton sbAssistant,
      @NonNull SwitchButton sbMessageTip, @NonNull SwitchButton sbMessageTop,
      @NonNull NestedScrollView teamSetting, @NonNull AppCompatTextView tvDismissGroup,
      @NonNull AppCompatTextView tvFindByFile, @NonNull AppCompatTextView tvFindByFileOut,
      @NonNull AppCompatTextView tvFindByLink, @NonNull AppCompatTextView tvFindByLinkOut,
      @NonNull AppCompatTextView tvFindByMedia, @NonNull AppCompatTextView tvFindByMediaOut,
      @NonNull AppCompatTextView tvFindByMessage, @NonNull AppCompatTextView tvFindByMessageOut,
      @NonNull AppCompatTextView tvGroupAnnounce, @NonNull AppCompatTextView tvGroupFile,
      @NonNull AppCompatTextView tvMemberCount, @NonNull AppCompatTextView tvQuitGroup,
      @NonNull AppCompatTextView tvTeamIntroduce, @NonNull AppCompatTextView tvTeamName,
      @NonNull View vAssistantLine, @NonNull View vDismissGroupLine, @NonNull View vManagerLine,
      @NonNull View vMessageTipLine, @NonNull View vMuteLine) {
    // Pure assignment with no checks; the non-null guarantee comes entirely from bind having
    // tested each view first.
    this.rootView = rootView;
    this.flClearRecord = flClearRecord;
    this.flClearRecordOut = flClearRecordOut;
    this.flFindRecord = flFindRecord;
    this.flFindRecordOut = flFindRecordOut;
    this.flGroupAnnounce = flGroupAnnounce;
    this.flOwnerOrManagerOp = flOwnerOrManagerOp;
    this.flQuitOrDismiss = flQuitOrDismiss;
    this.flSwitch = flSwitch;
    this.ivTeamIcon = ivTeamIcon;
    this.ivTeamQrCode = ivTeamQrCode;
    this.llClearRecord = llClearRecord;
    this.llClearRecordOut = llClearRecordOut;
    this.llFindRecord = llFindRecord;
    this.llFindRecordOut = llFindRecordOut;
    this.llGroupAnnounce = llGroupAnnounce;
    this.llGroupManager = llGroupManager;
    this.llGroupMute = llGroupMute;
    this.llInGroup = llInGroup;
    this.llMemberLayout = llMemberLayout;
    this.llMessageAssistantTip = llMessageAssistantTip;
    this.llMessageSyn = llMessageSyn;
    this.llMessageTip = llMessageTip;
    this.llMessageTop = llMessageTop;
    this.llOutGroup = llOutGroup;
    this.llOwnerOrManagerOp = llOwnerOrManagerOp;
    this.llQuitOrDismiss = llQuitOrDismiss;
    this.llTeamInfoLayout = llTeamInfoLayout;
    this.llTopAndTipContent = llTopAndTipContent;
    this.rvMembers = rvMembers;
    this.sbAssistant = sbAssistant;
    this.sbMessageTip = sbMessageTip;
    this.sbMessageTop = sbMessageTop;
    this.teamSetting = teamSetting;
    this.tvDismissGroup = tvDismissGroup;
    this.tvFindByFile = tvFindByFile;
    this.tvFindByFileOut = tvFindByFileOut;
    this.tvFindByLink = tvFindByLink;
    this.tvFindByLinkOut = tvFindByLinkOut;
    this.tvFindByMedia = tvFindByMedia;
    this.tvFindByMediaOut = tvFindByMediaOut;
    this.tvFindByMessage = tvFindByMessage;
    this.tvFindByMessageOut = tvFindByMessageOut;
    this.tvGroupAnnounce = tvGroupAnnounce;
    this.tvGroupFile = tvGroupFile;
    this.tvMemberCount = tvMemberCount;
    this.tvQuitGroup = tvQuitGroup;
    this.tvTeamIntroduce = tvTeamIntroduce;
    this.tvTeamName = tvTeamName;
    this.vAssistantLine = vAssistantLine;
    this.vDismissGroupLine = vDismissGroupLine;
    this.vManagerLine = vManagerLine;
    this.vMessageTipLine = vMessageTipLine;
    this.vMuteLine = vMuteLine;
  }

  /**
   * Returns the NestedScrollView rather than a plain View, so callers can use scroll APIs without
   * casting; it is the view a fragment hands back as its content.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree: with no parent, LayoutInflater has nothing to make layout params from,
   * so the root's own layout_width and layout_height are not applied until someone adds it to a
   * container.
   */
  @NonNull
  public static FragmentTeamSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the addView branch in the
    // three-argument overload is never taken from here.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it directly.
   */
  @NonNull
  public static FragmentTeamSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, but a non-null parent still lets it build
    // matching LayoutParams for the root. Attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_team_setting, parent, false);
    // Attaching here with addView gives the same result as letting the inflater attach, while the
    // inflater still returns the layout's root, which bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run against the inflated root, not the parent, so other children of the parent are
    // never matched.
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, for example one inflated elsewhere, as long as
   * the root is a NestedScrollView and every ID below is present under it.
   */
  @NonNull
  public static FragmentTeamSettingBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a failed one, it still holds the ID that failed
    // and the message at the end can name it.
    int id;
    // Each null result breaks out of this labeled block, skipping the constructor call and falling
    // through to the throw at the end, so there is one error path instead of one per view.
    missingId: {
      id = R.id.flClearRecord;
      // findChildViewById searches the root's children and their descendants but not the root
      // itself; the result is cast to the declared type, so an ID bound to a different view class
      // throws ClassCastException here instead of returning null.
      FrameLayout flClearRecord = ViewBindings.findChildViewById(rootView, id);
      if (flClearRecord == null) {
        break missingId;
      }

      id = R.id.flClearRecordOut;
      FrameLayout flClearRecordOut = ViewBindings.findChildViewById(rootView, id);
      if (flClearRecordOut == null) {
        break missingId;
      }

      id = R.id.flFindRecord;
      FrameLayout flFindRecord = ViewBindings.findChildViewById(rootView, id);
      if (flFindRecord == null) {
        break missingId;
      }

      id = R.id.flFindRecordOut;
      FrameLayout flFindRecordOut = ViewBindings.findChildViewById(rootView, id);
      if (flFindRecordOut == null) {
        break missingId;
      }

      id = R.id.flGroupAnnounce;
      FrameLayout flGroupAnnounce = ViewBindings.findChildViewById(rootView, id);
      if (flGroupAnnounce == null) {
        break missingId;
      }

      id = R.id.flOwnerOrManagerOp;
      FrameLayout flOwnerOrManagerOp = ViewBindings.findChildViewById(rootView, id);
      if (flOwnerOrManagerOp == null) {
        break missingId;
      }

      id = R.id.flQuitOrDismiss;
      FrameLayout flQuitOrDismiss = ViewBindings.findChildViewById(rootView, id);
      if (flQuitOrDismiss == null) {
        break missingId;
      }

      // Lookups run in field order and stop at the first miss. If flSwitch and tvTeamName were
      // both absent, only flSwitch would appear in the exception message.
      id = R.id.flSwitch;
      FrameLayout flSwitch = ViewBindings.findChildViewById(rootView, id);
      if (flSwitch == null) {
        break missingId;
      }

      // Both image views must exist even if a screen state never shows one of them; presence is
      // checked, visibility is not.
      id = R.id.ivTeamIcon;
      AppCompatImageView ivTeamIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamIcon == null) {
        break missingId;
      }

      id = R.id.ivTeamQrCode;
      AppCompatImageView ivTeamQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamQrCode == null) {
        break missingId;
      }

      id = R.id.llClearRecord;
      LinearLayout llClearRecord = ViewBindings.findChildViewById(rootView, id);
      if (llClearRecord == null) {
        break missingId;
      }

      id = R.id.llClearRecordOut;
      LinearLayout llClearRecordOut = ViewBindings.findChildViewById(rootView, id);
      if (llClearRecordOut == null) {
        break missingId;
      }

      id = R.id.llFindRecord;
      LinearLayout llFindRecord = ViewBindings.findChildViewById(rootView, id);
      if (llFindRecord == null) {
        break missingId;
      }

      id = R.id.llFindRecordOut;
      LinearLayout llFindRecordOut = ViewBindings.findChildViewById(rootView, id);
      if (llFindRecordOut == null) {
        break missingId;
      }

      id = R.id.llGroupAnnounce;
      LinearLayout llGroupAnnounce = ViewBindings.findChildViewById(rootView, id);
      if (llGroupAnnounce == null) {
        break missingId;
      }

      id = R.id.llGroupManager;
      LinearLayout llGroupManager = ViewBindings.findChildViewById(rootView, id);
      if (llGroupManager == null) {
        break missingId;
      }

      id = R.id.llGroupMute;
      LinearLayout llGroupMute = ViewBindings.findChildViewById(rootView, id);
      if (llGroupMute == null) {
        break missingId;
      }

      id = R.id.llInGroup;
      LinearLayout llInGroup = ViewBindings.findChildViewById(rootView, id);
      if (llInGroup == null) {
        break missingId;
      }

      id = R.id.llMemberLayout;
      LinearLayout llMemberLayout = ViewBindings.findChildViewById(rootView, id);
      if (llMemberLayout == null) {
        break missingId;
      }

      id = R.id.llMessageAssistantTip;
      LinearLayout llMessageAssistantTip = ViewBindings.findChildViewById(rootView, id);
      if (llMessageAssistantTip == null) {
        break missingId;
      }

      id = R.id.llMessageSyn;
      LinearLayout llMessageSyn = ViewBindings.findChildViewById(rootView, id);
      if (llMessageSyn == null) {
        break missingId;
      }

      id = R.id.llMessageTip;
      LinearLayout llMessageTip = ViewBindings.findChildViewById(rootView, id);
      if (llMessageTip == null) {
        break missingId;
      }

      id = R.id.llMessageTop;
      LinearLayout llMessageTop = ViewBindings.findChildViewById(rootView, id);
      if (llMessageTop == null) {
        break missingId;
      }

      id = R.id.llOutGroup;
      LinearLayout llOutGroup = ViewBindings.findChildViewById(rootView, id);
      if (llOutGroup == null) {
        break missingId;
      }

      id = R.id.llOwnerOrManagerOp;
      LinearLayout llOwnerOrManagerOp = ViewBindings.findChildViewById(rootView, id);
      if (llOwnerOrManagerOp == null) {
        break missingId;
      }

      id = R.id.llQuitOrDismiss;
      LinearLayout llQuitOrDismiss = ViewBindings.findChildViewById(rootView, id);
      if (llQuitOrDismiss == null) {
        break missingId;
      }

      id = R.id.llTeamInfoLayout;
      LinearLayout llTeamInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTeamInfoLayout == null) {
        break missingId;
      }

      id = R.id.llTopAndTipContent;
      LinearLayout llTopAndTipContent = ViewBindings.findChildViewById(rootView, id);
      if (llTopAndTipContent == null) {
        break missingId;
      }

      // Like every other lookup, a null here aborts the whole bind; there is no optional view in
      // this layout.
      id = R.id.rvMembers;
      RecyclerView rvMembers = ViewBindings.findChildViewById(rootView, id);
      if (rvMembers == null) {
        break missingId;
      }

      // The three SwitchButton lookups use the declared type, so an element of a different class
      // with one of these IDs fails the cast rather than binding.
      id = R.id.sbAssistant;
      SwitchButton sbAssistant = ViewBindings.findChildViewById(rootView, id);
      if (sbAssistant == null) {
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

      // The root is taken by cast instead of by ID because the child search never matches the
      // root. A layout whose root is not a NestedScrollView throws ClassCastException here.
      NestedScrollView teamSetting = (NestedScrollView) rootView;

      // id is not reassigned for teamSetting, so after the cast it still holds sbMessageTop's ID,
      // and the next lookup overwrites it before any break can happen.
      id = R.id.tvDismissGroup;
      AppCompatTextView tvDismissGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvDismissGroup == null) {
        break missingId;
      }

      id = R.id.tvFindByFile;
      AppCompatTextView tvFindByFile = ViewBindings.findChildViewById(rootView, id);
      if (tvFindByFile == null) {
        break missingId;
      }

      id = R.id.tvFindByFileOut;
      AppCompatTextView tvFindByFileOut = ViewBindings.findChildViewById(rootView, id);
      if (tvFindByFileOut == null) {
        break missingId;
      }

      id = R.id.tvFindByLink;
      AppCompatTextView tvFindByLink = ViewBindings.findChildViewById(rootView, id);
      if (tvFindByLink == null) {
        break missingId;
      }

      id = R.id.tvFindByLinkOut;
      AppCompatTextView tvFindByLinkOut = ViewBindings.findChildViewById(rootView, id);
      if (tvFindByLinkOut == null) {
        break missingId;
      }

      id = R.id.tvFindByMedia;
      AppCompatTextView tvFindByMedia = ViewBindings.findChildViewById(rootView, id);
      if (tvFindByMedia == null) {
        break missingId;
      }

      id = R.id.tvFindByMediaOut;
      AppCompatTextView tvFindByMediaOut = ViewBindings.findChildViewById(rootView, id);
      if (tvFindByMediaOut == null) {
        break missingId;
      }

      id = R.id.tvFindByMessage;
      AppCompatTextView tvFindByMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvFindByMessage == null) {
        break missingId;
      }

      id = R.id.tvFindByMessageOut;
      AppCompatTextView tvFindByMessageOut = ViewBindings.findChildViewById(rootView, id);
      if (tvFindByMessageOut == null) {
        break missingId;
      }

      id = R.id.tvGroupAnnounce;
      AppCompatTextView tvGroupAnnounce = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupAnnounce == null) {
        break missingId;
      }

      id = R.id.tvGroupFile;
      AppCompatTextView tvGroupFile = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupFile == null) {
        break missingId;
      }

      // Only the text view is bound; the count shown in it is supplied by whoever uses the
      // binding.
      id = R.id.tvMemberCount;
      AppCompatTextView tvMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCount == null) {
        break missingId;
      }

      id = R.id.tvQuitGroup;
      AppCompatTextView tvQuitGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvQuitGroup == null) {
        break missingId;
      }

      id = R.id.tvTeamIntroduce;
      AppCompatTextView tvTeamIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamIntroduce == null) {
        break missingId;
      }

      id = R.id.tvTeamName;
      AppCompatTextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      // The five separator views are looked up as plain View, so any view class in the layout
      // satisfies them.
      id = R.id.vAssistantLine;
      View vAssistantLine = ViewBindings.findChildViewById(rootView, id);
      if (vAssistantLine == null) {
        break missingId;
      }

      id = R.id.vDismissGroupLine;
      View vDismissGroupLine = ViewBindings.findChildViewById(rootView, id);
      if (vDismissGroupLine == null) {
        break missingId;
      }

      id = R.id.vManagerLine;
      View vManagerLine = ViewBindings.findChildViewById(rootView, id);
      if (vManagerLine == null) {
        break missingId;
      }

      id = R.id.vMessageTipLine;
      View vMessageTipLine = ViewBindings.findChildViewById(rootView, id);
      if (vMessageTipLine == null) {
        break missingId;
      }

      // Last required lookup; getting past it means all the IDs were found and the constructor can
      // run with no null argument.
      id = R.id.vMuteLine;
      View vMuteLine = ViewBindings.findChildViewById(rootView, id);
      if (vMuteLine == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so rootView and teamSetting get the same
      // reference.
      return new FragmentTeamSettingBinding((NestedScrollView) rootView, flClearRecord,
          flClearRecordOut, flFindRecord, flFindRecordOut, flGroupAnnounce, flOwnerOrManagerOp,
          flQuitOrDismiss, flSwitch, ivTeamIcon, ivTeamQrCode, llClearRecord, llClearRecordOut,
          llFindRecord, llFindRecordOut, llGroupAnnounce, llGroupManager, llGroupMute, llInGroup,
          llMemberLayout, llMessageAssistantTip, llMessageSyn, llMessageTip, llMessageTop,
          llOutGroup, llOwnerOrManagerOp, llQuitOrDismiss, llTeamInfoLayout, llTopAndTipContent,
          rvMembers, sbAssistant, sbMessageTip, sbMessageTop, teamSetting, tvDismissGroup,
          tvFindByFile, tvFindByFileOut, tvFindByLink, tvFindByLinkOut, tvFindByMedia,
          tvFindByMediaOut, tvFindByMessage, tvFindByMessageOut, tvGroupAnnounce, tvGroupFile,
          tvMemberCount, tvQuitGroup, tvTeamIntroduce, tvTeamName, vAssistantLine, vDismissGroupLine,
          vManagerLine, vMessageTipLine, vMuteLine);
    }
    // Reached only by a break. getResourceName turns the int ID into its full name in
    // package:type/entry form, so a missing ivTeamQrCode gives a name ending in id/ivTeamQrCode
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so that bind never returns null. Callers can catch it to
    // handle an incompatible layout, and the message names the first missing ID in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the full profile screen to typed fields for its card, avatar, meeting-code, menu, scroll
 * and button views. The layout is inflated straight into a container the caller supplies. inflate
 * adds the layout's views to that parent and then binds the parent, so the parent becomes the
 * root; bind can also be called on any container that already holds these views. bind looks up 26
 * ids in a fixed order and wraps the two profile item rows in their own
 * WmProfileItemLayoutBinding. It throws a NullPointerException naming the first id it cannot find.
 */
package com.tencent.wemeet.module.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.account.R;
import com.tencent.wemeet.module.account.view.AccountPayInfoView;
import com.tencent.wemeet.module.account.view.MenuView;
import com.tencent.wemeet.module.account.view.MessageCenterEntranceView;
import com.tencent.wemeet.sdk.account.view.WebImageView;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import com.tencent.wemeet.sdk.meeting.SelfAvatarView;

import java.util.Objects;

/**
 * A view binding class for the view wm_profile_view.xml.
 */
@SuppressWarnings("ALL")
public final class WmProfileViewBinding implements ViewBinding {
  /**
   * Holds the container passed to bind, which after inflate is the caller's parent rather than a
   * view inflated from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AccountPayInfoView aivProfileCardInfo;

  @NonNull
  public final Button btnProfileLogout;

  @NonNull
  public final Button btnSwitchIdentity;

  @NonNull
  public final ConstraintLayout clBusinessCardInfo;

  @NonNull
  public final ConstraintLayout clPersonalMeetingCode;

  /**
   * Unlike the plain view fields, this and clRecommend are nested bindings built from the row
   * found under their id. The row's inner views are reached through them rather than through
   * fields of this class.
   */
  @NonNull
  public final WmProfileItemLayoutBinding clPracticeCenter;

  @NonNull
  public final ConstraintLayout clProfileNameItem;

  @NonNull
  public final WmProfileItemLayoutBinding clRecommend;

  @NonNull
  public final LinearLayout cvProfileCardInfo;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivNewVersion;

  @NonNull
  public final WebImageView ivPayTagType;

  @NonNull
  public final SelfAvatarView ivProfileAvatar;

  @NonNull
  public final ImageView ivProfileRightArrow;

  @NonNull
  public final MessageCenterEntranceView messageCenterEntrance;

  @NonNull
  public final TextView newAccountText;

  @NonNull
  public final HeaderView profileHeaderView;

  @NonNull
  public final MenuView rvProfileItems;

  @NonNull
  public final LinearLayout svChild;

  @NonNull
  public final NestedScrollView svContent;

  @NonNull
  public final View switchArrow;

  @NonNull
  public final TextView tvCorpName;

  @NonNull
  public final TextView tvPersonalMeetingCode;

  @NonNull
  public final TextView tvPersonalMeetingCodeTitle;

  @NonNull
  public final TextView tvProfileBusinessCard;

  @NonNull
  public final TextView tvProfileNickname;

  private WmProfileViewBinding(@NonNull View rootView,
      @NonNull AccountPayInfoView aivProfileCardInfo, @NonNull Button btnProfileLogout,
      @NonNull Button btnSwitchIdentity, @NonNull ConstraintLayout clBusinessCardInfo,
      @NonNull ConstraintLayout clPersonalMeetingCode,
      @NonNull WmProfileItemLayoutBinding clPracticeCenter,
      @NonNull ConstraintLayout clProfileNameItem, @NonNull WmProfileItemLayoutBinding clRecommend,
      @NonNull LinearLayout cvProfileCardInfo, @NonNull ImageView ivArrow,
      @NonNull ImageView ivNewVersion, @NonNull WebImageView ivPayTagType,
      @NonNull SelfAvatarView ivProfileAvatar, @NonNull ImageView ivProfileRightArrow,
      @NonNull MessageCenterEntranceView messageCenterEntrance, @NonNull TextView newAccountText,
      @NonNull HeaderView profileHeaderView, @NonNull MenuView rvProfileItems,
      @NonNull LinearLayout svChild, @NonNull NestedScrollView svContent,
      @NonNull View switchArrow, @NonNull TextView tvCorpName,
      @NonNull TextView tvPersonalMeetingCode, @NonNull TextView tvPersonalMeetingCodeTitle,
      @NonNull TextView tvProfileBusinessCard, @NonNull TextView tvProfileNickname) {
    this.rootView = rootView;
    this.aivProfileCardInfo = aivProfileCardInfo;
    this.btnProfileLogout = btnProfileLogout;
    this.btnSwitchIdentity = btnSwitchIdentity;
    this.clBusinessCardInfo = clBusinessCardInfo;
    this.clPersonalMeetingCode = clPersonalMeetingCode;
    this.clPracticeCenter = clPracticeCenter;
    this.clProfileNameItem = clProfileNameItem;
    this.clRecommend = clRecommend;
    this.cvProfileCardInfo = cvProfileCardInfo;
    this.ivArrow = ivArrow;
    this.ivNewVersion = ivNewVersion;
    this.ivPayTagType = ivPayTagType;
    this.ivProfileAvatar = ivProfileAvatar;
    this.ivProfileRightArrow = ivProfileRightArrow;
    this.messageCenterEntrance = messageCenterEntrance;
    this.newAccountText = newAccountText;
    this.profileHeaderView = profileHeaderView;
    this.rvProfileItems = rvProfileItems;
    this.svChild = svChild;
    this.svContent = svContent;
    this.switchArrow = switchArrow;
    this.tvCorpName = tvCorpName;
    this.tvPersonalMeetingCode = tvPersonalMeetingCode;
    this.tvPersonalMeetingCodeTitle = tvPersonalMeetingCodeTitle;
    this.tvProfileBusinessCard = tvProfileBusinessCard;
    this.tvProfileNickname = tvProfileNickname;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the container bind was given; after inflate that is the caller's parent, which also
    // keeps any children it had before.
    return rootView;
  }

  @NonNull
  public static WmProfileViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is merged into parent and parent is what gets bound, so a null parent is rejected
    // here with the message parent rather than failing later inside the inflater.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent. Calling this twice on the
    // same parent adds a second copy, and lookups then return the first match found.
    inflater.inflate(R.layout.wm_profile_view, parent);
    // Binds parent because the layout's views now sit under it; ViewBindings searches only below
    // the given view, so the parent itself is never matched against an id.
    return bind(parent);
  }

  @NonNull
  public static WmProfileViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first absent id, because id is set just before
    // each lookup and a break leaves it there. If both svChild and tvCorpName are absent, the
    // error names svChild.
    missingId: {
      id = R.id.aivProfileCardInfo;
      // findChildViewById is generic, so each assignment casts the match to the declared type. A
      // view that has the right id but a different class throws ClassCastException instead of the
      // missing-view error.
      AccountPayInfoView aivProfileCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (aivProfileCardInfo == null) {
        break missingId;
      }

      id = R.id.btnProfileLogout;
      Button btnProfileLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnProfileLogout == null) {
        break missingId;
      }

      id = R.id.btnSwitchIdentity;
      Button btnSwitchIdentity = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchIdentity == null) {
        break missingId;
      }

      id = R.id.clBusinessCardInfo;
      ConstraintLayout clBusinessCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (clBusinessCardInfo == null) {
        break missingId;
      }

      id = R.id.clPersonalMeetingCode;
      ConstraintLayout clPersonalMeetingCode = ViewBindings.findChildViewById(rootView, id);
      if (clPersonalMeetingCode == null) {
        break missingId;
      }

      id = R.id.clPracticeCenter;
      // Looked up as a plain View because its inner views are handled by a separate binding; here
      // only its presence is checked.
      View clPracticeCenter = ViewBindings.findChildViewById(rootView, id);
      if (clPracticeCenter == null) {
        break missingId;
      }
      // The row becomes the root of its own WmProfileItemLayoutBinding. If that call throws, the
      // exception leaves bind from here, before any of the remaining ids are checked, and the
      // missing-view path below is not used.
      WmProfileItemLayoutBinding binding_clPracticeCenter = WmProfileItemLayoutBinding.bind(clPracticeCenter);

      id = R.id.clProfileNameItem;
      ConstraintLayout clProfileNameItem = ViewBindings.findChildViewById(rootView, id);
      if (clProfileNameItem == null) {
        break missingId;
      }

      id = R.id.clRecommend;
      View clRecommend = ViewBindings.findChildViewById(rootView, id);
      if (clRecommend == null) {
        break missingId;
      }
      // Wrapped the same way as the practice-center row, so clRecommend and clPracticeCenter each
      // expose their row through a separate instance of the same binding class.
      WmProfileItemLayoutBinding binding_clRecommend = WmProfileItemLayoutBinding.bind(clRecommend);

      id = R.id.cvProfileCardInfo;
      LinearLayout cvProfileCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvProfileCardInfo == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivNewVersion;
      ImageView ivNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (ivNewVersion == null) {
        break missingId;
      }

      id = R.id.ivPayTagType;
      WebImageView ivPayTagType = ViewBindings.findChildViewById(rootView, id);
      if (ivPayTagType == null) {
        break missingId;
      }

      id = R.id.ivProfileAvatar;
      SelfAvatarView ivProfileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileAvatar == null) {
        break missingId;
      }

      id = R.id.ivProfileRightArrow;
      ImageView ivProfileRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileRightArrow == null) {
        break missingId;
      }

      id = R.id.messageCenterEntrance;
      MessageCenterEntranceView messageCenterEntrance = ViewBindings.findChildViewById(rootView, id);
      if (messageCenterEntrance == null) {
        break missingId;
      }

      id = R.id.newAccountText;
      TextView newAccountText = ViewBindings.findChildViewById(rootView, id);
      if (newAccountText == null) {
        break missingId;
      }

      id = R.id.profileHeaderView;
      HeaderView profileHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (profileHeaderView == null) {
        break missingId;
      }

      id = R.id.rvProfileItems;
      MenuView rvProfileItems = ViewBindings.findChildViewById(rootView, id);
      if (rvProfileItems == null) {
        break missingId;
      }

      id = R.id.svChild;
      LinearLayout svChild = ViewBindings.findChildViewById(rootView, id);
      if (svChild == null) {
        break missingId;
      }

      id = R.id.svContent;
      // svContent and svChild are each searched for from the bound root, so neither lookup relies
      // on one being nested inside the other; both only need to sit below the container.
      NestedScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.switchArrow;
      View switchArrow = ViewBindings.findChildViewById(rootView, id);
      if (switchArrow == null) {
        break missingId;
      }

      id = R.id.tvCorpName;
      TextView tvCorpName = ViewBindings.findChildViewById(rootView, id);
      if (tvCorpName == null) {
        break missingId;
      }

      id = R.id.tvPersonalMeetingCode;
      TextView tvPersonalMeetingCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalMeetingCode == null) {
        break missingId;
      }

      id = R.id.tvPersonalMeetingCodeTitle;
      TextView tvPersonalMeetingCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalMeetingCodeTitle == null) {
        break missingId;
      }

      id = R.id.tvProfileBusinessCard;
      TextView tvProfileBusinessCard = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileBusinessCard == null) {
        break missingId;
      }

      id = R.id.tvProfileNickname;
      TextView tvProfileNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileNickname == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeeded, so every field of the new binding is non-null.
      // The two rows are passed as their bindings, not as views.
      return new WmProfileViewBinding(rootView, aivProfileCardInfo, btnProfileLogout,
          btnSwitchIdentity, clBusinessCardInfo, clPersonalMeetingCode, binding_clPracticeCenter,
          clProfileNameItem, binding_clRecommend, cvProfileCardInfo, ivArrow, ivNewVersion,
          ivPayTagType, ivProfileAvatar, ivProfileRightArrow, messageCenterEntrance, newAccountText,
          profileHeaderView, rvProfileItems, svChild, svContent, switchArrow, tvCorpName,
          tvPersonalMeetingCode, tvPersonalMeetingCodeTitle, tvProfileBusinessCard, tvProfileNickname);
    }
    // Runs only after a break. A missing tvProfileNickname, for example, yields Missing required
    // view with ID: followed by a name ending in :id/tvProfileNickname.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

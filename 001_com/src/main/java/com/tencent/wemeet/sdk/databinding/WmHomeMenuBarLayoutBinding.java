/*
 * Binds the home menu bar layout, a ConstraintLayout root, to fifteen required children, among
 * them custom home views, a ViewStub and a nested divider binding. The inflate overloads inflate
 * detached, attach only on request, then call bind. bind looks up each child by ID in field order
 * and wraps the divider view in its own WmViewDividerBinding. It either returns a binding holding
 * all of them or throws a NullPointerException naming the first ID it could not find.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.meeting.SelfAvatarView;
import com.tencent.wemeet.sdk.meeting.premeeting.home.view.HomeAnnouncementView;
import com.tencent.wemeet.sdk.meeting.premeeting.home.view.HomeNavigationView;
import com.tencent.wemeet.sdk.meeting.premeeting.home.view.HomeRedDotView;
import com.tencent.wemeet.sdk.meeting.premeeting.home.view.HomeTopContainerView;
import com.tencent.wemeet.sdk.meeting.premeeting.home.view.MessageCenterPortalView;
import com.tencent.wemeet.sdk.meeting.premeeting.wechat.view.WeChatMiniProgramActivityIdView;
import com.tencent.wemeet.sdk.uikit.tips.TipsLayout;
import com.tencent.wemeet.sdk.util.databinding.WmViewDividerBinding;

public final class WmHomeMenuBarLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HomeAnnouncementView announcementContainer;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final HomeNavigationView buttonGroup;

  /**
   * Not a view but the binding of the divider child, built in bind from the view found under
   * R.id.divider.
   */
  @NonNull
  public final WmViewDividerBinding divider;

  /**
   * Refers to the ViewStub itself, as found at bind time; a ViewStub removes itself from the
   * hierarchy when it inflates, so this field keeps pointing at the stub rather than at the view
   * it produces.
   */
  @NonNull
  public final ViewStub envStateStub;

  @NonNull
  public final HomeRedDotView homeRedDot;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SelfAvatarView ivHomeAvatar;

  @NonNull
  public final LinearLayout llNameLayout;

  @NonNull
  public final MessageCenterPortalView msgCenterEntrance;

  @NonNull
  public final HomeTopContainerView topContainer;

  @NonNull
  public final TipsLayout tvAnnouncement;

  @NonNull
  public final TextView tvHomeUsername;

  @NonNull
  public final TextView tvHomeUserphone;

  @NonNull
  public final WeChatMiniProgramActivityIdView weChatMiniProgramActivityIdView;

  private WmHomeMenuBarLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull HomeAnnouncementView announcementContainer, @NonNull FrameLayout bannerContainer,
      @NonNull HomeNavigationView buttonGroup, @NonNull WmViewDividerBinding divider,
      @NonNull ViewStub envStateStub, @NonNull HomeRedDotView homeRedDot, @NonNull ImageView ivBack,
      @NonNull SelfAvatarView ivHomeAvatar, @NonNull LinearLayout llNameLayout,
      @NonNull MessageCenterPortalView msgCenterEntrance,
      @NonNull HomeTopContainerView topContainer, @NonNull TipsLayout tvAnnouncement,
      @NonNull TextView tvHomeUsername, @NonNull TextView tvHomeUserphone,
      @NonNull WeChatMiniProgramActivityIdView weChatMiniProgramActivityIdView) {
    this.rootView = rootView;
    this.announcementContainer = announcementContainer;
    this.bannerContainer = bannerContainer;
    this.buttonGroup = buttonGroup;
    this.divider = divider;
    this.envStateStub = envStateStub;
    this.homeRedDot = homeRedDot;
    this.ivBack = ivBack;
    this.ivHomeAvatar = ivHomeAvatar;
    this.llNameLayout = llNameLayout;
    this.msgCenterEntrance = msgCenterEntrance;
    this.topContainer = topContainer;
    this.tvAnnouncement = tvAnnouncement;
    this.tvHomeUsername = tvHomeUsername;
    this.tvHomeUserphone = tvHomeUserphone;
    this.weChatMiniProgramActivityIdView = weChatMiniProgramActivityIdView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmHomeMenuBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmHomeMenuBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the ConstraintLayout root instead of parent; with attachToParent
    // true the root is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.wm_home_menu_bar_layout, parent, false);
    if (attachToParent) {
      // Added without an index, so the root goes after any children parent already has.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmHomeMenuBarLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Lookups follow field order, so with several children absent the error names the earliest,
    // for example announcementContainer before bannerContainer.
    missingId: {
      id = R.id.announcementContainer;
      HomeAnnouncementView announcementContainer = ViewBindings.findChildViewById(rootView, id);
      if (announcementContainer == null) {
        break missingId;
      }

      id = R.id.bannerContainer;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.buttonGroup;
      HomeNavigationView buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.divider;
      // Found as a plain View because the field type is a binding, not a widget.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // Built before the remaining lookups, so if a later child is missing this nested binding is
      // discarded; anything WmViewDividerBinding.bind throws is not caught here and skips the
      // missing-ID message.
      WmViewDividerBinding binding_divider = WmViewDividerBinding.bind(divider);

      id = R.id.envStateStub;
      // The stub must still be in the hierarchy when bind runs; once it has inflated, it is gone
      // under this ID unless its inflated view was given the same ID, and bind would then fail
      // here.
      ViewStub envStateStub = ViewBindings.findChildViewById(rootView, id);
      if (envStateStub == null) {
        break missingId;
      }

      id = R.id.homeRedDot;
      HomeRedDotView homeRedDot = ViewBindings.findChildViewById(rootView, id);
      if (homeRedDot == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivHomeAvatar;
      SelfAvatarView ivHomeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeAvatar == null) {
        break missingId;
      }

      id = R.id.llNameLayout;
      LinearLayout llNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (llNameLayout == null) {
        break missingId;
      }

      id = R.id.msgCenterEntrance;
      MessageCenterPortalView msgCenterEntrance = ViewBindings.findChildViewById(rootView, id);
      if (msgCenterEntrance == null) {
        break missingId;
      }

      id = R.id.topContainer;
      HomeTopContainerView topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.tvAnnouncement;
      TipsLayout tvAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncement == null) {
        break missingId;
      }

      id = R.id.tvHomeUsername;
      TextView tvHomeUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeUsername == null) {
        break missingId;
      }

      id = R.id.tvHomeUserphone;
      TextView tvHomeUserphone = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeUserphone == null) {
        break missingId;
      }

      id = R.id.weChatMiniProgramActivityIdView;
      WeChatMiniProgramActivityIdView weChatMiniProgramActivityIdView = ViewBindings.findChildViewById(rootView, id);
      if (weChatMiniProgramActivityIdView == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order; several share a type, such as
      // the TextViews tvHomeUsername and tvHomeUserphone, so a swap would still compile. The root
      // cast throws ClassCastException for a view that is not a ConstraintLayout.
      return new WmHomeMenuBarLayoutBinding((ConstraintLayout) rootView, announcementContainer,
          bannerContainer, buttonGroup, binding_divider, envStateStub, homeRedDot, ivBack,
          ivHomeAvatar, llNameLayout, msgCenterEntrance, topContainer, tvAnnouncement,
          tvHomeUsername, tvHomeUserphone, weChatMiniProgramActivityIdView);
    }
    // id is the ID whose lookup broke out of the block; getResourceName gives its entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the home meeting view, whose content is inflated straight into a caller-supplied parent,
 * which then serves as the binding's root. Besides plain views (a meeting list, a history
 * TextView, an upgrade view), three children are wrapped in their own binding classes, so their
 * inner views are reached through those nested bindings. bind finds the six children in
 * declaration order and throws on the first one it cannot find. Because the parent becomes the
 * root, getRoot returns that parent rather than a view created by inflation.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.meeting.premeeting.home.view.HomeMeetingListView;
import com.tencent.wemeet.sdk.upgrade.PackageUpgradeView;

import java.util.Objects;

public final class WmWemeetHomeMeetingViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final HomeMeetingListView meetingListView;

  @NonNull
  public final WmItemHomeMeetingFooterListBinding meetingLogoLayout;

  @NonNull
  public final WmHomeMenuBarLayoutBinding menuBar;

  @NonNull
  public final WmLayoutNoMeetingTipsBinding noMeetingTips;

  @NonNull
  public final TextView tvHistoryMeeting;

  @NonNull
  public final PackageUpgradeView upgradeView;

  private WmWemeetHomeMeetingViewBinding(@NonNull View rootView,
      @NonNull HomeMeetingListView meetingListView,
      @NonNull WmItemHomeMeetingFooterListBinding meetingLogoLayout,
      @NonNull WmHomeMenuBarLayoutBinding menuBar,
      @NonNull WmLayoutNoMeetingTipsBinding noMeetingTips, @NonNull TextView tvHistoryMeeting,
      @NonNull PackageUpgradeView upgradeView) {
    this.rootView = rootView;
    this.meetingListView = meetingListView;
    this.meetingLogoLayout = meetingLogoLayout;
    this.menuBar = menuBar;
    this.noMeetingTips = noMeetingTips;
    this.tvHistoryMeeting = tvHistoryMeeting;
    this.upgradeView = upgradeView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmWemeetHomeMeetingViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory because the inflated content is placed directly into it; a null parent
    // fails here with the message "parent".
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the content to parent, which is why bind runs on parent
    // itself.
    inflater.inflate(R.layout.wm_wemeet_home_meeting_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WmWemeetHomeMeetingViewBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order; the first null lookup exits this block, leaving id set to
    // that view's ID.
    missingId: {
      id = R.id.meetingListView;
      HomeMeetingListView meetingListView = ViewBindings.findChildViewById(rootView, id);
      if (meetingListView == null) {
        break missingId;
      }

      id = R.id.meetingLogoLayout;
      View meetingLogoLayout = ViewBindings.findChildViewById(rootView, id);
      if (meetingLogoLayout == null) {
        break missingId;
      }
      // The raw view is wrapped in its own binding, so callers reach its children through
      // meetingLogoLayout instead of searching again.
      WmItemHomeMeetingFooterListBinding binding___meetingLogoLayout = WmItemHomeMeetingFooterListBinding.bind(meetingLogoLayout);

      id = R.id.menuBar;
      View menuBar = ViewBindings.findChildViewById(rootView, id);
      if (menuBar == null) {
        break missingId;
      }
      // Same nesting as above: the menu bar view is exposed only through its own binding.
      WmHomeMenuBarLayoutBinding binding___menuBar = WmHomeMenuBarLayoutBinding.bind(menuBar);

      id = R.id.noMeetingTips;
      View noMeetingTips = ViewBindings.findChildViewById(rootView, id);
      if (noMeetingTips == null) {
        break missingId;
      }
      // The no-meeting tips view is wrapped the same way; only this wrapped binding is kept.
      WmLayoutNoMeetingTipsBinding binding___noMeetingTips = WmLayoutNoMeetingTipsBinding.bind(noMeetingTips);

      id = R.id.tvHistoryMeeting;
      TextView tvHistoryMeeting = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryMeeting == null) {
        break missingId;
      }

      id = R.id.upgradeView;
      PackageUpgradeView upgradeView = ViewBindings.findChildViewById(rootView, id);
      if (upgradeView == null) {
        break missingId;
      }

      // rootView is stored as a plain View without a cast, so any container type works as the
      // parent.
      return new WmWemeetHomeMeetingViewBinding(rootView, meetingListView,
          binding___meetingLogoLayout, binding___menuBar, binding___noMeetingTips, tvHistoryMeeting,
          upgradeView);
    }
    // Example: if menuBar is absent, id is R.id.menuBar, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

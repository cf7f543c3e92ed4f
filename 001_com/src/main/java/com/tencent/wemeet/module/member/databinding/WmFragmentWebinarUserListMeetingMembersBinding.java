/*
 * Binds the webinar members panel layout, inflated straight into a parent the caller supplies,
 * which then serves as the binding's root. inflate rejects a null parent, adds the layout's views
 * to it and hands parent to bind. bind resolves fifteen child views one id at a time, in the order
 * of the fields. It either builds the binding from all of them or throws naming the first id not
 * found.
 */
package com.tencent.wemeet.module.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.member.R;
import com.tencent.wemeet.module.member.view.webinar.WebinarControlContainer;
import com.tencent.wemeet.module.member.view.webinar.WebinarListContainer;
import com.tencent.wemeet.module.member.view.webinar.WebinarUserListTabs;
import com.tencent.wemeet.module.member.view.webinar.search.WebinarSearchInputView;
import com.tencent.wemeet.module.member.view.webinar.search.WebinarSearchResultView;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.webinar.WebinarBannerList;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.webinar.WebinarMembersListHandupTipsView;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.webinar.permission.WebinarPermissionBanner;

import java.util.Objects;

public final class WmFragmentWebinarUserListMeetingMembersBinding implements ViewBinding {
  /**
   * After inflate this is the parent container, not a view produced by the layout; getRoot hands
   * back that same container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView lockStateDes;

  @NonNull
  public final CoordinatorLayout membersContent;

  @NonNull
  public final LinearLayout title;

  @NonNull
  public final TextView titleDes;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final ImageView userListClose;

  @NonNull
  public final ImageView userlistMeetingSetting;

  @NonNull
  public final WebinarBannerList webinarBannerList;

  @NonNull
  public final WebinarControlContainer webinarControlContainer;

  @NonNull
  public final WebinarListContainer webinarListContainer;

  @NonNull
  public final WebinarMembersListHandupTipsView webinarListHandupTips;

  @NonNull
  public final WebinarPermissionBanner webinarPermissionBanner;

  @NonNull
  public final WebinarSearchInputView webinarSearchBar;

  @NonNull
  public final WebinarSearchResultView webinarSearchResult;

  @NonNull
  public final WebinarUserListTabs webinarTabs;

  /**
   * Private, so instances come only from bind, which passes every argument non-null; the fields
   * are final and never reassigned.
   */
  private WmFragmentWebinarUserListMeetingMembersBinding(@NonNull View rootView,
      @NonNull TextView lockStateDes, @NonNull CoordinatorLayout membersContent,
      @NonNull LinearLayout title, @NonNull TextView titleDes, @NonNull RelativeLayout titleLayout,
      @NonNull ImageView userListClose, @NonNull ImageView userlistMeetingSetting,
      @NonNull WebinarBannerList webinarBannerList,
      @NonNull WebinarControlContainer webinarControlContainer,
      @NonNull WebinarListContainer webinarListContainer,
      @NonNull WebinarMembersListHandupTipsView webinarListHandupTips,
      @NonNull WebinarPermissionBanner webinarPermissionBanner,
      @NonNull WebinarSearchInputView webinarSearchBar,
      @NonNull WebinarSearchResultView webinarSearchResult,
      @NonNull WebinarUserListTabs webinarTabs) {
    this.rootView = rootView;
    this.lockStateDes = lockStateDes;
    this.membersContent = membersContent;
    this.title = title;
    this.titleDes = titleDes;
    this.titleLayout = titleLayout;
    this.userListClose = userListClose;
    this.userlistMeetingSetting = userlistMeetingSetting;
    this.webinarBannerList = webinarBannerList;
    this.webinarControlContainer = webinarControlContainer;
    this.webinarListContainer = webinarListContainer;
    this.webinarListHandupTips = webinarListHandupTips;
    this.webinarPermissionBanner = webinarPermissionBanner;
    this.webinarSearchBar = webinarSearchBar;
    this.webinarSearchResult = webinarSearchResult;
    this.webinarTabs = webinarTabs;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmFragmentWebinarUserListMeetingMembersBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws NullPointerException with message "parent" before inflation when parent is null.
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent this overload attaches the inflated views to parent, so afterwards
    // parent holds them as children alongside any it already had.
    inflater.inflate(R.layout.wm_fragment_webinar_user_list_meeting_members, parent);
    // Binding parent means lookups cover all of parent's children, so a matching id among earlier
    // existing children wins over the new views.
    return bind(parent);
  }

  @NonNull
  public static WmFragmentWebinarUserListMeetingMembersBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.lockStateDes;
      // findChildViewById searches the descendants of the root's children only and returns null
      // for a root that is not a ViewGroup, which ends bind at this first id.
      TextView lockStateDes = ViewBindings.findChildViewById(rootView, id);
      if (lockStateDes == null) {
        break missingId;
      }

      id = R.id.membersContent;
      CoordinatorLayout membersContent = ViewBindings.findChildViewById(rootView, id);
      if (membersContent == null) {
        break missingId;
      }

      id = R.id.title;
      // The returned view is cast to LinearLayout on assignment, so a title view of another class
      // throws ClassCastException rather than the missing-view error.
      LinearLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleDes;
      TextView titleDes = ViewBindings.findChildViewById(rootView, id);
      if (titleDes == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.userListClose;
      ImageView userListClose = ViewBindings.findChildViewById(rootView, id);
      if (userListClose == null) {
        break missingId;
      }

      // This id spells userlist in lower case, unlike userListClose above, and the exception
      // message shows the id name exactly as declared.
      id = R.id.userlistMeetingSetting;
      ImageView userlistMeetingSetting = ViewBindings.findChildViewById(rootView, id);
      if (userlistMeetingSetting == null) {
        break missingId;
      }

      id = R.id.webinarBannerList;
      WebinarBannerList webinarBannerList = ViewBindings.findChildViewById(rootView, id);
      if (webinarBannerList == null) {
        break missingId;
      }

      id = R.id.webinarControlContainer;
      WebinarControlContainer webinarControlContainer = ViewBindings.findChildViewById(rootView, id);
      if (webinarControlContainer == null) {
        break missingId;
      }

      id = R.id.webinarListContainer;
      WebinarListContainer webinarListContainer = ViewBindings.findChildViewById(rootView, id);
      if (webinarListContainer == null) {
        break missingId;
      }

      id = R.id.webinarListHandupTips;
      WebinarMembersListHandupTipsView webinarListHandupTips = ViewBindings.findChildViewById(rootView, id);
      if (webinarListHandupTips == null) {
        break missingId;
      }

      id = R.id.webinarPermissionBanner;
      WebinarPermissionBanner webinarPermissionBanner = ViewBindings.findChildViewById(rootView, id);
      if (webinarPermissionBanner == null) {
        break missingId;
      }

      id = R.id.webinarSearchBar;
      WebinarSearchInputView webinarSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (webinarSearchBar == null) {
        break missingId;
      }

      // Example: if both webinarSearchBar and webinarSearchResult are absent, the break at
      // webinarSearchBar fires first, so the message names only that id and this lookup never
      // runs. Fixing one missing view can then expose the next.
      id = R.id.webinarSearchResult;
      WebinarSearchResultView webinarSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (webinarSearchResult == null) {
        break missingId;
      }

      id = R.id.webinarTabs;
      WebinarUserListTabs webinarTabs = ViewBindings.findChildViewById(rootView, id);
      if (webinarTabs == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups returned non-null views, so every field of the
      // binding is set.
      return new WmFragmentWebinarUserListMeetingMembersBinding(rootView, lockStateDes,
          membersContent, title, titleDes, titleLayout, userListClose, userlistMeetingSetting,
          webinarBannerList, webinarControlContainer, webinarListContainer, webinarListHandupTips,
          webinarPermissionBanner, webinarSearchBar, webinarSearchResult, webinarTabs);
    }
    // getResourceName turns the saved id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

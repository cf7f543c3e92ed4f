/*
 * Binds the in-meeting hand-raise list layout, whose root is a HandupListMemberView holding custom
 * meeting views, buttons, images and nested containers. bind looks up fourteen children by id, in
 * field order, and exposes the root itself as handsupListContent, so that field and getRoot share
 * one object. The first id that comes back null stops the search and is named in the thrown
 * NullPointerException; no binding is built unless every view is found. inflate creates the tree
 * detached and adds it to parent only when attachToParent is true.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.meeting.inmeeting.DialogStatView;
import com.tencent.wemeet.sdk.meeting.inmeeting.HandupListMemberView;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.InMeetingHandupMemberMenuDialogView;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.InMeetingHandupUserListView;

public final class WmFragmentHandupListMeetingBinding implements ViewBinding {

  /**
   * Typed as the custom root class, so getRoot hands callers a HandupListMemberView without a cast
   * on their side.
   */
  @NonNull
  private final HandupListMemberView rootView;

  @NonNull
  public final DialogStatView dialogStat;

  @NonNull
  public final Button handsDownBtn;

  @NonNull
  public final FrameLayout handsDownBtnLayout;

  /**
   * The same instance as rootView, obtained by casting rather than by an id lookup.
   */
  @NonNull
  public final HandupListMemberView handsupListContent;

  @NonNull
  public final InMeetingHandupUserListView inMeetingTab;

  @NonNull
  public final InMeetingHandupMemberMenuDialogView memberMenuDialog;

  @NonNull
  public final ImageView noHandupMemberImg;

  @NonNull
  public final ConstraintLayout noHandupMemberLayout;

  @NonNull
  public final TextView noHandupMemberTxt;

  @NonNull
  public final TextView titleDes;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final ImageView userListBack;

  @NonNull
  public final ImageView userListClose;

  @NonNull
  public final RelativeLayout userListContainer;

  @NonNull
  public final ConstraintLayout userListViewContainer;

  /**
   * Private, so bind is the only way in, which guarantees that every argument was found non-null.
   */
  private WmFragmentHandupListMeetingBinding(@NonNull HandupListMemberView rootView,
      @NonNull DialogStatView dialogStat, @NonNull Button handsDownBtn,
      @NonNull FrameLayout handsDownBtnLayout, @NonNull HandupListMemberView handsupListContent,
      @NonNull InMeetingHandupUserListView inMeetingTab,
      @NonNull InMeetingHandupMemberMenuDialogView memberMenuDialog,
      @NonNull ImageView noHandupMemberImg, @NonNull ConstraintLayout noHandupMemberLayout,
      @NonNull TextView noHandupMemberTxt, @NonNull TextView titleDes,
      @NonNull RelativeLayout titleLayout, @NonNull ImageView userListBack,
      @NonNull ImageView userListClose, @NonNull RelativeLayout userListContainer,
      @NonNull ConstraintLayout userListViewContainer) {
    this.rootView = rootView;
    this.dialogStat = dialogStat;
    this.handsDownBtn = handsDownBtn;
    this.handsDownBtnLayout = handsDownBtnLayout;
    this.handsupListContent = handsupListContent;
    this.inMeetingTab = inMeetingTab;
    this.memberMenuDialog = memberMenuDialog;
    this.noHandupMemberImg = noHandupMemberImg;
    this.noHandupMemberLayout = noHandupMemberLayout;
    this.noHandupMemberTxt = noHandupMemberTxt;
    this.titleDes = titleDes;
    this.titleLayout = titleLayout;
    this.userListBack = userListBack;
    this.userListClose = userListClose;
    this.userListContainer = userListContainer;
    this.userListViewContainer = userListViewContainer;
  }

  @Override
  @NonNull
  public HandupListMemberView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmFragmentHandupListMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmFragmentHandupListMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which bind casts to
    // HandupListMemberView; if inflate returned parent instead, that cast would apply to the wrong
    // view.
    View root = inflater.inflate(R.layout.wm_fragment_handup_list_meeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmFragmentHandupListMeetingBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so that a break leaves it equal to the id that failed.
    int id;
    missingId: {
      id = R.id.dialogStat;
      DialogStatView dialogStat = ViewBindings.findChildViewById(rootView, id);
      if (dialogStat == null) {
        break missingId;
      }

      id = R.id.handsDownBtn;
      Button handsDownBtn = ViewBindings.findChildViewById(rootView, id);
      if (handsDownBtn == null) {
        break missingId;
      }

      id = R.id.handsDownBtnLayout;
      FrameLayout handsDownBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (handsDownBtnLayout == null) {
        break missingId;
      }

      // A cast, not a lookup, so it never takes the missing-view path. It throws
      // ClassCastException if the root is another type, and id still holds R.id.handsDownBtnLayout
      // at this point.
      HandupListMemberView handsupListContent = (HandupListMemberView) rootView;

      id = R.id.inMeetingTab;
      InMeetingHandupUserListView inMeetingTab = ViewBindings.findChildViewById(rootView, id);
      if (inMeetingTab == null) {
        break missingId;
      }

      id = R.id.memberMenuDialog;
      // findChildViewById is generic, so its result is assigned to the custom type with no cast
      // written here; a view of another type under this id would throw ClassCastException at this
      // assignment.
      InMeetingHandupMemberMenuDialogView memberMenuDialog = ViewBindings.findChildViewById(rootView, id);
      if (memberMenuDialog == null) {
        break missingId;
      }

      id = R.id.noHandupMemberImg;
      ImageView noHandupMemberImg = ViewBindings.findChildViewById(rootView, id);
      if (noHandupMemberImg == null) {
        break missingId;
      }

      id = R.id.noHandupMemberLayout;
      ConstraintLayout noHandupMemberLayout = ViewBindings.findChildViewById(rootView, id);
      if (noHandupMemberLayout == null) {
        break missingId;
      }

      id = R.id.noHandupMemberTxt;
      TextView noHandupMemberTxt = ViewBindings.findChildViewById(rootView, id);
      if (noHandupMemberTxt == null) {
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

      id = R.id.userListBack;
      ImageView userListBack = ViewBindings.findChildViewById(rootView, id);
      if (userListBack == null) {
        break missingId;
      }

      id = R.id.userListClose;
      ImageView userListClose = ViewBindings.findChildViewById(rootView, id);
      if (userListClose == null) {
        break missingId;
      }

      id = R.id.userListContainer;
      RelativeLayout userListContainer = ViewBindings.findChildViewById(rootView, id);
      if (userListContainer == null) {
        break missingId;
      }

      id = R.id.userListViewContainer;
      ConstraintLayout userListViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (userListViewContainer == null) {
        break missingId;
      }

      // rootView and handsupListContent receive the same object.
      return new WmFragmentHandupListMeetingBinding((HandupListMemberView) rootView, dialogStat,
          handsDownBtn, handsDownBtnLayout, handsupListContent, inMeetingTab, memberMenuDialog,
          noHandupMemberImg, noHandupMemberLayout, noHandupMemberTxt, titleDes, titleLayout,
          userListBack, userListClose, userListContainer, userListViewContainer);
    }
    // For example, if the layout lacks noHandupMemberTxt, the seven lookups before it succeed, id
    // is R.id.noHandupMemberTxt at the break, and the message ends with that resource's name; the
    // ids after it are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

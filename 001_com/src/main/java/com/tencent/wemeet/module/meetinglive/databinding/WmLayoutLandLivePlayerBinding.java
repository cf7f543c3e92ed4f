/*
 * Gives typed access to the wm_layout_land_live_player layout: a RelativeLayout root plus
 * seventeen public final fields of mixed view types, among them ImageViews, TextViews, an
 * EditText, a RecyclerView, a Button and several layout containers. Either inflate overload builds
 * the view tree and passes it to bind. bind resolves each field by id in a fixed order and calls
 * the private constructor only after every lookup has returned a view. The fields are set once in
 * that constructor, so a binding keeps references into one inflated tree and never looks them up
 * again.
 */
package com.tencent.wemeet.module.meetinglive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.meetinglive.R;

public final class WmLayoutLandLivePlayerBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView danmakuBtn;

  @NonNull
  public final ImageView imgBottom;

  @NonNull
  public final ImageView landBottomBgImg;

  @NonNull
  public final RelativeLayout landBottomLayout;

  @NonNull
  public final EditText landChatEdt;

  @NonNull
  public final RecyclerView landChatList;

  @NonNull
  public final TextView landChatTxt;

  @NonNull
  public final FrameLayout landEditFrameLayout;

  @NonNull
  public final ImageView landLeavePlayerBtn;

  @NonNull
  public final TextView landLivePeopleTxt;

  @NonNull
  public final LinearLayout landLivePlayStateLayout;

  @NonNull
  public final ImageView landMoreBtn;

  @NonNull
  public final Button landSendBtn;

  @NonNull
  public final ImageView landShareBtn;

  @NonNull
  public final TextView landSubTitle;

  @NonNull
  public final ImageView landSwitchScreen;

  @NonNull
  public final ConstraintLayout landTitleLayout;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded. The parameter
   * order must match the call in bind, because several parameters share a type and swapping two of
   * them would still compile.
   */
  private WmLayoutLandLivePlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView danmakuBtn, @NonNull ImageView imgBottom,
      @NonNull ImageView landBottomBgImg, @NonNull RelativeLayout landBottomLayout,
      @NonNull EditText landChatEdt, @NonNull RecyclerView landChatList,
      @NonNull TextView landChatTxt, @NonNull FrameLayout landEditFrameLayout,
      @NonNull ImageView landLeavePlayerBtn, @NonNull TextView landLivePeopleTxt,
      @NonNull LinearLayout landLivePlayStateLayout, @NonNull ImageView landMoreBtn,
      @NonNull Button landSendBtn, @NonNull ImageView landShareBtn,
      @NonNull TextView landSubTitle, @NonNull ImageView landSwitchScreen,
      @NonNull ConstraintLayout landTitleLayout) {
    this.rootView = rootView;
    this.danmakuBtn = danmakuBtn;
    this.imgBottom = imgBottom;
    this.landBottomBgImg = landBottomBgImg;
    this.landBottomLayout = landBottomLayout;
    this.landChatEdt = landChatEdt;
    this.landChatList = landChatList;
    this.landChatTxt = landChatTxt;
    this.landEditFrameLayout = landEditFrameLayout;
    this.landLeavePlayerBtn = landLeavePlayerBtn;
    this.landLivePeopleTxt = landLivePeopleTxt;
    this.landLivePlayStateLayout = landLivePlayStateLayout;
    this.landMoreBtn = landMoreBtn;
    this.landSendBtn = landSendBtn;
    this.landShareBtn = landShareBtn;
    this.landSubTitle = landSubTitle;
    this.landSwitchScreen = landSwitchScreen;
    this.landTitleLayout = landTitleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmLayoutLandLivePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container until a
    // caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmLayoutLandLivePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout parameters from the parent
    // while the call still returns the root. Setting attachToParent to true therefore needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.wm_layout_land_live_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmLayoutLandLivePlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run top to bottom and stop at the first null. If several views are missing, the
    // exception names only the first in this order; for example, with both imgBottom and
    // landMoreBtn absent it reports imgBottom.
    missingId: {
      id = R.id.danmakuBtn;
      ImageView danmakuBtn = ViewBindings.findChildViewById(rootView, id);
      if (danmakuBtn == null) {
        break missingId;
      }

      id = R.id.imgBottom;
      ImageView imgBottom = ViewBindings.findChildViewById(rootView, id);
      if (imgBottom == null) {
        break missingId;
      }

      id = R.id.landBottomBgImg;
      ImageView landBottomBgImg = ViewBindings.findChildViewById(rootView, id);
      if (landBottomBgImg == null) {
        break missingId;
      }

      id = R.id.landBottomLayout;
      // findChildViewById takes its target type from the variable. A view with this id but of
      // another type fails with ClassCastException at this assignment rather than returning null.
      RelativeLayout landBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (landBottomLayout == null) {
        break missingId;
      }

      id = R.id.landChatEdt;
      EditText landChatEdt = ViewBindings.findChildViewById(rootView, id);
      if (landChatEdt == null) {
        break missingId;
      }

      id = R.id.landChatList;
      RecyclerView landChatList = ViewBindings.findChildViewById(rootView, id);
      if (landChatList == null) {
        break missingId;
      }

      id = R.id.landChatTxt;
      TextView landChatTxt = ViewBindings.findChildViewById(rootView, id);
      if (landChatTxt == null) {
        break missingId;
      }

      id = R.id.landEditFrameLayout;
      FrameLayout landEditFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (landEditFrameLayout == null) {
        break missingId;
      }

      id = R.id.landLeavePlayerBtn;
      ImageView landLeavePlayerBtn = ViewBindings.findChildViewById(rootView, id);
      if (landLeavePlayerBtn == null) {
        break missingId;
      }

      id = R.id.landLivePeopleTxt;
      TextView landLivePeopleTxt = ViewBindings.findChildViewById(rootView, id);
      if (landLivePeopleTxt == null) {
        break missingId;
      }

      id = R.id.landLivePlayStateLayout;
      LinearLayout landLivePlayStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (landLivePlayStateLayout == null) {
        break missingId;
      }

      id = R.id.landMoreBtn;
      ImageView landMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (landMoreBtn == null) {
        break missingId;
      }

      id = R.id.landSendBtn;
      Button landSendBtn = ViewBindings.findChildViewById(rootView, id);
      if (landSendBtn == null) {
        break missingId;
      }

      id = R.id.landShareBtn;
      ImageView landShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (landShareBtn == null) {
        break missingId;
      }

      id = R.id.landSubTitle;
      TextView landSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (landSubTitle == null) {
        break missingId;
      }

      id = R.id.landSwitchScreen;
      ImageView landSwitchScreen = ViewBindings.findChildViewById(rootView, id);
      if (landSwitchScreen == null) {
        break missingId;
      }

      id = R.id.landTitleLayout;
      ConstraintLayout landTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (landTitleLayout == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast requires the root to be a
      // RelativeLayout.
      return new WmLayoutLandLivePlayerBinding((RelativeLayout) rootView, danmakuBtn, imgBottom,
          landBottomBgImg, landBottomLayout, landChatEdt, landChatList, landChatTxt,
          landEditFrameLayout, landLeavePlayerBtn, landLivePeopleTxt, landLivePlayStateLayout,
          landMoreBtn, landSendBtn, landShareBtn, landSubTitle, landSwitchScreen, landTitleLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // identifies the missing view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning a partial binding, which is what lets
    // every public field carry @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

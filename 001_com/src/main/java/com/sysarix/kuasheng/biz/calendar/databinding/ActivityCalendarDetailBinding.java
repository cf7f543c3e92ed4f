/*
 * Holds typed references to the views of the activity_calendar_detail layout, so callers reach
 * them through fields instead of repeated id lookups. Either inflate overload builds the view tree
 * and passes its root to bind. bind resolves all thirty-two child views by id and hands them, with
 * the root, to the private constructor. bind is the only place the fields are filled, and it fails
 * fast: the first id that cannot be found stops the lookups and raises a NullPointerException
 * naming that id. An instance keeps nothing but these final view references, so each binding
 * reflects exactly one inflated tree.
 */
package com.sysarix.kuasheng.biz.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.calendar.R;

/**
 * <p>会议详情页面
 *
 */
public final class ActivityCalendarDetailBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout, which bind casts to FrameLayout. getRoot returns it,
   * and every public field below is a view found beneath it by id.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bgTitle;

  @NonNull
  public final FrameLayout flCalendarDetailTitleBg;

  @NonNull
  public final FrameLayout flToolbar;

  @NonNull
  public final ImageView ivToolbarBack;

  @NonNull
  public final ImageView ivToolbarDel;

  @NonNull
  public final ImageView ivToolbarEdit;

  @NonNull
  public final AppCompatImageView leftIv;

  @NonNull
  public final ImageView lineCode;

  @NonNull
  public final ImageView lineContactList;

  @NonNull
  public final ImageView lineRoom;

  @NonNull
  public final LinearLayout llCalendarCode;

  @NonNull
  public final LinearLayout llCalendarRoom;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llScrollTitle;

  @NonNull
  public final LinearLayoutCompat llTime;

  @NonNull
  public final RelativeLayout rlTitleBar;

  /**
   * A RelativeLayout found by the id root among the descendants. It is not the FrameLayout that
   * getRoot returns, so the two must not be swapped when changing layout code.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RecyclerView rvContactList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvBarTitle;

  @NonNull
  public final TextView tvConferenceCode;

  @NonNull
  public final TextView tvConferenceRoom;

  @NonNull
  public final TextView tvContactTxt;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvIsPrivate;

  @NonNull
  public final TextView tvOrg;

  @NonNull
  public final TextView tvOrganizer;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final TextView tvRepeated;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout viewContacts;

  /**
   * Private, so instances only come from bind, which has already checked that every argument was
   * found. The constructor only stores the references and does no checks of its own.
   */
  private ActivityCalendarDetailBinding(@NonNull FrameLayout rootView, @NonNull View bgTitle,
      @NonNull FrameLayout flCalendarDetailTitleBg, @NonNull FrameLayout flToolbar,
      @NonNull ImageView ivToolbarBack, @NonNull ImageView ivToolbarDel,
      @NonNull ImageView ivToolbarEdit, @NonNull AppCompatImageView leftIv,
      @NonNull ImageView lineCode, @NonNull ImageView lineContactList, @NonNull ImageView lineRoom,
      @NonNull LinearLayout llCalendarCode, @NonNull LinearLayout llCalendarRoom,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llScrollTitle,
      @NonNull LinearLayoutCompat llTime, @NonNull RelativeLayout rlTitleBar,
      @NonNull RelativeLayout root, @NonNull RecyclerView rvContactList,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvBarTitle,
      @NonNull TextView tvConferenceCode, @NonNull TextView tvConferenceRoom,
      @NonNull TextView tvContactTxt, @NonNull TextView tvContent, @NonNull TextView tvIsPrivate,
      @NonNull TextView tvOrg, @NonNull TextView tvOrganizer, @NonNull TextView tvRemind,
      @NonNull TextView tvRepeated, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull LinearLayout viewContacts) {
    this.rootView = rootView;
    this.bgTitle = bgTitle;
    this.flCalendarDetailTitleBg = flCalendarDetailTitleBg;
    this.flToolbar = flToolbar;
    this.ivToolbarBack = ivToolbarBack;
    this.ivToolbarDel = ivToolbarDel;
    this.ivToolbarEdit = ivToolbarEdit;
    this.leftIv = leftIv;
    this.lineCode = lineCode;
    this.lineContactList = lineContactList;
    this.lineRoom = lineRoom;
    this.llCalendarCode = llCalendarCode;
    this.llCalendarRoom = llCalendarRoom;
    this.llContent = llContent;
    this.llScrollTitle = llScrollTitle;
    this.llTime = llTime;
    this.rlTitleBar = rlTitleBar;
    this.root = root;
    this.rvContactList = rvContactList;
    this.scrollView = scrollView;
    this.tvBarTitle = tvBarTitle;
    this.tvConferenceCode = tvConferenceCode;
    this.tvConferenceRoom = tvConferenceRoom;
    this.tvContactTxt = tvContactTxt;
    this.tvContent = tvContent;
    this.tvIsPrivate = tvIsPrivate;
    this.tvOrg = tvOrg;
    this.tvOrganizer = tvOrganizer;
    this.tvRemind = tvRemind;
    this.tvRepeated = tvRepeated;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewContacts = viewContacts;
  }

  /**
   * Returns the FrameLayout given to bind, the single view to attach to a window or container for
   * this layout to appear.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have no container to build LayoutParams from,
   * and the caller must attach getRoot itself.
   */
  @NonNull
  public static ActivityCalendarDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the parent only supplies LayoutParams. Attaching is
    // done separately below, so the same root View can then go to bind. When attachToParent is
    // true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_calendar_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree whose root is a FrameLayout containing every required id.
   * Lookups run in the fixed order below, so when several views are missing only the first in that
   * order is reported.
   */
  @NonNull
  public static ActivityCalendarDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that
    // failed; reaching the return inside means every lookup succeeded. For example, if tv_org is
    // absent, the earlier lookups pass, id is set to R.id.tv_org, findChildViewById returns null,
    // and control jumps to the exception below.
    missingId: {
      id = R.id.bg_title;
      View bgTitle = ViewBindings.findChildViewById(rootView, id);
      if (bgTitle == null) {
        break missingId;
      }

      id = R.id.fl_calendar_detail_title_bg;
      FrameLayout flCalendarDetailTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (flCalendarDetailTitleBg == null) {
        break missingId;
      }

      id = R.id.fl_toolbar;
      FrameLayout flToolbar = ViewBindings.findChildViewById(rootView, id);
      if (flToolbar == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_back;
      ImageView ivToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarBack == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_del;
      ImageView ivToolbarDel = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarDel == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_edit;
      ImageView ivToolbarEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarEdit == null) {
        break missingId;
      }

      id = R.id.left_iv;
      AppCompatImageView leftIv = ViewBindings.findChildViewById(rootView, id);
      if (leftIv == null) {
        break missingId;
      }

      id = R.id.line_code;
      ImageView lineCode = ViewBindings.findChildViewById(rootView, id);
      if (lineCode == null) {
        break missingId;
      }

      id = R.id.line_contact_list;
      ImageView lineContactList = ViewBindings.findChildViewById(rootView, id);
      if (lineContactList == null) {
        break missingId;
      }

      id = R.id.line_room;
      ImageView lineRoom = ViewBindings.findChildViewById(rootView, id);
      if (lineRoom == null) {
        break missingId;
      }

      id = R.id.ll_calendar_code;
      LinearLayout llCalendarCode = ViewBindings.findChildViewById(rootView, id);
      if (llCalendarCode == null) {
        break missingId;
      }

      id = R.id.ll_calendar_room;
      LinearLayout llCalendarRoom = ViewBindings.findChildViewById(rootView, id);
      if (llCalendarRoom == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_scroll_title;
      LinearLayout llScrollTitle = ViewBindings.findChildViewById(rootView, id);
      if (llScrollTitle == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayoutCompat llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.rl_title_bar;
      RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      // Looks up a descendant with id root; rootView itself is not reused here, so the layout must
      // contain a separate view with this id.
      id = R.id.root;
      RelativeLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.rv_contact_list;
      RecyclerView rvContactList = ViewBindings.findChildViewById(rootView, id);
      if (rvContactList == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_bar_title;
      TextView tvBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBarTitle == null) {
        break missingId;
      }

      id = R.id.tv_conference_code;
      TextView tvConferenceCode = ViewBindings.findChildViewById(rootView, id);
      if (tvConferenceCode == null) {
        break missingId;
      }

      id = R.id.tv_conference_room;
      TextView tvConferenceRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvConferenceRoom == null) {
        break missingId;
      }

      id = R.id.tv_contact_txt;
      TextView tvContactTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvContactTxt == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_is_private;
      TextView tvIsPrivate = ViewBindings.findChildViewById(rootView, id);
      if (tvIsPrivate == null) {
        break missingId;
      }

      id = R.id.tv_org;
      TextView tvOrg = ViewBindings.findChildViewById(rootView, id);
      if (tvOrg == null) {
        break missingId;
      }

      id = R.id.tv_organizer;
      TextView tvOrganizer = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganizer == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      TextView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      id = R.id.tv_repeated;
      TextView tvRepeated = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeated == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last lookup in the chain; if it passes, every local handed to the constructor is non-null.
      id = R.id.view_contacts;
      LinearLayout viewContacts = ViewBindings.findChildViewById(rootView, id);
      if (viewContacts == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after all lookups succeed, so a root of another
      // type fails with ClassCastException rather than with the missing-view message.
      return new ActivityCalendarDetailBinding((FrameLayout) rootView, bgTitle,
          flCalendarDetailTitleBg, flToolbar, ivToolbarBack, ivToolbarDel, ivToolbarEdit, leftIv,
          lineCode, lineContactList, lineRoom, llCalendarCode, llCalendarRoom, llContent,
          llScrollTitle, llTime, rlTitleBar, root, rvContactList, scrollView, tvBarTitle,
          tvConferenceCode, tvConferenceRoom, tvContactTxt, tvContent, tvIsPrivate, tvOrg,
          tvOrganizer, tvRemind, tvRepeated, tvTime, tvTitle, viewContacts);
    }
    // Converts the numeric id that made the lookup fail into its resource name, so the message
    // names the view rather than printing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so a layout that drops or renames a required view fails at bind time instead of
    // leaving a field null for later code to trip over.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

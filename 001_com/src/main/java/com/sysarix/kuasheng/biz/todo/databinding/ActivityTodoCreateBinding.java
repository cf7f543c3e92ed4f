/*
 * Gives typed access to the views of the activity_todo_create layout through final public fields,
 * so callers need no findViewById calls of their own. Control runs from inflate to bind to the
 * private constructor. bind looks up each required ID in turn and builds the object only after
 * every lookup succeeds. A missing view stops binding with a NullPointerException that names the
 * resource, so a finished instance never holds a null view. Besides these references the object
 * keeps no state, and getRoot returns the root that was bound.
 */
package com.sysarix.kuasheng.biz.todo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.todo.R;
import com.sysarix.kuasheng.common.ui.imageview.MaskImageView;
import com.sysarix.kuasheng.common.ui.toolbar.KyeActionBar;

public final class ActivityTodoCreateBinding implements ViewBinding {
  /**
   * Top of the bound tree. bind casts the view it is given to LinearLayout, so the layout's root
   * element has to be one or binding throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KyeActionBar actionBar;

  @NonNull
  public final EditText edit;

  @NonNull
  public final ImageView ivAddTodoUser;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final MaskImageView ivHeadOne;

  @NonNull
  public final MaskImageView ivHeadThree;

  @NonNull
  public final MaskImageView ivHeadTwo;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivRemindDel;

  @NonNull
  public final ImageView ivTimeDel;

  @NonNull
  public final ImageView ivTodoRemind;

  @NonNull
  public final ImageView ivTodoStopTime;

  @NonNull
  public final RelativeLayout layoutTodoRemind;

  @NonNull
  public final LinearLayout layoutTodoRemindItem;

  @NonNull
  public final RelativeLayout layoutTodoStopTime;

  @NonNull
  public final LinearLayout layoutTodoStopTimeItemOther;

  @NonNull
  public final LinearLayout layoutTodoStopTimeItemToday;

  @NonNull
  public final LinearLayout layoutTodoStopTimeItemTomorrow;

  @NonNull
  public final LinearLayout layoutTodoStopTimeSelect;

  @NonNull
  public final LinearLayout llHadTodoUsers;

  @NonNull
  public final LinearLayout llTodoUsers;

  @NonNull
  public final TextView tvAddUser;

  @NonNull
  public final TextView tvRemind;

  /**
   * Typed as AppCompatTextView, unlike the plain TextView fields. The view under this ID must be
   * that class or a subclass for bind to succeed.
   */
  @NonNull
  public final AppCompatTextView tvSelectedUsersCount;

  @NonNull
  public final TextView tvStopTime;

  /**
   * Private, so every instance comes through bind, which has already proved each argument was
   * found. The constructor only stores references and checks nothing itself.
   */
  private ActivityTodoCreateBinding(@NonNull LinearLayout rootView, @NonNull KyeActionBar actionBar,
      @NonNull EditText edit, @NonNull ImageView ivAddTodoUser, @NonNull ImageView ivDel,
      @NonNull MaskImageView ivHeadOne, @NonNull MaskImageView ivHeadThree,
      @NonNull MaskImageView ivHeadTwo, @NonNull ImageView ivNext, @NonNull ImageView ivRemindDel,
      @NonNull ImageView ivTimeDel, @NonNull ImageView ivTodoRemind,
      @NonNull ImageView ivTodoStopTime, @NonNull RelativeLayout layoutTodoRemind,
      @NonNull LinearLayout layoutTodoRemindItem, @NonNull RelativeLayout layoutTodoStopTime,
      @NonNull LinearLayout layoutTodoStopTimeItemOther,
      @NonNull LinearLayout layoutTodoStopTimeItemToday,
      @NonNull LinearLayout layoutTodoStopTimeItemTomorrow,
      @NonNull LinearLayout layoutTodoStopTimeSelect, @NonNull LinearLayout llHadTodoUsers,
      @NonNull LinearLayout llTodoUsers, @NonNull TextView tvAddUser, @NonNull TextView tvRemind,
      @NonNull AppCompatTextView tvSelectedUsersCount, @NonNull TextView tvStopTime) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.edit = edit;
    this.ivAddTodoUser = ivAddTodoUser;
    this.ivDel = ivDel;
    this.ivHeadOne = ivHeadOne;
    this.ivHeadThree = ivHeadThree;
    this.ivHeadTwo = ivHeadTwo;
    this.ivNext = ivNext;
    this.ivRemindDel = ivRemindDel;
    this.ivTimeDel = ivTimeDel;
    this.ivTodoRemind = ivTodoRemind;
    this.ivTodoStopTime = ivTodoStopTime;
    this.layoutTodoRemind = layoutTodoRemind;
    this.layoutTodoRemindItem = layoutTodoRemindItem;
    this.layoutTodoStopTime = layoutTodoStopTime;
    this.layoutTodoStopTimeItemOther = layoutTodoStopTimeItemOther;
    this.layoutTodoStopTimeItemToday = layoutTodoStopTimeItemToday;
    this.layoutTodoStopTimeItemTomorrow = layoutTodoStopTimeItemTomorrow;
    this.layoutTodoStopTimeSelect = layoutTodoStopTimeSelect;
    this.llHadTodoUsers = llHadTodoUsers;
    this.llTodoUsers = llTodoUsers;
    this.tvAddUser = tvAddUser;
    this.tvRemind = tvRemind;
    this.tvSelectedUsersCount = tvSelectedUsersCount;
    this.tvStopTime = tvStopTime;
  }

  /**
   * Returns the root stored at construction, typed as LinearLayout because of the cast in bind.
   * Repeated calls give the same object.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The root's layout_ attributes therefore get no
   * container to build layout params from.
   */
  @NonNull
  public static ActivityTodoCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTodoCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so bind always gets the layout's own root and never the parent, which
    // inflate returns when asked to attach.
    View root = inflater.inflate(R.layout.activity_todo_create, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly. When it is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing view throws after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * rootView may come from inflate or from any tree already built from this layout, as long as its
   * root is a LinearLayout.
   */
  @NonNull
  public static ActivityTodoCreateBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with id holding that view's ID.
    int id;
    missingId: {
      // The order of these lookups decides which ID the error names. If both edit and ivDel were
      // missing, id would still hold R.id.edit on leaving the block, because edit is checked
      // first.
      id = R.id.action_bar;
      // findChildViewById searches the children of rootView and their subtrees. The typed local
      // relies on an unchecked generic cast, so a view of the wrong class under this ID throws
      // ClassCastException here instead of being reported as missing.
      KyeActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.edit;
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.ivAddTodoUser;
      ImageView ivAddTodoUser = ViewBindings.findChildViewById(rootView, id);
      if (ivAddTodoUser == null) {
        break missingId;
      }

      id = R.id.ivDel;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.ivHeadOne;
      MaskImageView ivHeadOne = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadOne == null) {
        break missingId;
      }

      id = R.id.ivHeadThree;
      MaskImageView ivHeadThree = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadThree == null) {
        break missingId;
      }

      id = R.id.ivHeadTwo;
      MaskImageView ivHeadTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadTwo == null) {
        break missingId;
      }

      id = R.id.ivNext;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_remind_del;
      ImageView ivRemindDel = ViewBindings.findChildViewById(rootView, id);
      if (ivRemindDel == null) {
        break missingId;
      }

      id = R.id.iv_time_del;
      ImageView ivTimeDel = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeDel == null) {
        break missingId;
      }

      id = R.id.iv_todo_remind;
      ImageView ivTodoRemind = ViewBindings.findChildViewById(rootView, id);
      if (ivTodoRemind == null) {
        break missingId;
      }

      id = R.id.iv_todo_stop_time;
      ImageView ivTodoStopTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTodoStopTime == null) {
        break missingId;
      }

      id = R.id.layout_todo_remind;
      RelativeLayout layoutTodoRemind = ViewBindings.findChildViewById(rootView, id);
      if (layoutTodoRemind == null) {
        break missingId;
      }

      id = R.id.layout_todo_remind_item;
      LinearLayout layoutTodoRemindItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutTodoRemindItem == null) {
        break missingId;
      }

      id = R.id.layout_todo_stop_time;
      RelativeLayout layoutTodoStopTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTodoStopTime == null) {
        break missingId;
      }

      id = R.id.layout_todo_stop_time_item_other;
      LinearLayout layoutTodoStopTimeItemOther = ViewBindings.findChildViewById(rootView, id);
      if (layoutTodoStopTimeItemOther == null) {
        break missingId;
      }

      id = R.id.layout_todo_stop_time_item_today;
      LinearLayout layoutTodoStopTimeItemToday = ViewBindings.findChildViewById(rootView, id);
      if (layoutTodoStopTimeItemToday == null) {
        break missingId;
      }

      id = R.id.layout_todo_stop_time_item_tomorrow;
      LinearLayout layoutTodoStopTimeItemTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (layoutTodoStopTimeItemTomorrow == null) {
        break missingId;
      }

      id = R.id.layout_todo_stop_time_select;
      LinearLayout layoutTodoStopTimeSelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutTodoStopTimeSelect == null) {
        break missingId;
      }

      id = R.id.llHadTodoUsers;
      LinearLayout llHadTodoUsers = ViewBindings.findChildViewById(rootView, id);
      if (llHadTodoUsers == null) {
        break missingId;
      }

      id = R.id.llTodoUsers;
      LinearLayout llTodoUsers = ViewBindings.findChildViewById(rootView, id);
      if (llTodoUsers == null) {
        break missingId;
      }

      id = R.id.tvAddUser;
      TextView tvAddUser = ViewBindings.findChildViewById(rootView, id);
      if (tvAddUser == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      TextView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      id = R.id.tvSelectedUsersCount;
      AppCompatTextView tvSelectedUsersCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedUsersCount == null) {
        break missingId;
      }

      id = R.id.tv_stop_time;
      TextView tvStopTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStopTime == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, which is why each constructor
      // argument can be non-null. This cast is the step that needs a LinearLayout root.
      return new ActivityTodoCreateBinding((LinearLayout) rootView, actionBar, edit,
          ivAddTodoUser, ivDel, ivHeadOne, ivHeadThree, ivHeadTwo, ivNext, ivRemindDel, ivTimeDel,
          ivTodoRemind, ivTodoStopTime, layoutTodoRemind, layoutTodoRemindItem, layoutTodoStopTime,
          layoutTodoStopTimeItemOther, layoutTodoStopTimeItemToday,
          layoutTodoStopTimeItemTomorrow, layoutTodoStopTimeSelect, llHadTodoUsers, llTodoUsers,
          tvAddUser, tvRemind, tvSelectedUsersCount, tvStopTime);
    }
    // Reached only through break, so id holds the ID of the view that was not found.
    // getResourceName turns that int into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A partly filled binding is never returned. When a view is absent, this exception is the only
    // outcome.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

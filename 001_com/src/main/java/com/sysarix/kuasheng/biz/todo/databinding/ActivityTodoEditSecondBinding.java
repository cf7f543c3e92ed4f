/*
 * Holds final references to the child views of the activity_todo_edit_second layout that callers
 * need, so they are read as fields instead of being looked up by id. Instances come only from the
 * static methods. inflate builds the view tree from the layout and passes its root to bind. bind
 * finds 27 child views in a fixed order and hands them all to the private constructor, or throws a
 * NullPointerException naming the first view it could not find. The root must be a LinearLayout,
 * and getRoot returns it.
 */
package com.sysarix.kuasheng.biz.todo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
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

/**
 * Implements ViewBinding so code that only knows the interface can still get the root view through
 * getRoot.
 */
public final class ActivityTodoEditSecondBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout; it is exposed only through getRoot, and bind casts the view
   * it receives to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and set once in the constructor, and bind checks it for null
   * first. After construction no field is null, and none can be pointed at another view.
   */
  @NonNull
  public final EditText edit;

  @NonNull
  public final ImageView ivAddTodoUser;

  @NonNull
  public final ImageView ivDel;

  /**
   * The three head fields are declared as MaskImageView, so the layout must declare that class or
   * a subclass for them, or the lookup in bind throws a ClassCastException.
   */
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
  public final FrameLayout layoutClose;

  @NonNull
  public final FrameLayout layoutSave;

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

  @NonNull
  public final TextView tvSave;

  /**
   * Unlike the other text fields this one is declared as AppCompatTextView, so the layout element
   * must be of that class or a subclass.
   */
  @NonNull
  public final AppCompatTextView tvSelectedUsersCount;

  @NonNull
  public final TextView tvStopTime;

  /**
   * Private, so every instance passes through bind and its null checks. The arguments follow the
   * field declaration order and are stored without further checks.
   */
  private ActivityTodoEditSecondBinding(@NonNull LinearLayout rootView, @NonNull EditText edit,
      @NonNull ImageView ivAddTodoUser, @NonNull ImageView ivDel, @NonNull MaskImageView ivHeadOne,
      @NonNull MaskImageView ivHeadThree, @NonNull MaskImageView ivHeadTwo,
      @NonNull ImageView ivNext, @NonNull ImageView ivRemindDel, @NonNull ImageView ivTimeDel,
      @NonNull ImageView ivTodoRemind, @NonNull ImageView ivTodoStopTime,
      @NonNull FrameLayout layoutClose, @NonNull FrameLayout layoutSave,
      @NonNull RelativeLayout layoutTodoRemind, @NonNull LinearLayout layoutTodoRemindItem,
      @NonNull RelativeLayout layoutTodoStopTime, @NonNull LinearLayout layoutTodoStopTimeItemOther,
      @NonNull LinearLayout layoutTodoStopTimeItemToday,
      @NonNull LinearLayout layoutTodoStopTimeItemTomorrow,
      @NonNull LinearLayout layoutTodoStopTimeSelect, @NonNull LinearLayout llHadTodoUsers,
      @NonNull LinearLayout llTodoUsers, @NonNull TextView tvAddUser, @NonNull TextView tvRemind,
      @NonNull TextView tvSave, @NonNull AppCompatTextView tvSelectedUsersCount,
      @NonNull TextView tvStopTime) {
    this.rootView = rootView;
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
    this.layoutClose = layoutClose;
    this.layoutSave = layoutSave;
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
    this.tvSave = tvSave;
    this.tvSelectedUsersCount = tvSelectedUsersCount;
    this.tvStopTime = tvStopTime;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the root without casting.
   */
  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTodoEditSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater creates no layout parameters from the root's XML
    // attributes, and the result is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTodoEditSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, so the inflater uses parent only to build the root's layout
    // parameters and attaching is done by hand below. If attachToParent is true, parent must not
    // be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_todo_edit_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so a layout missing a required id fails the same way whether
    // it was just inflated or bound later.
    return bind(root);
  }

  /**
   * Accepts a tree that is already inflated. rootView must be a LinearLayout, because the last
   * step casts it.
   */
  @NonNull
  public static ActivityTodoEditSecondBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so when a break fires it still holds the id that was just
    // searched for. Example: if edit is found but ivAddTodoUser is not, the second break leaves id
    // equal to R.id.ivAddTodoUser, and the exception names that resource.
    missingId: {
      id = R.id.edit;
      // findChildViewById searches below rootView, not rootView itself. The result is cast to the
      // variable's declared type, so an element of another class throws a ClassCastException here
      // rather than being reported as missing.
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

      // Some resource ids use snake_case, such as iv_remind_del here, while the field is
      // ivRemindDel; the layout file uses the resource spelling.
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

      id = R.id.layout_close;
      FrameLayout layoutClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutClose == null) {
        break missingId;
      }

      id = R.id.layout_save;
      FrameLayout layoutSave = ViewBindings.findChildViewById(rootView, id);
      if (layoutSave == null) {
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

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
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

      // Reached only when all 27 lookups found a view. The cast still throws a ClassCastException
      // if the layout's root is not a LinearLayout.
      return new ActivityTodoEditSecondBinding((LinearLayout) rootView, edit, ivAddTodoUser, ivDel,
          ivHeadOne, ivHeadThree, ivHeadTwo, ivNext, ivRemindDel, ivTimeDel, ivTodoRemind,
          ivTodoStopTime, layoutClose, layoutSave, layoutTodoRemind, layoutTodoRemindItem,
          layoutTodoStopTime, layoutTodoStopTimeItemOther, layoutTodoStopTimeItemToday,
          layoutTodoStopTimeItemTomorrow, layoutTodoStopTimeSelect, llHadTodoUsers, llTodoUsers,
          tvAddUser, tvRemind, tvSave, tvSelectedUsersCount, tvStopTime);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message. This local may share the label's name because Java keeps labels and
    // variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never get a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

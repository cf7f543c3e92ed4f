/*
 * Gives typed, non-null references to ten views of the action_bar_team layout and its LinearLayout
 * root. inflate builds the view tree and hands it to bind. bind checks the ten ids in order and
 * either constructs the binding or throws with the resource name of the first missing id. The
 * fields are public and final, and the private constructor sets them once.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;

/**
 * Only bind calls the constructor, after every lookup has succeeded, so no view field is null.
 */
public final class ActionBarTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child LinearLayout found by R.id.action_bar, separate from the root held in rootView.
   */
  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final View actionbarLine;

  @NonNull
  public final ImageView ivHeadphone;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivSlices;

  @NonNull
  public final ImageView leftBackIv;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RelativeLayout rlLeft;

  @NonNull
  public final TextView tvPeopleNum;

  @NonNull
  public final TextView tvTitle;

  private ActionBarTeamBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout actionBar,
      @NonNull View actionbarLine, @NonNull ImageView ivHeadphone, @NonNull ImageView ivRight,
      @NonNull ImageView ivSlices, @NonNull ImageView leftBackIv, @NonNull LinearLayout llTitle,
      @NonNull RelativeLayout rlLeft, @NonNull TextView tvPeopleNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.actionbarLine = actionbarLine;
    this.ivHeadphone = ivHeadphone;
    this.ivRight = ivRight;
    this.ivSlices = ivSlices;
    this.leftBackIv = leftBackIv;
    this.llTitle = llTitle;
    this.rlLeft = rlLeft;
    this.tvPeopleNum = tvPeopleNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself here; parent only supplies LayoutParams. addView below
    // attaches when asked, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.action_bar_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarTeamBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup sets id first, so breaking out of this block on a null result leaves id
    // pointing at the view that was not found.
    missingId: {
      id = R.id.action_bar;
      LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.actionbar_line;
      // actionbarLine is held as a plain View, so a view of any type with this id satisfies the
      // lookup.
      View actionbarLine = ViewBindings.findChildViewById(rootView, id);
      if (actionbarLine == null) {
        break missingId;
      }

      id = R.id.iv_headphone;
      ImageView ivHeadphone = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadphone == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_slices;
      ImageView ivSlices = ViewBindings.findChildViewById(rootView, id);
      if (ivSlices == null) {
        break missingId;
      }

      id = R.id.left_back_iv;
      ImageView leftBackIv = ViewBindings.findChildViewById(rootView, id);
      if (leftBackIv == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rlLeft;
      RelativeLayout rlLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlLeft == null) {
        break missingId;
      }

      id = R.id.tv_people_num;
      TextView tvPeopleNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPeopleNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root requires the top element of action_bar_team to be a LinearLayout; any
      // other root type throws ClassCastException.
      return new ActionBarTeamBinding((LinearLayout) rootView, actionBar, actionbarLine, ivHeadphone,
          ivRight, ivSlices, leftBackIv, llTitle, rlLeft, tvPeopleNum, tvTitle);
    }
    // Example: with no left_back_iv in the tree, the lookups stop at that step, and the message
    // ends with the resource name for id/left_back_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

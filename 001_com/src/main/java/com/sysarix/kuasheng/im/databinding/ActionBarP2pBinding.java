/*
 * Gives typed, non-null references to sixteen views of the action_bar_p2p layout plus its
 * LinearLayout root. Both inflate overloads lead to bind, which looks up each id in a fixed order.
 * bind either builds the object with all sixteen views or throws with the name of the first id it
 * could not find. Callers read the public final fields directly, and nothing is reassigned after
 * construction.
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

import com.sysarix.kuasheng.common.ui.widget.WorkStatusView;
import com.sysarix.kuasheng.im.R;

/**
 * Only bind can create an instance, since the constructor is private, so every view field except
 * the root has passed a null check there.
 */
public final class ActionBarP2pBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child LinearLayout found by R.id.action_bar, separate from the root LinearLayout held in
   * rootView.
   */
  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final View actionbarLine;

  @NonNull
  public final ImageView ivHeadphone;

  @NonNull
  public final ImageView ivPcStatus;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivSlices;

  @NonNull
  public final LinearLayout layoutLocation;

  @NonNull
  public final LinearLayout layoutWorkstatus;

  @NonNull
  public final ImageView nameMedalIcon;

  @NonNull
  public final RelativeLayout rlLeft;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWorkstatus;

  /**
   * viewWorkStatus and viewWorkstatus differ only in letter case and map to different ids,
   * view_work_status and view_workstatus; the first is a WorkStatusView, the second a plain View.
   */
  @NonNull
  public final WorkStatusView viewWorkStatus;

  @NonNull
  public final View viewWorkstatus;

  private ActionBarP2pBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout actionBar,
      @NonNull View actionbarLine, @NonNull ImageView ivHeadphone, @NonNull ImageView ivPcStatus,
      @NonNull ImageView ivRight, @NonNull ImageView ivSlices,
      @NonNull LinearLayout layoutLocation, @NonNull LinearLayout layoutWorkstatus,
      @NonNull ImageView nameMedalIcon, @NonNull RelativeLayout rlLeft,
      @NonNull LinearLayout titleContainer, @NonNull TextView tvLocation, @NonNull TextView tvTitle,
      @NonNull TextView tvWorkstatus, @NonNull WorkStatusView viewWorkStatus,
      @NonNull View viewWorkstatus) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.actionbarLine = actionbarLine;
    this.ivHeadphone = ivHeadphone;
    this.ivPcStatus = ivPcStatus;
    this.ivRight = ivRight;
    this.ivSlices = ivSlices;
    this.layoutLocation = layoutLocation;
    this.layoutWorkstatus = layoutWorkstatus;
    this.nameMedalIcon = nameMedalIcon;
    this.rlLeft = rlLeft;
    this.titleContainer = titleContainer;
    this.tvLocation = tvLocation;
    this.tvTitle = tvTitle;
    this.tvWorkstatus = tvWorkstatus;
    this.viewWorkStatus = viewWorkStatus;
    this.viewWorkstatus = viewWorkstatus;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, as the ViewBinding interface requires.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached anywhere and no container supplies its
   * LayoutParams.
   */
  @NonNull
  public static ActionBarP2pBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarP2pBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false, so parent is only used to build
    // LayoutParams. The addView below does the attaching and needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.action_bar_p2p, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarP2pBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null and the break
    // leaves this block, id still names the view that was missing.
    missingId: {
      id = R.id.action_bar;
      // Looks the id up among the views below rootView and returns null when none has it, which
      // triggers the break.
      LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.actionbar_line;
      View actionbarLine = ViewBindings.findChildViewById(rootView, id);
      if (actionbarLine == null) {
        break missingId;
      }

      id = R.id.iv_headphone;
      ImageView ivHeadphone = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadphone == null) {
        break missingId;
      }

      id = R.id.iv_pc_status;
      ImageView ivPcStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPcStatus == null) {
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

      id = R.id.layout_location;
      LinearLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.layout_workstatus;
      LinearLayout layoutWorkstatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkstatus == null) {
        break missingId;
      }

      id = R.id.name_medal_icon;
      ImageView nameMedalIcon = ViewBindings.findChildViewById(rootView, id);
      if (nameMedalIcon == null) {
        break missingId;
      }

      id = R.id.rlLeft;
      RelativeLayout rlLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlLeft == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_workstatus;
      TextView tvWorkstatus = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkstatus == null) {
        break missingId;
      }

      id = R.id.view_work_status;
      WorkStatusView viewWorkStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewWorkStatus == null) {
        break missingId;
      }

      id = R.id.view_workstatus;
      View viewWorkstatus = ViewBindings.findChildViewById(rootView, id);
      if (viewWorkstatus == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; binding any other root
      // view throws ClassCastException.
      return new ActionBarP2pBinding((LinearLayout) rootView, actionBar, actionbarLine, ivHeadphone,
          ivPcStatus, ivRight, ivSlices, layoutLocation, layoutWorkstatus, nameMedalIcon, rlLeft,
          titleContainer, tvLocation, tvTitle, tvWorkstatus, viewWorkStatus, viewWorkstatus);
    }
    // Example: if tv_location is absent, id still holds R.id.tv_location, getResourceName returns
    // a name like <package>:id/tv_location, and the message reads Missing required view with ID:
    // followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the cooperation panel layout, whose root is a ConstraintLayout, and exposes its undo and
 * redo buttons, the cooperation whiteboard container, the toolbar and the edit-button background
 * as typed fields. Callers either inflate the layout through one of the two inflate overloads,
 * which both end in bind, or pass an already inflated root straight to bind. bind looks up each
 * child by id and builds the binding only when all five are found. Otherwise it throws with the
 * resource name of the first id that was not found.
 */
package com.tencent.wemeet.module.screenshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.screenshare.R;
import com.tencent.wemeet.module.screenshare.view.whiteboard.CooperationWhiteBoardViewContainer;
import com.tencent.wemeet.module.screenshare.view.whiteboard.InMeetingWhiteBoardToolbar;

public final class WmPanelInMeetingCooperationViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnRedo;

  @NonNull
  public final ImageButton btnUndo;

  @NonNull
  public final CooperationWhiteBoardViewContainer coopWbViewContainer;

  @NonNull
  public final InMeetingWhiteBoardToolbar cooperationToolbar;

  @NonNull
  public final View editBtnGroupBg;

  private WmPanelInMeetingCooperationViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnRedo, @NonNull ImageButton btnUndo,
      @NonNull CooperationWhiteBoardViewContainer coopWbViewContainer,
      @NonNull InMeetingWhiteBoardToolbar cooperationToolbar, @NonNull View editBtnGroupBg) {
    this.rootView = rootView;
    this.btnRedo = btnRedo;
    this.btnUndo = btnUndo;
    this.coopWbViewContainer = coopWbViewContainer;
    this.cooperationToolbar = cooperationToolbar;
    this.editBtnGroupBg = editBtnGroupBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmPanelInMeetingCooperationViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmPanelInMeetingCooperationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching lets the root take layout params from parent,
    // while attaching is done by hand below; attachToParent true therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.wm_panel_in_meeting_cooperation_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmPanelInMeetingCooperationViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The labeled block is left by break at the first missing view, and id still names that view;
    // e.g. if btnUndo is absent, id is R.id.btnUndo and the message names that resource.
    missingId: {
      id = R.id.btnRedo;
      ImageButton btnRedo = ViewBindings.findChildViewById(rootView, id);
      if (btnRedo == null) {
        break missingId;
      }

      id = R.id.btnUndo;
      ImageButton btnUndo = ViewBindings.findChildViewById(rootView, id);
      if (btnUndo == null) {
        break missingId;
      }

      id = R.id.coopWbViewContainer;
      CooperationWhiteBoardViewContainer coopWbViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (coopWbViewContainer == null) {
        break missingId;
      }

      id = R.id.cooperationToolbar;
      InMeetingWhiteBoardToolbar cooperationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (cooperationToolbar == null) {
        break missingId;
      }

      id = R.id.editBtnGroupBg;
      View editBtnGroupBg = ViewBindings.findChildViewById(rootView, id);
      if (editBtnGroupBg == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new WmPanelInMeetingCooperationViewBinding((ConstraintLayout) rootView, btnRedo,
          btnUndo, coopWbViewContainer, cooperationToolbar, editBtnGroupBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

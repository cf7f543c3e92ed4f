/*
 * Binds the in-meeting cooperation toolbar layout, a ConstraintLayout root containing a
 * BrushBubbleWindow, a LinearLayout and a plain View. inflate builds the tree, attaches it to the
 * parent only on request, and passes the root to bind. bind resolves the three children by ID in
 * order and builds the holder. If an ID cannot be found, it throws a NullPointerException naming
 * the first one.
 */
package com.tencent.wemeet.module.screenshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.screenshare.R;
import com.tencent.wemeet.module.screenshare.view.whiteboard.BrushBubbleWindow;

public final class WmPanelInMeetingCooperationToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrushBubbleWindow bubbleWindow;

  @NonNull
  public final LinearLayout layoutRoot;

  /**
   * Typed as plain View, so any view type with this ID satisfies the lookup.
   */
  @NonNull
  public final View viewTopLine;

  private WmPanelInMeetingCooperationToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrushBubbleWindow bubbleWindow, @NonNull LinearLayout layoutRoot,
      @NonNull View viewTopLine) {
    this.rootView = rootView;
    this.bubbleWindow = bubbleWindow;
    this.layoutRoot = layoutRoot;
    this.viewTopLine = viewTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmPanelInMeetingCooperationToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmPanelInMeetingCooperationToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes this return the root instead of parent; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.wm_panel_in_meeting_cooperation_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmPanelInMeetingCooperationToolbarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.bubbleWindow;
      // The target type is inferred from the variable, so a view with this ID that is not a
      // BrushBubbleWindow fails with ClassCastException, not the missing-view error.
      BrushBubbleWindow bubbleWindow = ViewBindings.findChildViewById(rootView, id);
      if (bubbleWindow == null) {
        break missingId;
      }

      id = R.id.layoutRoot;
      LinearLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.viewTopLine;
      View viewTopLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTopLine == null) {
        break missingId;
      }

      return new WmPanelInMeetingCooperationToolbarBinding((ConstraintLayout) rootView, bubbleWindow,
          layoutRoot, viewTopLine);
    }
    // id names the failed lookup, e.g. R.id.layoutRoot when bubbleWindow exists but layoutRoot
    // does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

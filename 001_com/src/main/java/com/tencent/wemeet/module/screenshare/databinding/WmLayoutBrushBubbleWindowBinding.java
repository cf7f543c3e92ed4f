/*
 * Binds the brush bubble window layout, a ConstraintLayout root containing a content LinearLayout,
 * two GridViews and an arrow image. inflate builds the tree, optionally attaches it, and hands the
 * root to bind. bind looks up the four children by ID in declaration order. It either returns a
 * holder of all of them or throws a NullPointerException naming the first missing ID.
 */
package com.tencent.wemeet.module.screenshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.screenshare.R;

public final class WmLayoutBrushBubbleWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final GridView gvColor;

  @NonNull
  public final GridView gvThickness;

  @NonNull
  public final ImageView ivArrow;

  private WmLayoutBrushBubbleWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull GridView gvColor, @NonNull GridView gvThickness,
      @NonNull ImageView ivArrow) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.gvColor = gvColor;
    this.gvThickness = gvThickness;
    this.ivArrow = ivArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmLayoutBrushBubbleWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmLayoutBrushBubbleWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout root rather than the parent, which bind
    // needs to cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.wm_layout_brush_bubble_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmLayoutBrushBubbleWindowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // gvColor and gvThickness are both GridViews, so only their distinct IDs keep them apart;
      // swapping the IDs would bind each to the other grid without any error.
      id = R.id.gvColor;
      GridView gvColor = ViewBindings.findChildViewById(rootView, id);
      if (gvColor == null) {
        break missingId;
      }

      id = R.id.gvThickness;
      GridView gvThickness = ViewBindings.findChildViewById(rootView, id);
      if (gvThickness == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // The root cast happens last, so a wrong root type surfaces only when all four children were
      // found.
      return new WmLayoutBrushBubbleWindowBinding((ConstraintLayout) rootView, contentLayout,
          gvColor, gvThickness, ivArrow);
    }
    // id holds whichever lookup failed, e.g. R.id.ivArrow if the first three were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

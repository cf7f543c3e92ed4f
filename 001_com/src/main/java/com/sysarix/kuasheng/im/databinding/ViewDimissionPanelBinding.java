/*
 * Binds the dimission panel layout, a LinearLayout root that carries a quit text for the input
 * panel. bind uses the root itself as dimissionViewStubRoot and looks up only txtQuitForInputPanel
 * by id, so the one possible missing-view error names that text.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;

public final class ViewDimissionPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the private rootView; both fields point at the layout root.
   */
  @NonNull
  public final LinearLayout dimissionViewStubRoot;

  @NonNull
  public final TextView txtQuitForInputPanel;

  private ViewDimissionPanelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dimissionViewStubRoot, @NonNull TextView txtQuitForInputPanel) {
    this.rootView = rootView;
    this.dimissionViewStubRoot = dimissionViewStubRoot;
    this.txtQuitForInputPanel = txtQuitForInputPanel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDimissionPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDimissionPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_dimission_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDimissionPanelBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block and report its id.
    int id;
    missingId: {
      // The root is taken as this view rather than searched for, so no lookup or null check
      // applies to it. A root that is not a LinearLayout throws ClassCastException here, before
      // any id is read.
      LinearLayout dimissionViewStubRoot = (LinearLayout) rootView;

      id = R.id.txtQuitForInputPanel;
      TextView txtQuitForInputPanel = ViewBindings.findChildViewById(rootView, id);
      // On the break, id can only hold R.id.txtQuitForInputPanel, the sole id this method sets.
      if (txtQuitForInputPanel == null) {
        break missingId;
      }

      return new ViewDimissionPanelBinding((LinearLayout) rootView, dimissionViewStubRoot,
          txtQuitForInputPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

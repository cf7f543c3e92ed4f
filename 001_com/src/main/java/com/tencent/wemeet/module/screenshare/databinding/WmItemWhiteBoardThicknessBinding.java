/*
 * Binds the white board thickness item layout, a ConstraintLayout root with one required
 * ThicknessChooseView. inflate builds the tree, adds it to the parent only when asked, and passes
 * the root to bind. bind resolves the child by ID and wraps both views.
 */
package com.tencent.wemeet.module.screenshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.screenshare.R;
import com.tencent.wemeet.sdk.base.widget.ThicknessChooseView;

public final class WmItemWhiteBoardThicknessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ThicknessChooseView ivWhiteBoardThicknessChose;

  private WmItemWhiteBoardThicknessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ThicknessChooseView ivWhiteBoardThicknessChose) {
    this.rootView = rootView;
    this.ivWhiteBoardThicknessChose = ivWhiteBoardThicknessChose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmItemWhiteBoardThicknessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmItemWhiteBoardThicknessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView so that the inflater returns the layout root, not
    // the parent, and bind always receives that root.
    View root = inflater.inflate(R.layout.wm_item_white_board_thickness, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmItemWhiteBoardThicknessBinding bind(@NonNull View rootView) {
    int id = R.id.ivWhiteBoardThicknessChose;
    // findChildViewById is generic, so the result is typed by the variable; a view with this ID
    // but of another type fails with ClassCastException.
    ThicknessChooseView ivWhiteBoardThicknessChose = ViewBindings.findChildViewById(rootView, id);
    if (ivWhiteBoardThicknessChose == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Reached only once the child is found, so both fields are non-null.
    return new WmItemWhiteBoardThicknessBinding((ConstraintLayout) rootView,
        ivWhiteBoardThicknessChose);
  }
}

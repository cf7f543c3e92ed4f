/*
 * Binds the help center menu item: a ConstraintLayout root with a CommonRedDotView and two
 * TextViews. inflate creates the item detached, adds it to the parent if asked, and calls bind.
 * bind resolves the three children by ID and returns a binding that exposes them. A missing child
 * stops binding with an exception naming that child's resource.
 */
package com.tencent.wemeet.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.components.reddot.CommonRedDotView;
import com.tencent.wemeet.module.base.R;

/** View binding wrapper for {@code R.layout.wm_item_menu_new_help_center}. */
public final class WmItemMenuNewHelpCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonRedDotView crDotLayout;

  /**
   * Held as a TextView. bind assigns whatever view carries this ID to that type, so a view of
   * another class there fails with ClassCastException.
   */
  @NonNull
  public final TextView ivHelpCenterTip;

  @NonNull
  public final TextView tvHelpCenterArrowDes;

  private WmItemMenuNewHelpCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonRedDotView crDotLayout, @NonNull TextView ivHelpCenterTip,
      @NonNull TextView tvHelpCenterArrowDes) {
    this.rootView = rootView;
    this.crDotLayout = crDotLayout;
    this.ivHelpCenterTip = ivHelpCenterTip;
    this.tvHelpCenterArrowDes = tvHelpCenterArrowDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** Inflate WmItemMenuNewHelpCenterBinding from layout inflater. */
  @NonNull
  public static WmItemMenuNewHelpCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflate WmItemMenuNewHelpCenterBinding from layout inflater. */
  @NonNull
  public static WmItemMenuNewHelpCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the item rather than the parent; the optional attach is
    // done by addView.
    View view = inflater.inflate(R.layout.wm_item_menu_new_help_center, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /** Bind WmItemMenuNewHelpCenterBinding from view hierarchy. */
  @NonNull
  public static WmItemMenuNewHelpCenterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go red dot, tip, then arrow description. id keeps the last attempted ID, so a break
    // reports the first one missing.
    missingId: {
      id = R.id.crDotLayout;
      CommonRedDotView crDotLayout = ViewBindings.findChildViewById(rootView, id);
      if (crDotLayout == null) {
        break missingId;
      }

      id = R.id.ivHelpCenterTip;
      TextView ivHelpCenterTip = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpCenterTip == null) {
        break missingId;
      }

      id = R.id.tvHelpCenterArrowDes;
      TextView tvHelpCenterArrowDes = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpCenterArrowDes == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root must be a ConstraintLayout or this
      // cast throws.
      return new WmItemMenuNewHelpCenterBinding((ConstraintLayout) rootView, crDotLayout,
          ivHelpCenterTip, tvHelpCenterArrowDes);
    }
    // Only reachable through a break; the resource name of id identifies which of the three
    // children the layout lacked.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

/*
 * Binds a bottom sheet dialog layout whose FrameLayout root is exposed both as the root and as the
 * container field. A CoordinatorLayout, a FrameLayout, two indicator views and a touchOutside view
 * are found by id beneath it. Both inflate overloads route the inflated root to bind. bind builds
 * the binding only when all five child lookups succeed.
 */
package com.tencent.wemeet.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.base.R;

public final class WmVerticalBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FrameLayout designBottomSheet;

  @NonNull
  public final View horizontalIndicator;

  @NonNull
  public final View touchOutside;

  @NonNull
  public final View verticalIndicator;

  /**
   * When built through bind, container and rootView refer to the same FrameLayout, so either field
   * reaches the outer view.
   */
  private WmVerticalBottomSheetDialogBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull CoordinatorLayout coordinator,
      @NonNull FrameLayout designBottomSheet, @NonNull View horizontalIndicator,
      @NonNull View touchOutside, @NonNull View verticalIndicator) {
    this.rootView = rootView;
    this.container = container;
    this.coordinator = coordinator;
    this.designBottomSheet = designBottomSheet;
    this.horizontalIndicator = horizontalIndicator;
    this.touchOutside = touchOutside;
    this.verticalIndicator = verticalIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmVerticalBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root whose layout attributes were not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmVerticalBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the layout's own FrameLayout root. addView
    // then attaches it when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.wm_vertical_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmVerticalBottomSheetDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The container is taken by casting because findChildViewById searches only beneath the root
    // and would not return the root itself. If the root is not a FrameLayout, this cast throws
    // ClassCastException before any lookup runs.
    missingId: {
      // The root view itself is the container.
      FrameLayout container = (FrameLayout) rootView;

      // From here on, id is set before each lookup, so a break leaves it naming the first child
      // that is missing.
      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.designBottomSheet;
      FrameLayout designBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (designBottomSheet == null) {
        break missingId;
      }

      id = R.id.horizontalIndicator;
      View horizontalIndicator = ViewBindings.findChildViewById(rootView, id);
      if (horizontalIndicator == null) {
        break missingId;
      }

      id = R.id.touchOutside;
      View touchOutside = ViewBindings.findChildViewById(rootView, id);
      if (touchOutside == null) {
        break missingId;
      }

      id = R.id.verticalIndicator;
      View verticalIndicator = ViewBindings.findChildViewById(rootView, id);
      if (verticalIndicator == null) {
        break missingId;
      }

      // This cast repeats the check already made for container, so it cannot fail at this point.
      return new WmVerticalBottomSheetDialogBinding((FrameLayout) rootView, container, coordinator,
          designBottomSheet, horizontalIndicator, touchOutside, verticalIndicator);
    }
    // Turns the failing id into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

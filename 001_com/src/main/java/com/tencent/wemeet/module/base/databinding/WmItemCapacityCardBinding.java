/*
 * Binds a capacity card item: a FrameLayout root with layered background views, a capacity badge,
 * name, description and source texts, an icon, selection border and tick, and an expiry tip.
 * inflate creates the layout, optionally attaches it to a parent, and hands the root to bind. bind
 * finds fifteen child views in field order and throws on the first id it cannot resolve. The root
 * is cast to FrameLayout only after every lookup succeeds.
 */
package com.tencent.wemeet.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.base.R;

public final class WmItemCapacityCardBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, so the layout's top-level element must be a FrameLayout or subclass, or
   * the cast in bind fails.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * capacityItemBgLower, capacityItemBgUpperDefaultBg, capacityItemBgUpperDefaultCutter and
   * capacityItemSelectedBorder are plain Views, so any view class with those ids satisfies the
   * lookup.
   */
  @NonNull
  public final View capacityItemBgLower;

  /**
   * capacityItemBgUpper and capacityItemCapacity are typed FrameLayout, so a view under either id
   * that is not a FrameLayout makes bind throw ClassCastException.
   */
  @NonNull
  public final FrameLayout capacityItemBgUpper;

  @NonNull
  public final ImageView capacityItemBgUpperCustomizedImg;

  @NonNull
  public final View capacityItemBgUpperDefaultBg;

  @NonNull
  public final View capacityItemBgUpperDefaultCutter;

  @NonNull
  public final FrameLayout capacityItemCapacity;

  @NonNull
  public final ImageView capacityItemCapacityImg;

  @NonNull
  public final TextView capacityItemCapacityText;

  @NonNull
  public final TextView capacityItemCardDesc;

  @NonNull
  public final TextView capacityItemCardName;

  @NonNull
  public final ImageView capacityItemIcon;

  @NonNull
  public final View capacityItemSelectedBorder;

  @NonNull
  public final ImageView capacityItemSelectedTick;

  @NonNull
  public final TextView capacityItemSource;

  @NonNull
  public final TextView capacityItemTipWillExpireSoon;

  /**
   * Private, so a binding is only built by bind once all fifteen views are found non-null.
   */
  private WmItemCapacityCardBinding(@NonNull FrameLayout rootView,
      @NonNull View capacityItemBgLower, @NonNull FrameLayout capacityItemBgUpper,
      @NonNull ImageView capacityItemBgUpperCustomizedImg,
      @NonNull View capacityItemBgUpperDefaultBg,
      @NonNull View capacityItemBgUpperDefaultCutter, @NonNull FrameLayout capacityItemCapacity,
      @NonNull ImageView capacityItemCapacityImg, @NonNull TextView capacityItemCapacityText,
      @NonNull TextView capacityItemCardDesc, @NonNull TextView capacityItemCardName,
      @NonNull ImageView capacityItemIcon, @NonNull View capacityItemSelectedBorder,
      @NonNull ImageView capacityItemSelectedTick, @NonNull TextView capacityItemSource,
      @NonNull TextView capacityItemTipWillExpireSoon) {
    this.rootView = rootView;
    this.capacityItemBgLower = capacityItemBgLower;
    this.capacityItemBgUpper = capacityItemBgUpper;
    this.capacityItemBgUpperCustomizedImg = capacityItemBgUpperCustomizedImg;
    this.capacityItemBgUpperDefaultBg = capacityItemBgUpperDefaultBg;
    this.capacityItemBgUpperDefaultCutter = capacityItemBgUpperDefaultCutter;
    this.capacityItemCapacity = capacityItemCapacity;
    this.capacityItemCapacityImg = capacityItemCapacityImg;
    this.capacityItemCapacityText = capacityItemCapacityText;
    this.capacityItemCardDesc = capacityItemCardDesc;
    this.capacityItemCardName = capacityItemCardName;
    this.capacityItemIcon = capacityItemIcon;
    this.capacityItemSelectedBorder = capacityItemSelectedBorder;
    this.capacityItemSelectedTick = capacityItemSelectedTick;
    this.capacityItemSource = capacityItemSource;
    this.capacityItemTipWillExpireSoon = capacityItemTipWillExpireSoon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmItemCapacityCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached card with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params to the inflated root while attachToParent is passed to inflate
   * as false; attaching is done by addView only when requested. A true flag with a null parent
   * throws NullPointerException at addView.
   */
  @NonNull
  public static WmItemCapacityCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wm_item_capacity_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each of the fifteen ids must be found below rootView. Checks run top to bottom, so if
   * capacityItemIcon and capacityItemSource are both absent, the error names capacityItemIcon. A
   * view found with the wrong class fails the implicit cast with ClassCastException instead.
   */
  @NonNull
  public static WmItemCapacityCardBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.capacityItemBgLower;
      // Typed View, so this lookup can only fail by the id being absent, not by class.
      View capacityItemBgLower = ViewBindings.findChildViewById(rootView, id);
      if (capacityItemBgLower == null) {
        break missingId;
      }

      id = R.id.capacityItemBgUpper;
      // The assignment to FrameLayout casts the found view, so a different class here throws
      // rather than breaks.
      FrameLayout capacityItemBgUpper = ViewBindings.findChildViewById(rootView, id);
      if (capacityItemBgUpper == null) {
        break missingId;
      }

      id = R.id.capacityItemBgUpperCustomizedImg;
      ImageView capacityItemBgUpperCustomizedImg = ViewBindings.findChildViewById(rootView, id);
      if (capacityItemBgUpperCustomizedImg == null) {
        break missingId;
      }

      id = R.id.capacityItemBgUpperDefaultBg;
      View capacityItemBgUpperDefaultBg = ViewBindings.findChildViewById(rootView, id);
      if (capacityItemBgUpperDefaultBg == null) {
        break missingId;
      }

      id = R.id.capacityItemBgUpperDefaultCutter;
      View capacityItemBgUpperDefaultCutter = ViewBindings.findChildViewById(rootView, id);
      if (capacityItemBgUpperDefaultCutter == null) {
        break missingId;
      }

      id = R.id.capacityItemCapacity;
      FrameLayout capacityItemCapacity = ViewBindings.findChildViewById(rootView, id);
      if (capacityItemCapacity == null) {
        break missingId;
      }

      id = R.id.capacityItemCapacityImg;
      ImageView capacityItemCapacityImg = ViewBindings.findChildViewById(rootView, id);
      if (capacityItemCapacityImg == null) {
        break missingId;
      }

      id = R.id.capacityItemCapacityText;
      TextView capacityItemCapacityText = ViewBindings.findChildViewById(rootView, id);
      if (capacityItemCapacityText == null) {
        break missingId;
      }

      id = R.id.capacityItemCardDesc;
      TextView capacityItemCardDesc = ViewBindings.findChildViewById(rootView, id);
      if (capacityItemCardDesc == null) {
        break missingId;
      }

      id = R.id.capacityItemCardName;
      TextView capacityItemCardName = ViewBindings.findChildViewById(rootView, id);
      if (capacityItemCardName == null) {
        break missingId;
      }

      id = R.id.capacityItemIcon;
      ImageView capacityItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (capacityItemIcon == null) {
        break missingId;
      }

      id = R.id.capacityItemSelectedBorder;
      View capacityItemSelectedBorder = ViewBindings.findChildViewById(rootView, id);
      if (capacityItemSelectedBorder == null) {
        break missingId;
      }

      id = R.id.capacityItemSelectedTick;
      ImageView capacityItemSelectedTick = ViewBindings.findChildViewById(rootView, id);
      if (capacityItemSelectedTick == null) {
        break missingId;
      }

      id = R.id.capacityItemSource;
      TextView capacityItemSource = ViewBindings.findChildViewById(rootView, id);
      if (capacityItemSource == null) {
        break missingId;
      }

      id = R.id.capacityItemTipWillExpireSoon;
      TextView capacityItemTipWillExpireSoon = ViewBindings.findChildViewById(rootView, id);
      if (capacityItemTipWillExpireSoon == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups pass. A wrong root class therefore surfaces
      // as ClassCastException, not as a missing-view message.
      return new WmItemCapacityCardBinding((FrameLayout) rootView, capacityItemBgLower,
          capacityItemBgUpper, capacityItemBgUpperCustomizedImg, capacityItemBgUpperDefaultBg,
          capacityItemBgUpperDefaultCutter, capacityItemCapacity, capacityItemCapacityImg,
          capacityItemCapacityText, capacityItemCardDesc, capacityItemCardName, capacityItemIcon,
          capacityItemSelectedBorder, capacityItemSelectedTick, capacityItemSource,
          capacityItemTipWillExpireSoon);
    }
    // Reached only through a break, so id holds the first unresolved id, e.g. capacityItemIcon in
    // the example above, rendered as its qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps every public field non-null in any binding that is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

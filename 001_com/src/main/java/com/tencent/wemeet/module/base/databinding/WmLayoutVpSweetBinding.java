/*
 * Binds the wm_layout_vp_sweet layout, whose root is a ConstraintLayout holding an IndicatorView,
 * an ImageView and a MenuViewPager. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or calls bind on a view it has already inflated. bind
 * looks up each required child by id. It returns a binding holding them all, or throws naming the
 * first id it could not find.
 */
package com.tencent.wemeet.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.base.R;
import com.tencent.wemeet.sdk.base.widget.actionsheet2.widget.IndicatorView;
import com.tencent.wemeet.sdk.base.widget.actionsheet2.widget.MenuViewPager;

public final class WmLayoutVpSweetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout freeGrowUpParentF;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final ImageView point;

  @NonNull
  public final MenuViewPager vp;

  private WmLayoutVpSweetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout freeGrowUpParentF, @NonNull IndicatorView indicatorView,
      @NonNull ImageView point, @NonNull MenuViewPager vp) {
    this.rootView = rootView;
    this.freeGrowUpParentF = freeGrowUpParentF;
    this.indicatorView = indicatorView;
    this.point = point;
    this.vp = vp;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmLayoutVpSweetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmLayoutVpSweetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, and that root
    // is what bind expects; parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.wm_layout_vp_sweet, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmLayoutVpSweetBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the root is not a ConstraintLayout, before any child is looked
    // up.
    ConstraintLayout freeGrowUpParentF = (ConstraintLayout) rootView;

    // On the first missing child, leave the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.indicatorView;
      IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.point;
      ImageView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.vp;
      MenuViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      return new WmLayoutVpSweetBinding((ConstraintLayout) rootView, freeGrowUpParentF,
          indicatorView, point, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the wm_red_packet_activity_bonus_pay layout, whose CoordinatorLayout root holds a
 * BonusPayView. inflate creates the view tree and passes its root to bind. bind requires the
 * BonusPayView child and throws a NullPointerException naming its ID when it is missing.
 */
package com.tencent.wemeet.module.redpacket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.redpacket.R;
import com.tencent.wemeet.module.redpacket.activity.BonusPayView;

public final class WmRedPacketActivityBonusPayBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BonusPayView bonusPayView;

  /**
   * Refers to the same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  private WmRedPacketActivityBonusPayBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BonusPayView bonusPayView, @NonNull CoordinatorLayout coordinator) {
    this.rootView = rootView;
    this.bonusPayView = bonusPayView;
    this.coordinator = coordinator;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmRedPacketActivityBonusPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmRedPacketActivityBonusPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so parent only supplies layout params. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.wm_red_packet_activity_bonus_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmRedPacketActivityBonusPayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bonusPayView;
      BonusPayView bonusPayView = ViewBindings.findChildViewById(rootView, id);
      if (bonusPayView == null) {
        break missingId;
      }

      // The coordinator needs no lookup. A root that is not a CoordinatorLayout throws
      // ClassCastException here rather than the missing-view error.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      return new WmRedPacketActivityBonusPayBinding((CoordinatorLayout) rootView, bonusPayView,
          coordinator);
    }
    // Reached only when the BonusPayView lookup failed, so id is always R.id.bonusPayView here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

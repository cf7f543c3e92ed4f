/*
 * Binds the bonus pay view, whose content is inflated straight into a caller-supplied parent that
 * then serves as the binding's root. Unlike the other bindings here, it has a single inflate
 * overload that always attaches, so the parent must be non-null. bind searches under the root for
 * thirteen child views in a fixed order and throws with the resource name of the first one it
 * cannot find. Otherwise it hands all thirteen to the private constructor. The root type is a
 * plain View, so no cast is needed, and any container holding the expected children can be bound.
 */
package com.tencent.wemeet.module.redpacket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.redpacket.R;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import com.tencent.wemeet.sdk.uikit.tips.TipsLayout;

public final class WmBonusPayViewBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was given to bind. getRoot returns it
   * unchanged.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout bonusPayFragmentView;

  @NonNull
  public final HeaderView bonusPayHeaderView;

  @NonNull
  public final LinearLayout bonusPayIndicator;

  @NonNull
  public final View bonusPayNormalLine;

  @NonNull
  public final TextView bonusPayNormalTxt;

  @NonNull
  public final View bonusPayRandomLine;

  @NonNull
  public final TextView bonusPayRandomTxt;

  @NonNull
  public final LinearLayout bonusPayTagContent;

  @NonNull
  public final TipsLayout bonusPayTips;

  @NonNull
  public final View bottomViewDivider;

  @NonNull
  public final View landImg;

  @NonNull
  public final View topViewDivider;

  @NonNull
  public final TextView tvRedPacket;

  private WmBonusPayViewBinding(@NonNull View rootView, @NonNull FrameLayout bonusPayFragmentView,
      @NonNull HeaderView bonusPayHeaderView, @NonNull LinearLayout bonusPayIndicator,
      @NonNull View bonusPayNormalLine, @NonNull TextView bonusPayNormalTxt,
      @NonNull View bonusPayRandomLine, @NonNull TextView bonusPayRandomTxt,
      @NonNull LinearLayout bonusPayTagContent, @NonNull TipsLayout bonusPayTips,
      @NonNull View bottomViewDivider, @NonNull View landImg, @NonNull View topViewDivider,
      @NonNull TextView tvRedPacket) {
    this.rootView = rootView;
    this.bonusPayFragmentView = bonusPayFragmentView;
    this.bonusPayHeaderView = bonusPayHeaderView;
    this.bonusPayIndicator = bonusPayIndicator;
    this.bonusPayNormalLine = bonusPayNormalLine;
    this.bonusPayNormalTxt = bonusPayNormalTxt;
    this.bonusPayRandomLine = bonusPayRandomLine;
    this.bonusPayRandomTxt = bonusPayRandomTxt;
    this.bonusPayTagContent = bonusPayTagContent;
    this.bonusPayTips = bonusPayTips;
    this.bottomViewDivider = bottomViewDivider;
    this.landImg = landImg;
    this.topViewDivider = topViewDivider;
    this.tvRedPacket = tvRedPacket;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmBonusPayViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null argument, so this check fails early with the
    // parameter name rather than inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. For that reason bind is then
    // called on parent itself, not on a returned child view.
    inflater.inflate(R.layout.wm_bonus_pay_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WmBonusPayViewBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first, so when a lookup returns null and breaks out, id names the
    // missing view. The thirteen checks run in the same order as the constructor's parameters.
    missingId: {
      id = R.id.bonusPayFragmentView;
      FrameLayout bonusPayFragmentView = ViewBindings.findChildViewById(rootView, id);
      if (bonusPayFragmentView == null) {
        break missingId;
      }

      id = R.id.bonusPayHeaderView;
      HeaderView bonusPayHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (bonusPayHeaderView == null) {
        break missingId;
      }

      id = R.id.bonusPayIndicator;
      LinearLayout bonusPayIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bonusPayIndicator == null) {
        break missingId;
      }

      id = R.id.bonusPayNormalLine;
      View bonusPayNormalLine = ViewBindings.findChildViewById(rootView, id);
      if (bonusPayNormalLine == null) {
        break missingId;
      }

      id = R.id.bonusPayNormalTxt;
      TextView bonusPayNormalTxt = ViewBindings.findChildViewById(rootView, id);
      if (bonusPayNormalTxt == null) {
        break missingId;
      }

      id = R.id.bonusPayRandomLine;
      View bonusPayRandomLine = ViewBindings.findChildViewById(rootView, id);
      if (bonusPayRandomLine == null) {
        break missingId;
      }

      id = R.id.bonusPayRandomTxt;
      TextView bonusPayRandomTxt = ViewBindings.findChildViewById(rootView, id);
      if (bonusPayRandomTxt == null) {
        break missingId;
      }

      id = R.id.bonusPayTagContent;
      LinearLayout bonusPayTagContent = ViewBindings.findChildViewById(rootView, id);
      if (bonusPayTagContent == null) {
        break missingId;
      }

      id = R.id.bonusPayTips;
      TipsLayout bonusPayTips = ViewBindings.findChildViewById(rootView, id);
      if (bonusPayTips == null) {
        break missingId;
      }

      id = R.id.bottomViewDivider;
      View bottomViewDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomViewDivider == null) {
        break missingId;
      }

      // landImg and the two dividers are typed as plain View, so a view of any class with these
      // ids satisfies the lookup.
      id = R.id.landImg;
      View landImg = ViewBindings.findChildViewById(rootView, id);
      if (landImg == null) {
        break missingId;
      }

      id = R.id.topViewDivider;
      View topViewDivider = ViewBindings.findChildViewById(rootView, id);
      if (topViewDivider == null) {
        break missingId;
      }

      id = R.id.tvRedPacket;
      TextView tvRedPacket = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPacket == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views. rootView is passed without
      // a cast because the field is a View.
      return new WmBonusPayViewBinding(rootView, bonusPayFragmentView, bonusPayHeaderView,
          bonusPayIndicator, bonusPayNormalLine, bonusPayNormalTxt, bonusPayRandomLine,
          bonusPayRandomTxt, bonusPayTagContent, bonusPayTips, bottomViewDivider, landImg,
          topViewDivider, tvRedPacket);
    }
    // Runs only after a break. getResourceName maps the saved id to its full name, in the form
    // package:id/bonusPayTips when the tips view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

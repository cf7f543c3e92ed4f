/*
 * Binds the wm_red_packet_fragment_bonus_pay layout on a ConstraintLayout root, holding money and
 * count input views, a message field, a pay button, several text labels and an included divider.
 * inflate builds the tree and hands the root to bind, which looks up each child by ID in order.
 * bind returns a binding only if all children are found. The bottomDivider child is wrapped in its
 * own WmViewDividerBinding before being stored, so callers reach the divider through that nested
 * binding. A missing child raises a NullPointerException naming its ID.
 */
package com.tencent.wemeet.module.redpacket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.redpacket.R;
import com.tencent.wemeet.module.redpacket.view.BonusCountInputView;
import com.tencent.wemeet.module.redpacket.view.BonusMoneyInputView;
import com.tencent.wemeet.sdk.util.databinding.WmViewDividerBinding;

public final class WmRedPacketFragmentBonusPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bonusMoneySymbol;

  @NonNull
  public final TextView bonusMoneyTxt;

  @NonNull
  public final Button bonusPay;

  @NonNull
  public final BonusCountInputView bonusPayCount;

  @NonNull
  public final BonusMoneyInputView bonusPayMoney;

  @NonNull
  public final EditText bonusPayMsg;

  @NonNull
  public final TextView bonusPayPeople;

  /**
   * Holds the nested binding built from the view with ID bottomDivider, not that view itself.
   */
  @NonNull
  public final WmViewDividerBinding bottomDivider;

  @NonNull
  public final TextView refundMoneyTxt;

  private WmRedPacketFragmentBonusPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bonusMoneySymbol, @NonNull TextView bonusMoneyTxt,
      @NonNull Button bonusPay, @NonNull BonusCountInputView bonusPayCount,
      @NonNull BonusMoneyInputView bonusPayMoney, @NonNull EditText bonusPayMsg,
      @NonNull TextView bonusPayPeople, @NonNull WmViewDividerBinding bottomDivider,
      @NonNull TextView refundMoneyTxt) {
    this.rootView = rootView;
    this.bonusMoneySymbol = bonusMoneySymbol;
    this.bonusMoneyTxt = bonusMoneyTxt;
    this.bonusPay = bonusPay;
    this.bonusPayCount = bonusPayCount;
    this.bonusPayMoney = bonusPayMoney;
    this.bonusPayMsg = bonusPayMsg;
    this.bonusPayPeople = bonusPayPeople;
    this.bottomDivider = bottomDivider;
    this.refundMoneyTxt = refundMoneyTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmRedPacketFragmentBonusPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false in the inflater call, so parent only shapes layout params. addView
   * attaches the root only when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static WmRedPacketFragmentBonusPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wm_red_packet_fragment_bonus_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the cast in the return statement throws
   * ClassCastException after all lookups have passed.
   */
  @NonNull
  public static WmRedPacketFragmentBonusPayBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view currently being looked up, so a break reports exactly the first missing
    // child in this order.
    missingId: {
      id = R.id.bonusMoneySymbol;
      TextView bonusMoneySymbol = ViewBindings.findChildViewById(rootView, id);
      if (bonusMoneySymbol == null) {
        break missingId;
      }

      id = R.id.bonusMoneyTxt;
      TextView bonusMoneyTxt = ViewBindings.findChildViewById(rootView, id);
      if (bonusMoneyTxt == null) {
        break missingId;
      }

      id = R.id.bonusPay;
      Button bonusPay = ViewBindings.findChildViewById(rootView, id);
      if (bonusPay == null) {
        break missingId;
      }

      id = R.id.bonusPayCount;
      BonusCountInputView bonusPayCount = ViewBindings.findChildViewById(rootView, id);
      if (bonusPayCount == null) {
        break missingId;
      }

      id = R.id.bonusPayMoney;
      BonusMoneyInputView bonusPayMoney = ViewBindings.findChildViewById(rootView, id);
      if (bonusPayMoney == null) {
        break missingId;
      }

      id = R.id.bonusPayMsg;
      EditText bonusPayMsg = ViewBindings.findChildViewById(rootView, id);
      if (bonusPayMsg == null) {
        break missingId;
      }

      id = R.id.bonusPayPeople;
      TextView bonusPayPeople = ViewBindings.findChildViewById(rootView, id);
      if (bonusPayPeople == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      // Looked up as a plain View because its children are bound separately. The nested binding is
      // created only after the null check, so a missing divider reports bottomDivider.
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }
      WmViewDividerBinding bindingBottomDivider = WmViewDividerBinding.bind(bottomDivider);

      id = R.id.refundMoneyTxt;
      TextView refundMoneyTxt = ViewBindings.findChildViewById(rootView, id);
      if (refundMoneyTxt == null) {
        break missingId;
      }

      // bindingBottomDivider, not the raw bottomDivider view, goes into the constructor to match
      // the field's type.
      return new WmRedPacketFragmentBonusPayBinding((ConstraintLayout) rootView, bonusMoneySymbol,
          bonusMoneyTxt, bonusPay, bonusPayCount, bonusPayMoney, bonusPayMsg, bonusPayPeople,
          bindingBottomDivider, refundMoneyTxt);
    }
    // Turns the failing id into its package:type/name resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

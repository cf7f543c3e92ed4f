/*
 * Binds the wm_pay_order_meeting_info_view layout, whose root is the PayOrderMeetingInfoView
 * custom view. It exposes an order-info ConstraintLayout, an arrow image and two text views.
 * inflate builds the tree detached, attaches it when asked, and calls bind. bind looks up the four
 * children in a fixed order and either returns a binding holding all of them or throws naming the
 * first missing id.
 */
package com.tencent.wemeet.module.schedulemeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.schedulemeeting.R;
import com.tencent.wemeet.module.schedulemeeting.view.PayOrderMeetingInfoView;

/**
 * <pre>
 * ViewBinding实现类
 * </pre>
 */
public final class WmPayOrderMeetingInfoViewBinding implements ViewBinding {
  /**
   * Typed as the custom view so that getRoot returns PayOrderMeetingInfoView without a cast at the
   * call site.
   */
  @NonNull
  private final PayOrderMeetingInfoView rootView;

  @NonNull
  public final ConstraintLayout clOrderInfo;

  @NonNull
  public final ImageView ivOrderDetailArrow;

  @NonNull
  public final TextView tvOrderInfo;

  @NonNull
  public final TextView tvPayInfo;

  private WmPayOrderMeetingInfoViewBinding(@NonNull PayOrderMeetingInfoView rootView,
      @NonNull ConstraintLayout clOrderInfo, @NonNull ImageView ivOrderDetailArrow,
      @NonNull TextView tvOrderInfo, @NonNull TextView tvPayInfo) {
    this.rootView = rootView;
    this.clOrderInfo = clOrderInfo;
    this.ivOrderDetailArrow = ivOrderDetailArrow;
    this.tvOrderInfo = tvOrderInfo;
    this.tvPayInfo = tvPayInfo;
  }

  @Override
  @NonNull
  public PayOrderMeetingInfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmPayOrderMeetingInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmPayOrderMeetingInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means the inflater only uses parent for layout params. The addView below does the
    // attaching, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.wm_pay_order_meeting_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmPayOrderMeetingInfoViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run clOrderInfo, ivOrderDetailArrow, tvOrderInfo, then tvPayInfo, and the first
      // null breaks out with id still set to it.
      id = R.id.clOrderInfo;
      ConstraintLayout clOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (clOrderInfo == null) {
        break missingId;
      }

      id = R.id.ivOrderDetailArrow;
      ImageView ivOrderDetailArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderDetailArrow == null) {
        break missingId;
      }

      id = R.id.tvOrderInfo;
      TextView tvOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderInfo == null) {
        break missingId;
      }

      id = R.id.tvPayInfo;
      TextView tvPayInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPayInfo == null) {
        break missingId;
      }

      // The cast to PayOrderMeetingInfoView throws ClassCastException if the layout's root is
      // another view type.
      return new WmPayOrderMeetingInfoViewBinding((PayOrderMeetingInfoView) rootView, clOrderInfo,
          ivOrderDetailArrow, tvOrderInfo, tvPayInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

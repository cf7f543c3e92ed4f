/*
 * Binds the wm_layout_wechat_private_meet_dash_line layout, exposing a RelativeLayout root and
 * three FrameLayout children. The inflate overloads create the tree and pass it to bind. bind
 * looks up each child in a fixed order and stops at the first one missing. The meeting layout
 * binding also calls bind directly on an included view.
 */
package com.tencent.wemeet.module.schedulemeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.schedulemeeting.R;

/**
 * <pre>
 * ViewBinding实现类
 * </pre>
 */
public final class WmLayoutWechatPrivateMeetDashLineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout dashLine;

  @NonNull
  public final FrameLayout halfCircleLeft;

  @NonNull
  public final FrameLayout halfCircleRight;

  private WmLayoutWechatPrivateMeetDashLineBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout dashLine, @NonNull FrameLayout halfCircleLeft,
      @NonNull FrameLayout halfCircleRight) {
    this.rootView = rootView;
    this.dashLine = dashLine;
    this.halfCircleLeft = halfCircleLeft;
    this.halfCircleRight = halfCircleRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmLayoutWechatPrivateMeetDashLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmLayoutWechatPrivateMeetDashLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent only shapes the layout params.
    // The flag is applied by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.wm_layout_wechat_private_meet_dash_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmLayoutWechatPrivateMeetDashLineBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so after a break it still names the child that was not
    // found. For example, a missing halfCircleLeft exits with id set to R.id.halfCircleLeft, and
    // halfCircleRight is never searched.
    int id;
    missingId: {
      id = R.id.dashLine;
      FrameLayout dashLine = ViewBindings.findChildViewById(rootView, id);
      if (dashLine == null) {
        break missingId;
      }

      id = R.id.halfCircleLeft;
      FrameLayout halfCircleLeft = ViewBindings.findChildViewById(rootView, id);
      if (halfCircleLeft == null) {
        break missingId;
      }

      id = R.id.halfCircleRight;
      FrameLayout halfCircleRight = ViewBindings.findChildViewById(rootView, id);
      if (halfCircleRight == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when all
      // three children were found.
      return new WmLayoutWechatPrivateMeetDashLineBinding((RelativeLayout) rootView, dashLine,
          halfCircleLeft, halfCircleRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

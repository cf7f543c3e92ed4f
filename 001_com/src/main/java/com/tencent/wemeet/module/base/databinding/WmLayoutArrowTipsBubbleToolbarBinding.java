/*
 * Binds the wm_layout_arrow_tips_bubble_toolbar layout to typed fields: a LinearLayout bubble with
 * an arrow ImageView, two nested LinearLayouts and four TextViews. Either inflate overload ends in
 * bind, which resolves six child ids in order and throws on the first one that is missing.
 * llContainer is not looked up at all: it is the root LinearLayout, so llContainer and getRoot
 * refer to one view. Apart from that llContainer alias, the fields match
 * WmLayoutArrowTipsPmiBinding.
 */
package com.tencent.wemeet.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.base.R;

public final class WmLayoutArrowTipsBubbleToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  /**
   * An alias of rootView, set by a cast rather than by id lookup.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout placeHolder;

  @NonNull
  public final LinearLayout richMsgContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentMsg;

  @NonNull
  public final TextView tvMeetingMemberName;

  @NonNull
  public final TextView tvMeetingMemberPrivate;

  private WmLayoutArrowTipsBubbleToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrow, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout placeHolder, @NonNull LinearLayout richMsgContent,
      @NonNull TextView tvContent, @NonNull TextView tvContentMsg,
      @NonNull TextView tvMeetingMemberName, @NonNull TextView tvMeetingMemberPrivate) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.llContainer = llContainer;
    this.placeHolder = placeHolder;
    this.richMsgContent = richMsgContent;
    this.tvContent = tvContent;
    this.tvContentMsg = tvContentMsg;
    this.tvMeetingMemberName = tvMeetingMemberName;
    this.tvMeetingMemberPrivate = tvMeetingMemberPrivate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmLayoutArrowTipsBubbleToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater supplies no layout params from a parent, and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmLayoutArrowTipsBubbleToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the bubble's own root for bind; with true the
    // inflater would return parent instead. attachToParent true needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.wm_layout_arrow_tips_bubble_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmLayoutArrowTipsBubbleToolbarBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // The root is reused as llContainer, so no null check is needed. A root that is not a
      // LinearLayout throws ClassCastException here, before placeHolder is examined.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.placeHolder;
      LinearLayout placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }

      id = R.id.richMsgContent;
      LinearLayout richMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (richMsgContent == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvContentMsg;
      TextView tvContentMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvContentMsg == null) {
        break missingId;
      }

      // Each lookup overwrites id first, so a null here leaves R.id.tvMeetingMemberName as the
      // name reported below.
      id = R.id.tvMeetingMemberName;
      TextView tvMeetingMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingMemberName == null) {
        break missingId;
      }

      id = R.id.tvMeetingMemberPrivate;
      TextView tvMeetingMemberPrivate = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingMemberPrivate == null) {
        break missingId;
      }

      // rootView is cast again for the root field; both casts target the same object.
      return new WmLayoutArrowTipsBubbleToolbarBinding((LinearLayout) rootView, arrow, llContainer,
          placeHolder, richMsgContent, tvContent, tvContentMsg, tvMeetingMemberName,
          tvMeetingMemberPrivate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the wm_layout_shadow_arrow_tips_bubble_toolbar layout: a LinearLayout root holding an
 * arrow ImageView, two LinearLayout containers and four TextViews. Callers use an inflate
 * overload, which inflates detached, attaches to the parent when requested and passes the root to
 * bind. bind resolves the seven children in a fixed order and returns a fully populated instance
 * only when all are present; otherwise it throws a NullPointerException naming the first missing
 * ID.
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

public final class WmLayoutShadowArrowTipsBubbleToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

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

  /**
   * Only bind calls this, after confirming each view exists, which is what upholds the NonNull
   * annotations on the fields.
   */
  private WmLayoutShadowArrowTipsBubbleToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrow, @NonNull LinearLayout placeHolder,
      @NonNull LinearLayout richMsgContent, @NonNull TextView tvContent,
      @NonNull TextView tvContentMsg, @NonNull TextView tvMeetingMemberName,
      @NonNull TextView tvMeetingMemberPrivate) {
    this.rootView = rootView;
    this.arrow = arrow;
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
  public static WmLayoutShadowArrowTipsBubbleToolbarBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the view is returned unattached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmLayoutShadowArrowTipsBubbleToolbarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that parent yet still
    // return the LinearLayout root, which bind casts. A true attachToParent with a null parent
    // fails on addView.
    View root = inflater.inflate(R.layout.wm_layout_shadow_arrow_tips_bubble_toolbar, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmLayoutShadowArrowTipsBubbleToolbarBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    // Because the lookups stop at the first null, a layout missing both placeHolder and
    // tvContentMsg reports placeHolder, and views after that point are never searched.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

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

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new WmLayoutShadowArrowTipsBubbleToolbarBinding((LinearLayout) rootView, arrow,
          placeHolder, richMsgContent, tvContent, tvContentMsg, tvMeetingMemberName,
          tvMeetingMemberPrivate);
    }
    // id is the ID whose lookup returned null; getResourceName resolves it to the full resource
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

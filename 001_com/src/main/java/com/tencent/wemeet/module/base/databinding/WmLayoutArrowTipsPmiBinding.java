/*
 * Binds the wm_layout_arrow_tips_pmi layout to typed fields: a LinearLayout with an arrow
 * ImageView, placeHolder and richMsgContent LinearLayouts, and four TextViews. The inflate
 * overloads build the view tree and pass its root to bind. bind looks up seven child ids in
 * declaration order and either builds the holder or throws a NullPointerException naming the first
 * missing id. Unlike the bubble-toolbar holder, this one does not expose the root under a second
 * field name.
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

public final class WmLayoutArrowTipsPmiBinding implements ViewBinding {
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

  private WmLayoutArrowTipsPmiBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull LinearLayout placeHolder, @NonNull LinearLayout richMsgContent,
      @NonNull TextView tvContent, @NonNull TextView tvContentMsg,
      @NonNull TextView tvMeetingMemberName, @NonNull TextView tvMeetingMemberPrivate) {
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
  public static WmLayoutArrowTipsPmiBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmLayoutArrowTipsPmiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false, the inflater returns this layout's own root. addView then attaches
    // it when asked, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.wm_layout_arrow_tips_pmi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmLayoutArrowTipsPmiBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // Lookups run in this order: arrow, placeHolder, richMsgContent, tvContent, tvContentMsg,
      // tvMeetingMemberName, tvMeetingMemberPrivate. For example, if both arrow and tvContent are
      // missing, only arrow is reported, because the break happens at the first failure.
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

      // Reached only after all seven lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new WmLayoutArrowTipsPmiBinding((LinearLayout) rootView, arrow, placeHolder,
          richMsgContent, tvContent, tvContentMsg, tvMeetingMemberName, tvMeetingMemberPrivate);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package com.sysarix.kuasheng.biz.work_assistant.databinding;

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
import androidx.viewpager.widget.ViewPager;

import com.sysarix.kuasheng.biz.work_assistant.R;
import com.sysarix.kuasheng.common.ui.magicindicator.MagicIndicator;

/**
 * Binds fragment_assist_main: the urgent and special-subscription entries, the message-type tabs (magic indicator over the pager of lists), the sort button, the empty view and the new-message tip.
 */
public final class FragmentAssistMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutEmergencyMsg;

  @NonNull
  public final LinearLayout layoutEmerFocus;

  @NonNull
  public final LinearLayout layoutSpecialFocus;

  @NonNull
  public final LinearLayout layoutMagicIndicator;

  @NonNull
  public final LinearLayout layoutMagicIndicatorNotbg;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final View viewMagicIndicatorBg;

  @NonNull
  public final View viewMagicIndicatorLine;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final ViewPager vp;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView messageNew;

  private FragmentAssistMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutEmergencyMsg, @NonNull LinearLayout layoutEmerFocus, @NonNull LinearLayout layoutSpecialFocus, @NonNull LinearLayout layoutMagicIndicator, @NonNull LinearLayout layoutMagicIndicatorNotbg, @NonNull MagicIndicator magicIndicator, @NonNull View viewMagicIndicatorBg, @NonNull View viewMagicIndicatorLine, @NonNull ImageView ivSort, @NonNull ViewPager vp, @NonNull LinearLayout empty, @NonNull ImageView emptyImage, @NonNull TextView emptyText, @NonNull TextView messageNew) {
    this.rootView = rootView;
    this.layoutEmergencyMsg = layoutEmergencyMsg;
    this.layoutEmerFocus = layoutEmerFocus;
    this.layoutSpecialFocus = layoutSpecialFocus;
    this.layoutMagicIndicator = layoutMagicIndicator;
    this.layoutMagicIndicatorNotbg = layoutMagicIndicatorNotbg;
    this.magicIndicator = magicIndicator;
    this.viewMagicIndicatorBg = viewMagicIndicatorBg;
    this.viewMagicIndicatorLine = viewMagicIndicatorLine;
    this.ivSort = ivSort;
    this.vp = vp;
    this.empty = empty;
    this.emptyImage = emptyImage;
    this.emptyText = emptyText;
    this.messageNew = messageNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssistMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssistMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_assist_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssistMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_emergency_msg;
      LinearLayout layoutEmergencyMsg = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmergencyMsg == null) {
        break missingId;
      }

      id = R.id.layout_emer_focus;
      LinearLayout layoutEmerFocus = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmerFocus == null) {
        break missingId;
      }

      id = R.id.layout_special_focus;
      LinearLayout layoutSpecialFocus = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpecialFocus == null) {
        break missingId;
      }

      id = R.id.layout_magicIndicator;
      LinearLayout layoutMagicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (layoutMagicIndicator == null) {
        break missingId;
      }

      id = R.id.layout_magicIndicator_notbg;
      LinearLayout layoutMagicIndicatorNotbg = ViewBindings.findChildViewById(rootView, id);
      if (layoutMagicIndicatorNotbg == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.view_magicIndicator_bg;
      View viewMagicIndicatorBg = ViewBindings.findChildViewById(rootView, id);
      if (viewMagicIndicatorBg == null) {
        break missingId;
      }

      id = R.id.view_magicIndicator_line;
      View viewMagicIndicatorLine = ViewBindings.findChildViewById(rootView, id);
      if (viewMagicIndicatorLine == null) {
        break missingId;
      }

      id = R.id.iv_sort;
      ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      id = R.id.empty;
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.empty_image;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.message_new;
      TextView messageNew = ViewBindings.findChildViewById(rootView, id);
      if (messageNew == null) {
        break missingId;
      }

      return new FragmentAssistMainBinding((LinearLayout) rootView, layoutEmergencyMsg, layoutEmerFocus, layoutSpecialFocus, layoutMagicIndicator, layoutMagicIndicatorNotbg, magicIndicator, viewMagicIndicatorBg, viewMagicIndicatorLine, ivSort, vp, empty, emptyImage, emptyText, messageNew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the fragment_msg_driect_setting layout, whose root is a NestedScrollView, and exposes a
 * top image, six SwitchButton controls and six TextView labels as final fields. Callers get an
 * instance either from inflate, which inflates the layout and forwards its root to bind, or from
 * bind on an already inflated view. bind checks the thirteen children one at a time and constructs
 * the binding only after all of them are found, so no field of a returned instance is null.
 */
package com.sysarix.kuasheng.biz.toptab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.toptab.R;
import com.sysarix.kuasheng.common.ui.widget.SwitchButton;

public final class FragmentMsgDriectSettingBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The top image is looked up first, so it is the ID reported whenever the layout lacks it.
   */
  @NonNull
  public final ImageView ivTop;

  /**
   * Each of the six switch fields has a TextView field further down with the same suffix; all
   * twelve are required views.
   */
  @NonNull
  public final SwitchButton switchBtnDriect;

  @NonNull
  public final SwitchButton switchBtnFileAssist;

  @NonNull
  public final SwitchButton switchBtnKyePreciseMsgExpress;

  @NonNull
  public final SwitchButton switchBtnNotify;

  @NonNull
  public final SwitchButton switchBtnWiki;

  @NonNull
  public final SwitchButton switchBtnWorkAssist;

  @NonNull
  public final TextView tvDriect;

  @NonNull
  public final TextView tvFileAssist;

  @NonNull
  public final TextView tvKyePreciseMsgExpress;

  @NonNull
  public final TextView tvNotify;

  @NonNull
  public final TextView tvWiki;

  @NonNull
  public final TextView tvWorkAssist;

  /**
   * The constructor is private, so instances come only from bind after every view has been
   * checked; its argument order must match the call in bind.
   */
  private FragmentMsgDriectSettingBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivTop, @NonNull SwitchButton switchBtnDriect,
      @NonNull SwitchButton switchBtnFileAssist,
      @NonNull SwitchButton switchBtnKyePreciseMsgExpress,
      @NonNull SwitchButton switchBtnNotify, @NonNull SwitchButton switchBtnWiki,
      @NonNull SwitchButton switchBtnWorkAssist, @NonNull TextView tvDriect,
      @NonNull TextView tvFileAssist, @NonNull TextView tvKyePreciseMsgExpress,
      @NonNull TextView tvNotify, @NonNull TextView tvWiki, @NonNull TextView tvWorkAssist) {
    this.rootView = rootView;
    this.ivTop = ivTop;
    this.switchBtnDriect = switchBtnDriect;
    this.switchBtnFileAssist = switchBtnFileAssist;
    this.switchBtnKyePreciseMsgExpress = switchBtnKyePreciseMsgExpress;
    this.switchBtnNotify = switchBtnNotify;
    this.switchBtnWiki = switchBtnWiki;
    this.switchBtnWorkAssist = switchBtnWorkAssist;
    this.tvDriect = tvDriect;
    this.tvFileAssist = tvFileAssist;
    this.tvKyePreciseMsgExpress = tvKyePreciseMsgExpress;
    this.tvNotify = tvNotify;
    this.tvWiki = tvWiki;
    this.tvWorkAssist = tvWorkAssist;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMsgDriectSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given parent layout params; the
    // caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMsgDriectSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching and added afterwards, so the layout's own root
    // reaches bind; with attachToParent true, parent must be non-null because addView is called on
    // it directly.
    View root = inflater.inflate(R.layout.fragment_msg_driect_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMsgDriectSettingBinding bind(@NonNull View rootView) {
    // id is overwritten before every lookup, so after a break it still holds the ID that failed.
    int id;
    missingId: {
      // Lookups run in field order, and only the first absent view is reported; for example, a
      // layout missing both iv_top and tv_wiki fails naming iv_top.
      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.switch_btn_driect;
      SwitchButton switchBtnDriect = ViewBindings.findChildViewById(rootView, id);
      if (switchBtnDriect == null) {
        break missingId;
      }

      id = R.id.switch_btn_file_assist;
      SwitchButton switchBtnFileAssist = ViewBindings.findChildViewById(rootView, id);
      if (switchBtnFileAssist == null) {
        break missingId;
      }

      id = R.id.switch_btn_kye_precise_msg_express;
      SwitchButton switchBtnKyePreciseMsgExpress = ViewBindings.findChildViewById(rootView, id);
      if (switchBtnKyePreciseMsgExpress == null) {
        break missingId;
      }

      id = R.id.switch_btn_notify;
      SwitchButton switchBtnNotify = ViewBindings.findChildViewById(rootView, id);
      if (switchBtnNotify == null) {
        break missingId;
      }

      id = R.id.switch_btn_wiki;
      SwitchButton switchBtnWiki = ViewBindings.findChildViewById(rootView, id);
      if (switchBtnWiki == null) {
        break missingId;
      }

      id = R.id.switch_btn_work_assist;
      SwitchButton switchBtnWorkAssist = ViewBindings.findChildViewById(rootView, id);
      if (switchBtnWorkAssist == null) {
        break missingId;
      }

      id = R.id.tv_driect;
      TextView tvDriect = ViewBindings.findChildViewById(rootView, id);
      if (tvDriect == null) {
        break missingId;
      }

      id = R.id.tv_file_assist;
      TextView tvFileAssist = ViewBindings.findChildViewById(rootView, id);
      if (tvFileAssist == null) {
        break missingId;
      }

      id = R.id.tv_kye_precise_msg_express;
      TextView tvKyePreciseMsgExpress = ViewBindings.findChildViewById(rootView, id);
      if (tvKyePreciseMsgExpress == null) {
        break missingId;
      }

      id = R.id.tv_notify;
      TextView tvNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvNotify == null) {
        break missingId;
      }

      id = R.id.tv_wiki;
      TextView tvWiki = ViewBindings.findChildViewById(rootView, id);
      if (tvWiki == null) {
        break missingId;
      }

      id = R.id.tv_work_assist;
      TextView tvWorkAssist = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkAssist == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView; any other root type throws
      // ClassCastException here, after all the child lookups have succeeded.
      return new FragmentMsgDriectSettingBinding((NestedScrollView) rootView, ivTop,
          switchBtnDriect, switchBtnFileAssist, switchBtnKyePreciseMsgExpress, switchBtnNotify,
          switchBtnWiki, switchBtnWorkAssist, tvDriect, tvFileAssist, tvKyePreciseMsgExpress,
          tvNotify, tvWiki, tvWorkAssist);
    }
    // This point is reached only through a break; the missing ID is reported as a
    // NullPointerException instead of returning a partly bound object.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the unbind-WeChat layout, whose root is a ConstraintLayout, in an object holding typed
 * references to its button, header and three text views. Both inflate overloads end in bind, and
 * bind can also be called on a root that is already inflated. bind looks up every child by id and
 * throws a NullPointerException naming the first id it cannot find, so a built binding never holds
 * a null view.
 */
package com.tencent.wemeet.module.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.account.R;
import com.tencent.wemeet.sdk.base.widget.HeaderView;

/**
 * A view binding class for the view wm_profile_unbind_wechat_view.xml.
 */
@SuppressWarnings("ALL")
public final class WmProfileUnbindWechatViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnUnbindWechat;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final TextView tvTipText;

  @NonNull
  public final TextView tvWeChatTitle;

  private WmProfileUnbindWechatViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnUnbindWechat, @NonNull HeaderView headerView,
      @NonNull TextView tvHeaderTitle, @NonNull TextView tvTipText, @NonNull TextView tvWeChatTitle) {
    this.rootView = rootView;
    this.btnUnbindWechat = btnUnbindWechat;
    this.headerView = headerView;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvTipText = tvTipText;
    this.tvWeChatTitle = tvWeChatTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmProfileUnbindWechatViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmProfileUnbindWechatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the inflater build layout params for the
    // parent's type. Attaching is done by hand below, so attachToParent true needs a non-null
    // parent or addView fails.
    View root = inflater.inflate(R.layout.wm_profile_unbind_wechat_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmProfileUnbindWechatViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the return and lands on the error path, with id still
    // holding the lookup that failed.
    missingId: {
      id = R.id.btnUnbindWechat;
      Button btnUnbindWechat = ViewBindings.findChildViewById(rootView, id);
      if (btnUnbindWechat == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tvTipText;
      TextView tvTipText = ViewBindings.findChildViewById(rootView, id);
      if (tvTipText == null) {
        break missingId;
      }

      id = R.id.tvWeChatTitle;
      TextView tvWeChatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWeChatTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new WmProfileUnbindWechatViewBinding((ConstraintLayout) rootView, btnUnbindWechat,
          headerView, tvHeaderTitle, tvTipText, tvWeChatTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so an absent
    // tvTipText gives a message ending in :id/tvTipText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

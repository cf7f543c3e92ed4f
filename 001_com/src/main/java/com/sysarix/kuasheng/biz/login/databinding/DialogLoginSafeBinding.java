/*
 * Exposes the six child views of the dialog_login_safe layout as final fields beside the
 * RelativeLayout root: a CheckBox, an ImageView, three TextViews and a ScrollView. inflate builds
 * the view tree and hands its root to bind. bind alone resolves the children and calls the
 * constructor, so an instance exists only once every child is found.
 */
package com.sysarix.kuasheng.biz.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.login.R;

public final class DialogLoginSafeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbLoginBind;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvLoginBindConfirm;

  @NonNull
  public final TextView tvTips1;

  @NonNull
  public final TextView tvTips4;

  @NonNull
  public final ScrollView vContent;

  private DialogLoginSafeBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbLoginBind,
      @NonNull ImageView ivClose, @NonNull TextView tvLoginBindConfirm, @NonNull TextView tvTips1,
      @NonNull TextView tvTips4, @NonNull ScrollView vContent) {
    this.rootView = rootView;
    this.cbLoginBind = cbLoginBind;
    this.ivClose = ivClose;
    this.tvLoginBindConfirm = tvLoginBindConfirm;
    this.tvTips1 = tvTips1;
    this.tvTips4 = tvTips4;
    this.vContent = vContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginSafeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated detached and its layout parameters are not tied to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning this layout's root. Attachment, if asked for, is done
    // by addView, so the root still reaches bind.
    View root = inflater.inflate(R.layout.dialog_login_safe, parent, false);
    // A null parent with attachToParent true fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginSafeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first null. The break carries the failing id,
    // held in id, out to the exception below.
    missingId: {
      id = R.id.cb_login_bind;
      CheckBox cbLoginBind = ViewBindings.findChildViewById(rootView, id);
      if (cbLoginBind == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_login_bind_confirm;
      TextView tvLoginBindConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginBindConfirm == null) {
        break missingId;
      }

      id = R.id.tv_tips1;
      TextView tvTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips1 == null) {
        break missingId;
      }

      id = R.id.tv_tips4;
      TextView tvTips4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips4 == null) {
        break missingId;
      }

      id = R.id.v_content;
      ScrollView vContent = ViewBindings.findChildViewById(rootView, id);
      if (vContent == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all
      // lookups have passed.
      return new DialogLoginSafeBinding((RelativeLayout) rootView, cbLoginBind, ivClose,
          tvLoginBindConfirm, tvTips1, tvTips4, vContent);
    }
    // Converts the id to its resource name, so if tv_tips4 is absent the message is "Missing
    // required view with ID: " followed by that view's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

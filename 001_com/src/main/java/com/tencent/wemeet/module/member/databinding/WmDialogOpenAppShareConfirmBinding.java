/*
 * Binds the views of the open-app share confirmation dialog layout to typed fields. inflate builds
 * the view tree from the layout resource and passes its root to bind. bind looks up nine required
 * children by id and either builds the binding or throws on the first missing one. The layout root
 * must be a ConstraintLayout because bind casts it, and every field is final and set once in the
 * private constructor.
 */
package com.tencent.wemeet.module.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.member.R;
import com.tencent.wemeet.module.member.view.openappshare.ConfirmDialogMembersRecyclerView;

/**
 * Callers reach the child views through the public fields instead of calling findViewById
 * themselves, because all lookups happen once, in bind.
 */
public final class WmDialogOpenAppShareConfirmBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final LinearLayout llOpenAppContainer;

  @NonNull
  public final ConfirmDialogMembersRecyclerView membersRecyclerView;

  @NonNull
  public final TextView tvAppDesc;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAppTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which passes a view only after its lookup has
   * succeeded.
   */
  private WmDialogOpenAppShareConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull ImageView ivAppIcon,
      @NonNull LinearLayout llOpenAppContainer,
      @NonNull ConfirmDialogMembersRecyclerView membersRecyclerView, @NonNull TextView tvAppDesc,
      @NonNull TextView tvAppName, @NonNull TextView tvAppTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.ivAppIcon = ivAppIcon;
    this.llOpenAppContainer = llOpenAppContainer;
    this.membersRecyclerView = membersRecyclerView;
    this.tvAppDesc = tvAppDesc;
    this.tvAppName = tvAppName;
    this.tvAppTitle = tvAppTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, root-level layout attributes that need a parent are not applied, and the
   * view stays detached until the caller adds it.
   */
  @NonNull
  public static WmDialogOpenAppShareConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmDialogOpenAppShareConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the inflated root rather than the parent, while
    // the parent still supplies layout params. Attachment is then done explicitly below, so bind
    // always receives the layout's own root.
    View root = inflater.inflate(R.layout.wm_dialog_open_app_share_confirm, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmDialogOpenAppShareConfirmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any failed lookup breaks out of this labeled block while id still holds the missing view's
    // id, which the throw below reports; only a complete set of views reaches the return.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ivAppIcon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.llOpenAppContainer;
      LinearLayout llOpenAppContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOpenAppContainer == null) {
        break missingId;
      }

      id = R.id.membersRecyclerView;
      ConfirmDialogMembersRecyclerView membersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (membersRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvAppDesc;
      TextView tvAppDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAppDesc == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvAppTitle;
      TextView tvAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAppTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new WmDialogOpenAppShareConfirmBinding((ConstraintLayout) rootView, btnCancel,
          btnConfirm, ivAppIcon, llOpenAppContainer, membersRecyclerView, tvAppDesc, tvAppName,
          tvAppTitle, tvTitle);
    }
    // Turns the numeric id into its resource name for the message. For example, a layout without
    // btnConfirm passes the first lookup, fails the second and reports btnConfirm's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

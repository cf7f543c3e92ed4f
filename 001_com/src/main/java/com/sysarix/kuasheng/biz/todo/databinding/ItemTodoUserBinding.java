package com.sysarix.kuasheng.biz.todo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.todo.R;
import com.sysarix.kuasheng.common.ui.imageview.MaskImageView;

public final class ItemTodoUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivCancel;

  @NonNull
  public final MaskImageView ivHead;

  /**
   * Refers to the same object that getRoot() returns; no separate child is looked up for it.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final AppCompatTextView tvName;

  private ItemTodoUserBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivCancel, @NonNull MaskImageView ivHead,
      @NonNull RelativeLayout root, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.ivHead = ivHead;
    this.root = root;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodoUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodoUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; addView below does it, so a true attachToParent with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.item_todo_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodoUserBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    missingId: {
      AppCompatImageView ivCancel = ViewBindings.findChildViewById(rootView, R.id.ivCancel);
      if (ivCancel == null) {
        id = R.id.ivCancel;
        break missingId;
      }

      MaskImageView ivHead = ViewBindings.findChildViewById(rootView, R.id.ivHead);
      if (ivHead == null) {
        id = R.id.ivHead;
        break missingId;
      }

      // This cast sits between the lookups, so a root that is not a RelativeLayout fails with
      // ClassCastException only after ivCancel and ivHead were found.
      RelativeLayout root = (RelativeLayout) rootView;

      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, R.id.tvName);
      if (tvName == null) {
        id = R.id.tvName;
        break missingId;
      }

      return new ItemTodoUserBinding((RelativeLayout) rootView, ivCancel, ivHead, root, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the resource name of whichever id failed first, checked in the order
    // ivCancel, ivHead, tvName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

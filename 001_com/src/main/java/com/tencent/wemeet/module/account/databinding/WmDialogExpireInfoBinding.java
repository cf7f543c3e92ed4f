/*
 * Binds the expire information dialog: a ConstraintLayout root holding a title, a RecyclerView
 * list and a positive button. Both inflate overloads route the new root to bind, which checks the
 * three child ids in turn and throws, naming the first one it does not find.
 */
package com.tencent.wemeet.module.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.account.R;

public final class WmDialogExpireInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnPositive;

  /**
   * This is the same object as rootView, because the dialog container is the layout's root rather
   * than one of its children.
   */
  @NonNull
  public final ConstraintLayout dialogExpireInfo;

  @NonNull
  public final RecyclerView rvExpireInfoList;

  @NonNull
  public final TextView tvExpireDialogTitle;

  private WmDialogExpireInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnPositive, @NonNull ConstraintLayout dialogExpireInfo,
      @NonNull RecyclerView rvExpireInfoList, @NonNull TextView tvExpireDialogTitle) {
    this.rootView = rootView;
    this.btnPositive = btnPositive;
    this.dialogExpireInfo = dialogExpireInfo;
    this.rvExpireInfoList = rvExpireInfoList;
    this.tvExpireDialogTitle = tvExpireDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmDialogExpireInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmDialogExpireInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only supplies layout params here. Attaching is a separate addView step
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.wm_dialog_expire_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmDialogExpireInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    missingId: {
      id = R.id.btnPositive;
      TextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      // No lookup is needed because the root itself is this view. id is left unchanged here, so a
      // later missing child still reports its own id.
      ConstraintLayout dialogExpireInfo = (ConstraintLayout) rootView;

      id = R.id.rvExpireInfoList;
      RecyclerView rvExpireInfoList = ViewBindings.findChildViewById(rootView, id);
      if (rvExpireInfoList == null) {
        break missingId;
      }

      id = R.id.tvExpireDialogTitle;
      TextView tvExpireDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireDialogTitle == null) {
        break missingId;
      }

      // The cast here requires the root to be a ConstraintLayout, just as the cast for
      // dialogExpireInfo above does.
      return new WmDialogExpireInfoBinding((ConstraintLayout) rootView, btnPositive,
          dialogExpireInfo, rvExpireInfoList, tvExpireDialogTitle);
    }
    // This line is reached only through a break, with id set to the child that findChildViewById
    // returned null for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

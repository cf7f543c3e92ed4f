/*
 * Gives typed access to the views of the dialog_work_app_update layout, whose root is a
 * RelativeLayout. The inflate overloads inflate that layout and pass its root to bind. bind takes
 * the root as container, looks up eight views beneath it in a fixed order, and either builds the
 * binding or throws naming the first view it could not find.
 */
package com.sysarix.kuasheng.biz.h5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.h5.R;
import com.sysarix.kuasheng.common.ui.recyclerview.MaxHeightRecyclerView;

/** The generated view binding class for the R.layout.dialog_work_app_update resource. */
public final class DialogWorkAppUpdateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView. It is set from the root rather than looked up, so it is public while
   * rootView is reached only through getRoot.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView ivKyeUpdateDialogBox;

  @NonNull
  public final LinearLayout llHintView;

  /**
   * The lookup result is assigned to this widget type, so a view of an unrelated class under this
   * id fails with ClassCastException rather than giving null.
   */
  @NonNull
  public final MaxHeightRecyclerView rvUpdateContentList;

  @NonNull
  public final TextView tvUpdateTime;

  @NonNull
  public final RelativeLayout updateRelativeBg;

  @NonNull
  public final TextView updateTxtLaterupdate;

  @NonNull
  public final TextView updateTxtUpdate;

  @NonNull
  public final LinearLayout updateViewBottom;

  private DialogWorkAppUpdateBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull ImageView ivKyeUpdateDialogBox,
      @NonNull LinearLayout llHintView, @NonNull MaxHeightRecyclerView rvUpdateContentList,
      @NonNull TextView tvUpdateTime, @NonNull RelativeLayout updateRelativeBg,
      @NonNull TextView updateTxtLaterupdate, @NonNull TextView updateTxtUpdate,
      @NonNull LinearLayout updateViewBottom) {
    this.rootView = rootView;
    this.container = container;
    this.ivKyeUpdateDialogBox = ivKyeUpdateDialogBox;
    this.llHintView = llHintView;
    this.rvUpdateContentList = rvUpdateContentList;
    this.tvUpdateTime = tvUpdateTime;
    this.updateRelativeBg = updateRelativeBg;
    this.updateTxtLaterupdate = updateTxtLaterupdate;
    this.updateTxtUpdate = updateTxtUpdate;
    this.updateViewBottom = updateViewBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWorkAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView is called on it. The inflater
   * gets attachToRoot false so it returns the layout root itself.
   */
  @NonNull
  public static DialogWorkAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_work_app_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWorkAppUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The root is cast before any lookup, so a root that is not a RelativeLayout throws
    // ClassCastException at once, before the missing-view checks run.
    missingId: {
      RelativeLayout container = (RelativeLayout) rootView;

      // Lookups run in field-name order and the first null ends the block. With both ll_hint_view
      // and update_txt_update absent, the message names ll_hint_view.
      id = R.id.iv_kye_update_dialog_box;
      ImageView ivKyeUpdateDialogBox = ViewBindings.findChildViewById(rootView, id);
      if (ivKyeUpdateDialogBox == null) {
        break missingId;
      }

      id = R.id.ll_hint_view;
      LinearLayout llHintView = ViewBindings.findChildViewById(rootView, id);
      if (llHintView == null) {
        break missingId;
      }

      id = R.id.rvUpdateContentList;
      MaxHeightRecyclerView rvUpdateContentList = ViewBindings.findChildViewById(rootView, id);
      if (rvUpdateContentList == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      id = R.id.update_relative_bg;
      RelativeLayout updateRelativeBg = ViewBindings.findChildViewById(rootView, id);
      if (updateRelativeBg == null) {
        break missingId;
      }

      id = R.id.update_txt_laterupdate;
      TextView updateTxtLaterupdate = ViewBindings.findChildViewById(rootView, id);
      if (updateTxtLaterupdate == null) {
        break missingId;
      }

      id = R.id.update_txt_update;
      TextView updateTxtUpdate = ViewBindings.findChildViewById(rootView, id);
      if (updateTxtUpdate == null) {
        break missingId;
      }

      id = R.id.update_view_bottom;
      LinearLayout updateViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (updateViewBottom == null) {
        break missingId;
      }

      // All eight lookups succeeded. rootView reaches the constructor twice, once as the root and
      // once through container.
      return new DialogWorkAppUpdateBinding((RelativeLayout) rootView, container,
          ivKyeUpdateDialogBox, llHintView, rvUpdateContentList, tvUpdateTime, updateRelativeBg,
          updateTxtLaterupdate, updateTxtUpdate, updateViewBottom);
    }
    // The block is left early only through a break, so id holds the id that was just checked and
    // found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

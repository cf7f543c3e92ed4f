/*
 * Holds typed references into the item_sel_contacts_search_history layout, a ConstraintLayout row
 * with a head image, work status, title, work-content icon and text, select and delete controls.
 * The inflate overloads build the tree and pass its root to bind. bind looks up ten children by id
 * in a fixed order, breaks out on the first null, and throws with that id's resource name.
 * rootSearchView is not looked up; it is the root itself, so it and getRoot() return one object.
 */
package com.sysarix.kuasheng.biz.selectcontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.selectcontacts.R;
import com.sysarix.kuasheng.common.ui.imageview.MaskImageView;
import com.sysarix.kuasheng.common.ui.widget.WorkStatusView;

public final class ItemSelContactsSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Its type, WorkStatusView, is a project class, so the layout must declare that exact class
   * under this id or the typed lookup will not match.
   */
  @NonNull
  public final WorkStatusView historyWorkStatus;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final ImageView ivDel;

  /**
   * A MaskImageView, not a plain ImageView, so the layout must declare that class for iv_head.
   */
  @NonNull
  public final MaskImageView ivHead;

  @NonNull
  public final ImageView ivWorkContent;

  @NonNull
  public final LinearLayout llMiddleRootContent;

  @NonNull
  public final ConstraintLayout rootSearchView;

  @NonNull
  public final View touchDel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWorkContent;

  @NonNull
  public final LinearLayout workRootContent;

  private ItemSelContactsSearchHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull WorkStatusView historyWorkStatus, @NonNull ImageView imgSelect,
      @NonNull ImageView ivDel, @NonNull MaskImageView ivHead, @NonNull ImageView ivWorkContent,
      @NonNull LinearLayout llMiddleRootContent, @NonNull ConstraintLayout rootSearchView,
      @NonNull View touchDel, @NonNull TextView tvTitle, @NonNull TextView tvWorkContent,
      @NonNull LinearLayout workRootContent) {
    this.rootView = rootView;
    this.historyWorkStatus = historyWorkStatus;
    this.imgSelect = imgSelect;
    this.ivDel = ivDel;
    this.ivHead = ivHead;
    this.ivWorkContent = ivWorkContent;
    this.llMiddleRootContent = llMiddleRootContent;
    this.rootSearchView = rootSearchView;
    this.touchDel = touchDel;
    this.tvTitle = tvTitle;
    this.tvWorkContent = tvWorkContent;
    this.workRootContent = workRootContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelContactsSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelContactsSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent supplies only layout params; attachToParent set to true
    // with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.item_sel_contacts_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelContactsSearchHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and goes straight to the throw, with id left at
    // the failed lookup.
    missingId: {
      id = R.id.historyWorkStatus;
      WorkStatusView historyWorkStatus = ViewBindings.findChildViewById(rootView, id);
      if (historyWorkStatus == null) {
        break missingId;
      }

      id = R.id.imgSelect;
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_head;
      MaskImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_work_content;
      ImageView ivWorkContent = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkContent == null) {
        break missingId;
      }

      id = R.id.ll_middleRootContent;
      LinearLayout llMiddleRootContent = ViewBindings.findChildViewById(rootView, id);
      if (llMiddleRootContent == null) {
        break missingId;
      }

      // Cast rather than looked up, so the root must be a ConstraintLayout; any other type throws
      // ClassCastException here, after the first six lookups.
      ConstraintLayout rootSearchView = (ConstraintLayout) rootView;

      id = R.id.touch_del;
      View touchDel = ViewBindings.findChildViewById(rootView, id);
      if (touchDel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_work_content;
      TextView tvWorkContent = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkContent == null) {
        break missingId;
      }

      id = R.id.workRootContent;
      LinearLayout workRootContent = ViewBindings.findChildViewById(rootView, id);
      if (workRootContent == null) {
        break missingId;
      }

      // Only reached when all ten lookups found their views; rootSearchView and the first argument
      // are the same ConstraintLayout.
      return new ItemSelContactsSearchHistoryBinding((ConstraintLayout) rootView, historyWorkStatus,
          imgSelect, ivDel, ivHead, ivWorkContent, llMiddleRootContent, rootSearchView, touchDel,
          tvTitle, tvWorkContent, workRootContent);
    }
    // For example, if the layout has every id but workRootContent, all nine earlier checks pass
    // and the message names workRootContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

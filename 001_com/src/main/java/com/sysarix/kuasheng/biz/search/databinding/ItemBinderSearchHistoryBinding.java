/*
 * Holds typed references to the views of the item_binder_search_history layout, which has a
 * LinearLayout root and nine public view fields. inflate creates the tree, optionally adds it to a
 * parent, and hands it to bind. bind checks eight child IDs in order and builds the instance only
 * when all of them are found. Otherwise it throws a NullPointerException naming the first missing
 * ID.
 */
package com.sysarix.kuasheng.biz.search.databinding;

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

import com.sysarix.kuasheng.biz.search.R;
import com.sysarix.kuasheng.common.ui.imageview.MaskImageView;
import com.sysarix.kuasheng.common.ui.widget.WorkStatusView;

public final class ItemBinderSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WorkStatusView historyWorkStatus;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final MaskImageView ivHead;

  @NonNull
  public final ImageView ivWorkContent;

  @NonNull
  public final LinearLayout llMiddleRootContent;

  /**
   * This is the same object as rootView. bind takes it by casting the root instead of looking it
   * up by ID, so getRoot() and rootSearchView always return one view.
   */
  @NonNull
  public final LinearLayout rootSearchView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWorkContent;

  @NonNull
  public final LinearLayout workRootContent;

  private ItemBinderSearchHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull WorkStatusView historyWorkStatus, @NonNull ImageView ivDel,
      @NonNull MaskImageView ivHead, @NonNull ImageView ivWorkContent,
      @NonNull LinearLayout llMiddleRootContent, @NonNull LinearLayout rootSearchView,
      @NonNull TextView tvTitle, @NonNull TextView tvWorkContent,
      @NonNull LinearLayout workRootContent) {
    this.rootView = rootView;
    this.historyWorkStatus = historyWorkStatus;
    this.ivDel = ivDel;
    this.ivHead = ivHead;
    this.ivWorkContent = ivWorkContent;
    this.llMiddleRootContent = llMiddleRootContent;
    this.rootSearchView = rootSearchView;
    this.tvTitle = tvTitle;
    this.tvWorkContent = tvWorkContent;
    this.workRootContent = workRootContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBinderSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBinderSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflated item view itself is what bind receives and
    // what getRoot later returns. parent is used only for layout parameters.
    View root = inflater.inflate(R.layout.item_binder_search_history, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it. The view is
    // added before bind runs, so a failed bind leaves it already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBinderSearchHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID currently being searched for. A break therefore reports that exact
    // view, and a full success returns from within the block.
    missingId: {
      id = R.id.historyWorkStatus;
      WorkStatusView historyWorkStatus = ViewBindings.findChildViewById(rootView, id);
      if (historyWorkStatus == null) {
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

      // The root is not searched for and cannot be missing. A non-LinearLayout root fails here
      // with a ClassCastException, after the first five lookups have already passed.
      LinearLayout rootSearchView = (LinearLayout) rootView;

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

      // rootView is passed twice, once for getRoot and once as rootSearchView, in the order the
      // constructor parameters expect.
      return new ItemBinderSearchHistoryBinding((LinearLayout) rootView, historyWorkStatus, ivDel,
          ivHead, ivWorkContent, llMiddleRootContent, rootSearchView, tvTitle, tvWorkContent,
          workRootContent);
    }
    // Resolves the numeric ID to its resource name so the exception message is readable. A missing
    // iv_del reports a name ending in id/iv_del.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

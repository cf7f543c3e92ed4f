/*
 * Binds the activity_merge_msg_detail layout, whose LinearLayout root doubles as the container
 * field, to typed fields: two ImageViews, two TextViews, a LinearLayout, a SmartRefreshLayout, a
 * RecyclerView and two fields typed as plain View. inflate hands the detached root to bind, which
 * checks nine children in order and throws naming the first missing id.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityMergeMsgDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same instance as rootView; bind casts the root rather than searching for a child.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout layoutEmpty;

  /**
   * Typed as plain View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View mKyeActionBarLine;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvTitle;

  /**
   * Also a plain View; bind only checks that the id exists, not the view's class.
   */
  @NonNull
  public final View waterView;

  private ActivityMergeMsgDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView ivBack, @NonNull ImageView ivMore,
      @NonNull LinearLayout layoutEmpty, @NonNull View mKyeActionBarLine,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rv,
      @NonNull TextView tvEmpty, @NonNull TextView tvTitle, @NonNull View waterView) {
    this.rootView = rootView;
    this.container = container;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.layoutEmpty = layoutEmpty;
    this.mKyeActionBarLine = mKyeActionBarLine;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.tvEmpty = tvEmpty;
    this.tvTitle = tvTitle;
    this.waterView = waterView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMergeMsgDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMergeMsgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout's own root for bind. With attachToParent true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_merge_msg_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMergeMsgDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any id is assigned, so a root of the wrong class surfaces here as
      // ClassCastException, never as the missing-view error below.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.mKyeActionBarLine;
      View mKyeActionBarLine = ViewBindings.findChildViewById(rootView, id);
      if (mKyeActionBarLine == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.waterView;
      View waterView = ViewBindings.findChildViewById(rootView, id);
      if (waterView == null) {
        break missingId;
      }

      // Only reached when all nine lookups succeed; rootView and container receive the same root
      // object.
      return new ActivityMergeMsgDetailBinding((LinearLayout) rootView, container, ivBack, ivMore,
          layoutEmpty, mKyeActionBarLine, refreshLayout, rv, tvEmpty, tvTitle, waterView);
    }
    // id still holds the failed lookup, for example R.id.tv_empty if only the first six children
    // were found. getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout_close_view layout: a LinearLayout root holding close and more frames with their
 * icons, plus a divider. bind looks up five children in order, takes the root itself as
 * layoutClose, and throws naming the first child it cannot find.
 */
package com.sysarix.kuasheng.biz.h5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.h5.R;

/**
 * layoutClose and rootView hold the same LinearLayout, since bind passes one object for both.
 */
public final class LayoutCloseViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flClose;

  @NonNull
  public final FrameLayout flMore;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout layoutClose;

  /**
   * Typed as a plain View, so any view class under view_divider is accepted.
   */
  @NonNull
  public final View viewDivider;

  private LayoutCloseViewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flClose,
      @NonNull FrameLayout flMore, @NonNull ImageView ivClose, @NonNull ImageView ivMore,
      @NonNull LinearLayout layoutClose, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.flClose = flClose;
    this.flMore = flMore;
    this.ivClose = ivClose;
    this.ivMore = ivMore;
    this.layoutClose = layoutClose;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCloseViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null if attachToParent is true. The inflater is told not to attach, so it
   * returns the layout root.
   */
  @NonNull
  public static LayoutCloseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_close_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCloseViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.fl_close;
      FrameLayout flClose = ViewBindings.findChildViewById(rootView, id);
      if (flClose == null) {
        break missingId;
      }

      id = R.id.fl_more;
      FrameLayout flMore = ViewBindings.findChildViewById(rootView, id);
      if (flMore == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      // The root is cast between the lookups, so a wrong root type surfaces only if fl_close
      // through iv_more were all found first. A missing view_divider is checked after that cast.
      LinearLayout layoutClose = (LinearLayout) rootView;

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // All five child lookups returned non-null before this constructor runs.
      return new LayoutCloseViewBinding((LinearLayout) rootView, flClose, flMore, ivClose, ivMore,
          layoutClose, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

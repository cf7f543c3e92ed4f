/*
 * Binds a search top bar layout: a nested search view, a plus icon inside its own frame, and a
 * statistic text inside a frame. bind looks up each required child and hands the search child to
 * LayoutSearchBinding.bind, so its inner views come back as a nested binding object. It then
 * returns all references, or throws naming the missing id. The inflate overloads only create the
 * view tree and defer to bind, so both paths share the same checks.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.databinding.LayoutSearchBinding;
import com.sysarix.kuasheng.im.R;

public final class LayoutSearchTopBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout actionBarPlusParent;

  @NonNull
  public final FrameLayout flStatisticLayout;

  @NonNull
  public final ImageView ivActionBarPlus;

  /**
   * The root LinearLayout itself, which bind assigns by casting rather than finding it by id.
   */
  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final LayoutSearchBinding layoutSearchView;

  @NonNull
  public final TextView tvStatistic;

  private LayoutSearchTopBarBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout actionBarPlusParent, @NonNull FrameLayout flStatisticLayout,
      @NonNull ImageView ivActionBarPlus, @NonNull LinearLayout layoutContainer,
      @NonNull LayoutSearchBinding layoutSearchView, @NonNull TextView tvStatistic) {
    this.rootView = rootView;
    this.actionBarPlusParent = actionBarPlusParent;
    this.flStatisticLayout = flStatisticLayout;
    this.ivActionBarPlus = ivActionBarPlus;
    this.layoutContainer = layoutContainer;
    this.layoutSearchView = layoutSearchView;
    this.tvStatistic = tvStatistic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, or the later addView throws a
   * NullPointerException.
   */
  @NonNull
  public static LayoutSearchTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_search_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchTopBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.action_bar_plus_parent;
      FrameLayout actionBarPlusParent = ViewBindings.findChildViewById(rootView, id);
      if (actionBarPlusParent == null) {
        break missingId;
      }

      id = R.id.fl_statistic_layout;
      FrameLayout flStatisticLayout = ViewBindings.findChildViewById(rootView, id);
      if (flStatisticLayout == null) {
        break missingId;
      }

      id = R.id.iv_action_bar_plus;
      ImageView ivActionBarPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivActionBarPlus == null) {
        break missingId;
      }

      // This cast needs no id and runs mid-sequence; a root that is not a LinearLayout throws
      // ClassCastException here, after the two frames and the icon were found.
      LinearLayout layoutContainer = (LinearLayout) rootView;

      id = R.id.layoutSearchView;
      View layoutSearchView = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchView == null) {
        break missingId;
      }
      // Delegates to the nested binding. Any exception thrown inside LayoutSearchBinding.bind
      // propagates out of this method directly, without reaching the throw below.
      LayoutSearchBinding binding_layoutSearchView = LayoutSearchBinding.bind(layoutSearchView);

      id = R.id.tv_statistic;
      TextView tvStatistic = ViewBindings.findChildViewById(rootView, id);
      if (tvStatistic == null) {
        break missingId;
      }

      return new LayoutSearchTopBarBinding((LinearLayout) rootView, actionBarPlusParent,
          flStatisticLayout, ivActionBarPlus, layoutContainer, binding_layoutSearchView, tvStatistic
          );
    }
    // id holds the last id assigned before the break; for example, R.id.tv_statistic if only that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

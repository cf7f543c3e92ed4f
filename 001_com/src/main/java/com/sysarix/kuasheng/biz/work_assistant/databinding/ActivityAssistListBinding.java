/*
 * Gives typed access to the views of the activity_assist_list layout: a FrameLayout container plus
 * an action-bar row of icons, layouts and a title. inflate builds the view tree from the layout
 * and passes the root to bind. bind can also be called directly on a root already inflated
 * elsewhere. bind checks the eight required children in a fixed order and returns a fully
 * populated instance or throws. Nothing is ever left null.
 */
package com.sysarix.kuasheng.biz.work_assistant.databinding;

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

import com.sysarix.kuasheng.biz.work_assistant.R;

public final class ActivityAssistListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivActionbarBack;

  @NonNull
  public final ImageView ivActionbarMore;

  @NonNull
  public final ImageView ivActionbarSearch;

  @NonNull
  public final LinearLayout layoutActionbarBack;

  @NonNull
  public final LinearLayout layoutActionbarRight;

  @NonNull
  public final LinearLayout layoutActionbarTop;

  @NonNull
  public final TextView tvActionbarTitle;

  /**
   * Reached only through bind, after every view has been found, which is why each argument can be
   * marked non-null.
   */
  private ActivityAssistListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull ImageView ivActionbarBack,
      @NonNull ImageView ivActionbarMore, @NonNull ImageView ivActionbarSearch,
      @NonNull LinearLayout layoutActionbarBack, @NonNull LinearLayout layoutActionbarRight,
      @NonNull LinearLayout layoutActionbarTop, @NonNull TextView tvActionbarTitle) {
    this.rootView = rootView;
    this.container = container;
    this.ivActionbarBack = ivActionbarBack;
    this.ivActionbarMore = ivActionbarMore;
    this.ivActionbarSearch = ivActionbarSearch;
    this.layoutActionbarBack = layoutActionbarBack;
    this.layoutActionbarRight = layoutActionbarRight;
    this.layoutActionbarTop = layoutActionbarTop;
    this.tvActionbarTitle = tvActionbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssistListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the root's layout attributes into LayoutParams. The
    // root stays detached until the caller adds it somewhere, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssistListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view manually keeps the return value the inflated root itself
    // rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.activity_assist_list, parent, false);
    // Requires a non-null parent whenever attachToParent is true, otherwise addView fails with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssistListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each failed lookup breaks out with id still holding the id just searched. The successful
    // path returns inside the block, so only failures reach the error code.
    missingId: {
      // The order of lookups decides which id is reported when several are missing. If both
      // container and tv_actionbar_title are absent, only container is named.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_actionbar_back;
      ImageView ivActionbarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivActionbarBack == null) {
        break missingId;
      }

      id = R.id.iv_actionbar_more;
      ImageView ivActionbarMore = ViewBindings.findChildViewById(rootView, id);
      if (ivActionbarMore == null) {
        break missingId;
      }

      id = R.id.iv_actionbar_search;
      ImageView ivActionbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivActionbarSearch == null) {
        break missingId;
      }

      id = R.id.layout_actionbar_back;
      LinearLayout layoutActionbarBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionbarBack == null) {
        break missingId;
      }

      id = R.id.layout_actionbar_right;
      LinearLayout layoutActionbarRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionbarRight == null) {
        break missingId;
      }

      id = R.id.layout_actionbar_top;
      LinearLayout layoutActionbarTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionbarTop == null) {
        break missingId;
      }

      id = R.id.tv_actionbar_title;
      TextView tvActionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionbarTitle == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException even though
      // all children were found.
      return new ActivityAssistListBinding((LinearLayout) rootView, container, ivActionbarBack,
          ivActionbarMore, ivActionbarSearch, layoutActionbarBack, layoutActionbarRight,
          layoutActionbarTop, tvActionbarTitle);
    }
    // getResourceName turns the numeric id into a readable name such as
    // package:id/layout_actionbar_right, so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the activity_assist_search layout, whose root is a FrameLayout. The layout
 * holds a search field, a clear icon, sort labels, a height-limited list and a fragment container.
 * inflate reads the layout and hands the root to bind, which can also wrap a root inflated
 * elsewhere. bind checks eight required children in order and either returns a complete instance
 * or throws, naming the first missing id.
 */
package com.sysarix.kuasheng.biz.work_assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.work_assistant.R;
import com.sysarix.kuasheng.common.ui.recyclerview.MaxHeightRecyclerView;

public final class ActivityAssistSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView ivSearchClean;

  @NonNull
  public final LinearLayout layoutSort;

  @NonNull
  public final MaxHeightRecyclerView rv;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  /**
   * Only bind calls this, after confirming each view exists, so no field is ever null.
   */
  private ActivityAssistSearchBinding(@NonNull FrameLayout rootView, @NonNull EditText etSearch,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView ivSearchClean,
      @NonNull LinearLayout layoutSort, @NonNull MaxHeightRecyclerView rv,
      @NonNull TextView tvCancel, @NonNull TextView tvStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.fragmentContainer = fragmentContainer;
    this.ivSearchClean = ivSearchClean;
    this.layoutSort = layoutSort;
    this.rv = rv;
    this.tvCancel = tvCancel;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssistSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root gets no layout parameters from a parent until the
    // caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssistSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root itself. That root is what
    // bind must search.
    View root = inflater.inflate(R.layout.activity_assist_search, parent, false);
    // Attaching is done by hand and needs a non-null parent; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssistSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Breaking out leaves id at the id whose lookup returned null. Reaching the end of the block
    // without breaking means the constructor already returned.
    missingId: {
      // Lookup order matters only for the error. If et_search and tv_time are both missing,
      // et_search is the one reported.
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_search_clean;
      ImageView ivSearchClean = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchClean == null) {
        break missingId;
      }

      id = R.id.layout_sort;
      LinearLayout layoutSort = ViewBindings.findChildViewById(rootView, id);
      if (layoutSort == null) {
        break missingId;
      }

      id = R.id.rv;
      MaxHeightRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // This root, unlike the other bindings here, is cast to FrameLayout; a root of another type
      // throws ClassCastException.
      return new ActivityAssistSearchBinding((FrameLayout) rootView, etSearch, fragmentContainer,
          ivSearchClean, layoutSort, rv, tvCancel, tvStatus, tvTime);
    }
    // Turns the missing numeric id into a name like package:id/tv_status for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

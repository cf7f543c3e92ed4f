package com.sysarix.kuasheng.biz.todo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.todo.R;
import com.sysarix.kuasheng.common.ui.dropdown.DropDownMenu2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentTodoHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DropDownMenu2 dropdownmenu;

  @NonNull
  public final ImageView ivTodoCreate;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvEmpty;

  /**
   * The constructor is private, so every instance comes from bind, where each argument has already
   * been checked non-null.
   */
  private FragmentTodoHomeBinding(@NonNull FrameLayout rootView,
      @NonNull DropDownMenu2 dropdownmenu, @NonNull ImageView ivTodoCreate,
      @NonNull LinearLayout layoutEmpty, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rv, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.dropdownmenu = dropdownmenu;
    this.ivTodoCreate = ivTodoCreate;
    this.layoutEmpty = layoutEmpty;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout type rather than plain View, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentTodoHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTodoHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_todo_home, parent, false);
    // The root is attached after inflation with addView, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTodoHomeBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // The lookups stop at the first miss, so the error reports only that one id. For example, if
    // both rv and tv_empty are absent, the message names rv, which is checked first.
    missingId: {
      DropDownMenu2 dropdownmenu = ViewBindings.findChildViewById(rootView, R.id.dropdownmenu);
      if (dropdownmenu == null) {
        id = R.id.dropdownmenu;
        break missingId;
      }

      ImageView ivTodoCreate = ViewBindings.findChildViewById(rootView, R.id.iv_todo_create);
      if (ivTodoCreate == null) {
        id = R.id.iv_todo_create;
        break missingId;
      }

      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, R.id.layout_empty);
      if (layoutEmpty == null) {
        id = R.id.layout_empty;
        break missingId;
      }

      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, R.id.refreshLayout);
      if (refreshLayout == null) {
        id = R.id.refreshLayout;
        break missingId;
      }

      RecyclerView rv = ViewBindings.findChildViewById(rootView, R.id.rv);
      if (rv == null) {
        id = R.id.rv;
        break missingId;
      }

      TextView tvEmpty = ViewBindings.findChildViewById(rootView, R.id.tv_empty);
      if (tvEmpty == null) {
        id = R.id.tv_empty;
        break missingId;
      }

      // The FrameLayout cast comes last, after all six lookups have succeeded.
      return new FragmentTodoHomeBinding((FrameLayout) rootView, dropdownmenu, ivTodoCreate,
          layoutEmpty, refreshLayout, rv, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

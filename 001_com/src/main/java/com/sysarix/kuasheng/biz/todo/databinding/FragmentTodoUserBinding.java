package com.sysarix.kuasheng.biz.todo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.todo.R;

public final class FragmentTodoUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RecyclerView rvUsers;

  @NonNull
  public final TextView tvDesc;

  private FragmentTodoUserBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyLayout, @NonNull RecyclerView rvUsers, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.rvUsers = rvUsers;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTodoUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false yields a detached root whose own layout attributes are not applied
    // until a parent adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTodoUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by addView below rather than by the inflater, which gives the
    // same result when parent is non-null.
    View root = inflater.inflate(R.layout.fragment_todo_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTodoUserBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    missingId: {
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, R.id.emptyLayout);
      if (emptyLayout == null) {
        id = R.id.emptyLayout;
        break missingId;
      }

      RecyclerView rvUsers = ViewBindings.findChildViewById(rootView, R.id.rvUsers);
      if (rvUsers == null) {
        id = R.id.rvUsers;
        break missingId;
      }

      TextView tvDesc = ViewBindings.findChildViewById(rootView, R.id.tvDesc);
      if (tvDesc == null) {
        id = R.id.tvDesc;
        break missingId;
      }

      // Reached only when all three lookups returned views. A root that is not a LinearLayout
      // throws ClassCastException here.
      return new FragmentTodoUserBinding((LinearLayout) rootView, emptyLayout, rvUsers, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_todo_home layout, whose LinearLayoutCompat root holds two required children:
 * an action bar view and a FrameLayout named container. inflate builds the tree and calls bind.
 * bind checks action_bar before container and throws a NullPointerException naming the first one
 * it cannot find; otherwise it returns an instance whose final fields keep both views.
 */
package com.sysarix.kuasheng.biz.todo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.todo.R;
import com.sysarix.kuasheng.common.ui.toolbar.KyeActionBar;

public final class ActivityTodoHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final KyeActionBar actionBar;

  @NonNull
  public final FrameLayout container;

  private ActivityTodoHomeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull KyeActionBar actionBar, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.container = container;
  }

  @NonNull
  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTodoHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTodoHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, so parent only supplies layout parameters. When attachToParent is
    // true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.activity_todo_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTodoHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.action_bar;
      KyeActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat; a root of any other type fails this cast with a
      // ClassCastException.
      return new ActivityTodoHomeBinding((LinearLayoutCompat) rootView, actionBar, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the single_rv_layout, whose root is a plain RecyclerView. bind casts that root, so rv and
 * getRoot return the same view, and there are no child IDs to resolve.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sysarix.kuasheng.im.R;

public final class SingleRvLayoutBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rv;

  private SingleRvLayoutBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleRvLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleRvLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so root is the RecyclerView.
    View root = inflater.inflate(R.layout.single_rv_layout, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleRvLayoutBinding bind(@NonNull View rootView) {
    // A null rootView is rejected here with a message naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rv is the root itself. A root that is not a RecyclerView throws ClassCastException here.
    RecyclerView rv = (RecyclerView) rootView;

    return new SingleRvLayoutBinding((RecyclerView) rootView, rv);
  }
}

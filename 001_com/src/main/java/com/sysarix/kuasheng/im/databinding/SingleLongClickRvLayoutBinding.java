/*
 * Wraps the single_long_click_rv_layout, whose root is itself a CustomLongRecyclerView. inflate
 * builds the view and bind casts the root, so getRoot and rv are the same object, and no child
 * lookups are done.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sysarix.kuasheng.common.ui.widget.recycleview.CustomLongRecyclerView;
import com.sysarix.kuasheng.im.R;

public final class SingleLongClickRvLayoutBinding implements ViewBinding {
  @NonNull
  private final CustomLongRecyclerView rootView;

  @NonNull
  public final CustomLongRecyclerView rv;

  private SingleLongClickRvLayoutBinding(@NonNull CustomLongRecyclerView rootView,
      @NonNull CustomLongRecyclerView rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public CustomLongRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleLongClickRvLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleLongClickRvLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root is the recycler view itself, because it is not attached during inflation.
    View root = inflater.inflate(R.layout.single_long_click_rv_layout, parent, false);
    // A true attachToParent with a null parent fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleLongClickRvLayoutBinding bind(@NonNull View rootView) {
    // Checks explicitly for a null rootView despite the annotation, failing with a message that
    // names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rv and rootView refer to one instance, so configuring rv also configures the view returned
    // by getRoot. The cast fails if the root is not a CustomLongRecyclerView.
    CustomLongRecyclerView rv = (CustomLongRecyclerView) rootView;

    return new SingleLongClickRvLayoutBinding((CustomLongRecyclerView) rootView, rv);
  }
}

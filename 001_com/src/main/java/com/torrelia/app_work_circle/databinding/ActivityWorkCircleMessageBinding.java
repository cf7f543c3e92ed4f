/*
 * Binds the message-list layout. inflate builds the tree from
 * R.layout.activity_work_circle_message, and bind finds three children by id. bind then casts the
 * root to FrameLayout and stores the views in a new instance's public final fields. A missing
 * child stops binding with a NullPointerException naming its id.
 */
package com.torrelia.app_work_circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.app_work_circle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityWorkCircleMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llEmptyRootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The type comes from the SmartRefresh library, so the layout must place a SmartRefreshLayout
   * under this id or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayoutWorkCircleMessages;

  private ActivityWorkCircleMessageBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llEmptyRootView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayoutWorkCircleMessages) {
    this.rootView = rootView;
    this.llEmptyRootView = llEmptyRootView;
    this.recyclerView = recyclerView;
    this.refreshLayoutWorkCircleMessages = refreshLayoutWorkCircleMessages;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkCircleMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkCircleMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-appropriate layout params
    // without attaching it. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_work_circle_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkCircleMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With three lookups in order, the first miss decides the message. For example, if
    // ll_empty_root_view and recycler_view are found but refreshLayoutWorkCircleMessages is not,
    // id holds that last constant at the break.
    missingId: {
      id = R.id.ll_empty_root_view;
      LinearLayout llEmptyRootView = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyRootView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayoutWorkCircleMessages;
      SmartRefreshLayout refreshLayoutWorkCircleMessages = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayoutWorkCircleMessages == null) {
        break missingId;
      }

      // The FrameLayout cast runs only once all three children are found.
      return new ActivityWorkCircleMessageBinding((FrameLayout) rootView, llEmptyRootView,
          recyclerView, refreshLayoutWorkCircleMessages);
    }
    // getResourceName turns the failing int into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

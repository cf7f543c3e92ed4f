/*
 * Holds typed references to the five required child views of the activity_work_circle layout under
 * a LinearLayout root, among them a KeyBoardPanelLayout, a CustomSwipeRefreshLayout and an
 * XRecyclerView. Callers either inflate the layout, which then calls bind, or call bind on a root
 * they already have. bind finds each child by id and throws on the first one missing, so a
 * returned binding never holds a null view.
 */
package com.torrelia.app_work_circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.app_work_circle.R;
import com.torrelia.workcircle.view.KeyBoardPanelLayout;
import com.torrelia.workcircle.view.refreshview.CustomSwipeRefreshLayout;
import com.torrelia.workcircle.view.titlebar.TitleBar;
import com.torrelia.workcircle.view.xrecyclerview.XRecyclerView;

/**
 * A view binding implementation for layout/activity_work_circle.xml file. <p>Direct implementations of {@link ViewBinding} are provided only for layouts with a single root
 * ViewGroup and no {@code <merge>} tag.
 */
public final class ActivityWorkCircleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KeyBoardPanelLayout layoutKeyBoardPanel;

  @NonNull
  public final LinearLayout llEmptyRootView;

  @NonNull
  public final XRecyclerView recyclerView;

  @NonNull
  public final CustomSwipeRefreshLayout refreshLayout;

  @NonNull
  public final TitleBar titleBar;

  private ActivityWorkCircleBinding(@NonNull LinearLayout rootView,
      @NonNull KeyBoardPanelLayout layoutKeyBoardPanel, @NonNull LinearLayout llEmptyRootView,
      @NonNull XRecyclerView recyclerView, @NonNull CustomSwipeRefreshLayout refreshLayout,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.layoutKeyBoardPanel = layoutKeyBoardPanel;
    this.llEmptyRootView = llEmptyRootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching below lets the parent supply the root's LayoutParams while
    // the method still returns a binding for the root itself.
    View root = inflater.inflate(R.layout.activity_work_circle, parent, false);
    // parent may be null only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkCircleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // findChildViewById searches the root's descendants. id is updated before each search, so the
    // message after the block names the view that was not found.
    missingId: {
      id = R.id.layout_key_board_panel;
      KeyBoardPanelLayout layoutKeyBoardPanel = ViewBindings.findChildViewById(rootView, id);
      if (layoutKeyBoardPanel == null) {
        break missingId;
      }

      id = R.id.llEmptyRootView;
      LinearLayout llEmptyRootView = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyRootView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      XRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      CustomSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a LinearLayout throws
      // ClassCastException.
      return new ActivityWorkCircleBinding((LinearLayout) rootView, layoutKeyBoardPanel,
          llEmptyRootView, recyclerView, refreshLayout, titleBar);
    }
    // If id is not a known resource, getResourceName itself throws Resources.NotFoundException
    // before this NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

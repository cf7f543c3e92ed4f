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
import com.torrelia.workcircle.view.xrecyclerview.XRecyclerView;

/**
 * A view binding implementation for layout/activity_work_circle_detail.xml file. <p>Direct implementations of {@link ViewBinding} are provided only for layouts with a single root
 * ViewGroup and no {@code <merge>} tag.
 */
public final class ActivityWorkCircleDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KeyBoardPanelLayout layoutKeyBoardPanel;

  @NonNull
  public final XRecyclerView recyclerView;

  private ActivityWorkCircleDetailBinding(@NonNull LinearLayout rootView,
      @NonNull KeyBoardPanelLayout layoutKeyBoardPanel, @NonNull XRecyclerView recyclerView) {
    this.rootView = rootView;
    this.layoutKeyBoardPanel = layoutKeyBoardPanel;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkCircleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkCircleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned root is this layout's own root.
    View root = inflater.inflate(R.layout.activity_work_circle_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkCircleDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Both views are required; a break leaves id set to the one not found.
    missingId: {
      id = R.id.layout_key_board_panel;
      KeyBoardPanelLayout layoutKeyBoardPanel = ViewBindings.findChildViewById(rootView, id);
      if (layoutKeyBoardPanel == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      XRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Assumes the root view is a LinearLayout.
      return new ActivityWorkCircleDetailBinding((LinearLayout) rootView, layoutKeyBoardPanel,
          recyclerView);
    }
    // The missing view's resource name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

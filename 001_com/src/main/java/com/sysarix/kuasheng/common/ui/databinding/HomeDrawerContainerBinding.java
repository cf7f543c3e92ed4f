/*
 * Binds a FrameLayout root holding an app container, a drag view, two further LinearLayouts, a
 * SmartRefreshLayout, a RecyclerView and a title TextView. Both inflate overloads funnel into
 * bind, which resolves the children in a fixed order and throws on the first id it cannot find.
 * appRoot is not looked up by id: it is the root view itself, so appRoot and getRoot return the
 * same FrameLayout.
 */
package com.sysarix.kuasheng.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class HomeDrawerContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout appContainer;

  /**
   * Same object as rootView; see bind.
   */
  @NonNull
  public final FrameLayout appRoot;

  @NonNull
  public final View dragView;

  @NonNull
  public final LinearLayout layoutContainerBg;

  @NonNull
  public final LinearLayout layoutScroll;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvRecent;

  @NonNull
  public final TextView tvHomeAppTitle;

  private HomeDrawerContainerBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout appContainer, @NonNull FrameLayout appRoot, @NonNull View dragView,
      @NonNull LinearLayout layoutContainerBg, @NonNull LinearLayout layoutScroll,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvRecent,
      @NonNull TextView tvHomeAppTitle) {
    this.rootView = rootView;
    this.appContainer = appContainer;
    this.appRoot = appRoot;
    this.dragView = dragView;
    this.layoutContainerBg = layoutContainerBg;
    this.layoutScroll = layoutScroll;
    this.refreshLayout = refreshLayout;
    this.rvRecent = rvRecent;
    this.tvHomeAppTitle = tvHomeAppTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDrawerContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent and no attach; the returned root is not yet in any view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDrawerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below by addView rather than by the inflater. A true attachToParent with a
    // null parent throws from addView.
    View root = inflater.inflate(R.layout.home_drawer_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDrawerContainerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id naming that view. For example, a
    // missing layout_scroll skips the refreshLayout, rvRecent and title checks, and layout_scroll
    // is the id reported.
    missingId: {
      id = R.id.app_container;
      LinearLayout appContainer = ViewBindings.findChildViewById(rootView, id);
      if (appContainer == null) {
        break missingId;
      }

      // This step has no lookup and no failure branch: the root is reused as appRoot. The cast
      // throws ClassCastException if the root is not a FrameLayout.
      FrameLayout appRoot = (FrameLayout) rootView;

      id = R.id.drag_view;
      View dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.layout_container_bg;
      LinearLayout layoutContainerBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainerBg == null) {
        break missingId;
      }

      id = R.id.layout_scroll;
      LinearLayout layoutScroll = ViewBindings.findChildViewById(rootView, id);
      if (layoutScroll == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvRecent;
      RecyclerView rvRecent = ViewBindings.findChildViewById(rootView, id);
      if (rvRecent == null) {
        break missingId;
      }

      id = R.id.tv_home_app_title;
      TextView tvHomeAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeAppTitle == null) {
        break missingId;
      }

      return new HomeDrawerContainerBinding((FrameLayout) rootView, appContainer, appRoot, dragView,
          layoutContainerBg, layoutScroll, refreshLayout, rvRecent, tvHomeAppTitle);
    }
    // getResourceName turns the numeric id into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

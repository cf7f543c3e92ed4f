/*
 * Gives typed access to the views of the work layout, whose root is a LinearLayoutCompat holding a
 * coordinator, a banner area and a list. bind looks up each required child by id in order. It
 * either returns an instance with every field set or throws naming the first id it could not find;
 * both inflate overloads end in bind.
 */
package com.sysarix.kuasheng.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.sysarix.kuasheng.workbench.R;
import com.youth.banner.Banner;

public final class FragmentWorkBinding implements ViewBinding {
  /**
   * Same object as container, because bind casts the root once for each field.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Banner banner;

  @NonNull
  public final FrameLayout bannerFl;

  @NonNull
  public final CollapsingToolbarLayout collToolBar;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FrameLayout layoutBanner;

  /**
   * A FrameLayout here, bound from R.id.layoutTopTitle, a different id from the layout_top_title
   * that the other work-bench bindings take as a RelativeLayout.
   */
  @NonNull
  public final FrameLayout layoutTopTitle;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final Toolbar titleToolBar;

  private FragmentWorkBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Banner banner, @NonNull FrameLayout bannerFl,
      @NonNull CollapsingToolbarLayout collToolBar, @NonNull LinearLayoutCompat container,
      @NonNull CoordinatorLayout coordinator, @NonNull FrameLayout layoutBanner,
      @NonNull FrameLayout layoutTopTitle, @NonNull RecyclerView recyclerview,
      @NonNull Toolbar titleToolBar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.banner = banner;
    this.bannerFl = bannerFl;
    this.collToolBar = collToolBar;
    this.container = container;
    this.coordinator = coordinator;
    this.layoutBanner = layoutBanner;
    this.layoutTopTitle = layoutTopTitle;
    this.recyclerview = recyclerview;
    this.titleToolBar = titleToolBar;
  }

  @NonNull
  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the layout is inflated detached and its root's layout
    // params are not applied to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's own root. Attaching, when
    // asked for, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner_fl;
      FrameLayout bannerFl = ViewBindings.findChildViewById(rootView, id);
      if (bannerFl == null) {
        break missingId;
      }

      id = R.id.coll_tool_bar;
      CollapsingToolbarLayout collToolBar = ViewBindings.findChildViewById(rootView, id);
      if (collToolBar == null) {
        break missingId;
      }

      // Cast, not looked up, because the container is the root and child lookups do not match the
      // root. It sits between lookups but leaves id unchanged, so a failure after it still reports
      // the right id.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.layout_banner;
      FrameLayout layoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutBanner == null) {
        break missingId;
      }

      id = R.id.layoutTopTitle;
      FrameLayout layoutTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopTitle == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.title_tool_bar;
      Toolbar titleToolBar = ViewBindings.findChildViewById(rootView, id);
      if (titleToolBar == null) {
        break missingId;
      }

      return new FragmentWorkBinding((LinearLayoutCompat) rootView, appBarLayout, banner, bannerFl,
          collToolBar, container, coordinator, layoutBanner, layoutTopTitle, recyclerview,
          titleToolBar);
    }
    // Worked example: if recyclerview is missing, the lookups up to layoutTopTitle succeed, id
    // holds R.id.recyclerview, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the announcement member-list layout: its root LinearLayout, a FrameLayout container, a
 * RecyclerView and a SmartRefreshLayout. The inflate methods build the view tree unattached, add
 * it to the parent only when asked (which needs a non-null parent), then hand the root to bind.
 * bind looks up each id in turn under the root and jumps out of its labeled block at the first
 * null, then throws with that view's resource name. When all three views are found, it casts the
 * root to LinearLayout and builds the binding through the private constructor.
 */
package com.sysarix.kuasheng.im.databinding;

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

import com.sysarix.kuasheng.im.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentAnnounceMemberListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flViewPagerContent;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentAnnounceMemberListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flViewPagerContent, @NonNull RecyclerView recycler,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.flViewPagerContent = flViewPagerContent;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnnounceMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnnounceMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_announce_member_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnnounceMemberListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception below can name the missing view.
    int id;
    // The order of these lookups decides which id is reported when more than one view is missing.
    // For example, if recycler and refreshLayout are both absent, only recycler is named.
    missingId: {
      id = R.id.flViewPagerContent;
      FrameLayout flViewPagerContent = ViewBindings.findChildViewById(rootView, id);
      if (flViewPagerContent == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // A ClassCastException here means the layout root is not a LinearLayout, even though all
      // three child views were found.
      return new FragmentAnnounceMemberListBinding((LinearLayout) rootView, flViewPagerContent,
          recycler, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

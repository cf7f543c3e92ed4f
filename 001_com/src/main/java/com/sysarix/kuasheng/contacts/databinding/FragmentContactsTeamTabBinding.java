/*
 * Binds the fragment_contacts_team_tab layout: a FrameLayout root holding a TabLayout, a
 * ViewPager2 and a separate View with the id waterView. inflate creates the tree, optionally
 * attaches it, and calls bind, which resolves the three children in order and throws an exception
 * naming the first one not found.
 */
package com.sysarix.kuasheng.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.sysarix.kuasheng.contacts.R;

public final class FragmentContactsTeamTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Here waterView is a child found by its own id, not the root view reused.
   */
  @NonNull
  public final View waterView;

  private FragmentContactsTeamTabBinding(@NonNull FrameLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager, @NonNull View waterView) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.waterView = waterView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactsTeamTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactsTeamTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent null the root is built without parent layout params.
    View root = inflater.inflate(R.layout.fragment_contacts_team_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactsTeamTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each id is stored before its lookup so the failure path after the block can name it.
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The id is spelled waterView in the resources, so the lookup uses R.id.waterView.
      id = R.id.waterView;
      View waterView = ViewBindings.findChildViewById(rootView, id);
      if (waterView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all three children are found.
      return new FragmentContactsTeamTabBinding((FrameLayout) rootView, tabLayout, viewPager,
          waterView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the views of the team-tab layout under a FrameLayout root. bind finds its four children by
 * id in order and builds the holder only if all of them are present. Otherwise it throws a
 * NullPointerException that names the first missing id. Both inflate overloads end in bind, so
 * they fail the same way.
 */
package com.sysarix.kuasheng.biz.selectcontacts.databinding;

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
import com.sysarix.kuasheng.biz.selectcontacts.R;
import com.sysarix.kuasheng.common.ui.navigationlayout.NavigationLayout;

public final class FragmentSelContactsTeamTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NavigationLayout navigation;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final View waterView;

  private FragmentSelContactsTeamTabBinding(@NonNull FrameLayout rootView,
      @NonNull NavigationLayout navigation, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager, @NonNull View waterView) {
    this.rootView = rootView;
    this.navigation = navigation;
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
  public static FragmentSelContactsTeamTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelContactsTeamTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root for bind, while a non-null
    // parent still shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_sel_contacts_team_tab, parent, false);
    // Attachment happens after inflation and before bind runs. The lookups search below the root,
    // so attaching does not change their results.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelContactsTeamTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If all three earlier views are found and waterView is missing, the break leaves id at
    // R.id.waterView and the message names that entry.
    missingId: {
      id = R.id.navigation;
      NavigationLayout navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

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

      id = R.id.waterView;
      View waterView = ViewBindings.findChildViewById(rootView, id);
      if (waterView == null) {
        break missingId;
      }

      // The fields are final and set once here, so the holder always reflects the tree bound at
      // this point.
      return new FragmentSelContactsTeamTabBinding((FrameLayout) rootView, navigation, tabLayout,
          viewPager, waterView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

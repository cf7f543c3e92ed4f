/*
 * Binds a LinearLayout-rooted screen and keeps references to a BottomNavigationView, a WMDivider,
 * a nested LinearLayout and a ViewPagerX. Both inflate overloads create the layout and pass its
 * root to bind, which finds the four children in declaration order. A returned binding therefore
 * has every field non-null. If any child is absent, no binding is returned and the exception names
 * that child's resource.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.view.ViewPagerX;
import com.tencent.wemeet.uikit.widget.WMDivider;

public final class WmWemeetHomeTabViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final WMDivider divider;

  @NonNull
  public final LinearLayout llTabBar;

  @NonNull
  public final ViewPagerX viewPager;

  private WmWemeetHomeTabViewBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationView bottomNavigationView, @NonNull WMDivider divider,
      @NonNull LinearLayout llTabBar, @NonNull ViewPagerX viewPager) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.divider = divider;
    this.llTabBar = llTabBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmWemeetHomeTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmWemeetHomeTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only supplies layout params; attaching happens below so the
    // returned view is the layout root.
    View root = inflater.inflate(R.layout.wm_wemeet_home_tab_view, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmWemeetHomeTabViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one exit, with id left at the ID that was not
    // found.
    missingId: {
      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.divider;
      WMDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.llTabBar;
      // This lookup searches by ID under rootView, so it finds the nested LinearLayout, not the
      // root LinearLayout.
      LinearLayout llTabBar = ViewBindings.findChildViewById(rootView, id);
      if (llTabBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPagerX viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast needs the layout to start with a LinearLayout; otherwise ClassCastException
      // is thrown.
      return new WmWemeetHomeTabViewBinding((LinearLayout) rootView, bottomNavigationView, divider,
          llTabBar, viewPager);
    }
    // Example: if the pager is absent, the first three lookups pass, id ends as R.id.viewPager,
    // and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

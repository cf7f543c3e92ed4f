/*
 * Binds the contact list fragment layout. inflate builds fragment_contact_list and passes its root
 * to bind, which resolves nine children by id in a fixed order and stores them with the root in
 * final fields. contactList is the root itself, obtained by a cast rather than a lookup, so it
 * always equals getRoot. The layout_search include is wrapped in LayoutGlobalSearchBinding, while
 * NavigationLayout and SwitchButtonView children are matched by their own types. A
 * NullPointerException naming the first absent id stops binding.
 */
package com.sysarix.kuasheng.contacts.databinding;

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

import com.sysarix.kuasheng.common.ui.databinding.LayoutGlobalSearchBinding;
import com.sysarix.kuasheng.common.ui.navigationlayout.NavigationLayout;
import com.sysarix.kuasheng.common.ui.switchbutton.SwitchButtonView;
import com.sysarix.kuasheng.contacts.R;

public final class FragmentContactListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same LinearLayout that getRoot returns, set by casting the root in bind.
   */
  @NonNull
  public final LinearLayout contactList;

  @NonNull
  public final FrameLayout flIncludePartTime;

  @NonNull
  public final LayoutGlobalSearchBinding layoutSearch;

  @NonNull
  public final LinearLayout llDepInfo;

  @NonNull
  public final NavigationLayout navigationLayout;

  /**
   * A child FrameLayout found under R.id.parent; it has nothing to do with the parent argument of
   * inflate.
   */
  @NonNull
  public final FrameLayout parent;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final LinearLayout scrollLayout;

  @NonNull
  public final SwitchButtonView switchBtnIncludePartTime;

  @NonNull
  public final TextView tvDepInfo;

  private FragmentContactListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contactList, @NonNull FrameLayout flIncludePartTime,
      @NonNull LayoutGlobalSearchBinding layoutSearch, @NonNull LinearLayout llDepInfo,
      @NonNull NavigationLayout navigationLayout, @NonNull FrameLayout parent,
      @NonNull RecyclerView recycler, @NonNull LinearLayout scrollLayout,
      @NonNull SwitchButtonView switchBtnIncludePartTime, @NonNull TextView tvDepInfo) {
    this.rootView = rootView;
    this.contactList = contactList;
    this.flIncludePartTime = flIncludePartTime;
    this.layoutSearch = layoutSearch;
    this.llDepInfo = llDepInfo;
    this.navigationLayout = navigationLayout;
    this.parent = parent;
    this.recycler = recycler;
    this.scrollLayout = scrollLayout;
    this.switchBtnIncludePartTime = switchBtnIncludePartTime;
    this.tvDepInfo = tvDepInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_contact_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactListBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id for the error below.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type throws ClassCastException and
      // no resource name is built.
      LinearLayout contactList = (LinearLayout) rootView;

      id = R.id.fl_include_part_time;
      FrameLayout flIncludePartTime = ViewBindings.findChildViewById(rootView, id);
      if (flIncludePartTime == null) {
        break missingId;
      }

      id = R.id.layout_search;
      View layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }
      // The nested bind runs before ll_dep_info is checked, so a view missing inside the search
      // include is reported first.
      LayoutGlobalSearchBinding layoutSearchBinding = LayoutGlobalSearchBinding.bind(layoutSearch);

      id = R.id.ll_dep_info;
      LinearLayout llDepInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDepInfo == null) {
        break missingId;
      }

      id = R.id.navigation_layout;
      // Typed lookups rely on an unchecked generic cast. A view under navigation_layout that is
      // not a NavigationLayout throws ClassCastException at this assignment, not the missing-view
      // error.
      NavigationLayout navigationLayout = ViewBindings.findChildViewById(rootView, id);
      if (navigationLayout == null) {
        break missingId;
      }

      id = R.id.parent;
      FrameLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.scrollLayout;
      LinearLayout scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.switch_btn_include_part_time;
      // Lookup order decides the message: if both scrollLayout and switch_btn_include_part_time
      // are absent, the error names scrollLayout, which is checked first.
      SwitchButtonView switchBtnIncludePartTime = ViewBindings.findChildViewById(rootView, id);
      if (switchBtnIncludePartTime == null) {
        break missingId;
      }

      id = R.id.tv_dep_info;
      TextView tvDepInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDepInfo == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order. Four fields are LinearLayouts and two are
      // FrameLayouts, so swapping two of the same type here would compile but bind the wrong
      // views.
      return new FragmentContactListBinding((LinearLayout) rootView, contactList, flIncludePartTime,
          layoutSearchBinding, llDepInfo, navigationLayout, parent, recycler, scrollLayout,
          switchBtnIncludePartTime, tvDepInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With tv_dep_info absent, id is R.id.tv_dep_info and the message ends in id/tv_dep_info.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

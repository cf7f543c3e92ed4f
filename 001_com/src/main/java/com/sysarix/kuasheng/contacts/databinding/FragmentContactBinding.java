/*
 * Binds the contact fragment layout. inflate builds fragment_contact, then bind finds the
 * group_list RecyclerView, the layout_top_bar include and a SmartRefreshLayout by id. The
 * container field is not looked up; it is the root itself, so it and getRoot return the same
 * LinearLayout. The top bar include is wrapped in LayoutContactsSearchTopBarBinding for typed
 * access to its children.
 */
package com.sysarix.kuasheng.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.contacts.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView groupList;

  @NonNull
  public final LayoutContactsSearchTopBarBinding layoutTopBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentContactBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull RecyclerView groupList, @NonNull LayoutContactsSearchTopBarBinding layoutTopBar,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.container = container;
    this.groupList = groupList;
    this.layoutTopBar = layoutTopBar;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent by hand when attachToParent is true, so parent must be non-null
    // then.
    View root = inflater.inflate(R.layout.fragment_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id for the error below.
    int id;
    missingId: {
      // No lookup here: the root is cast directly, so container can never be the missing view. A
      // root of another type throws ClassCastException before any id is checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.group_list;
      RecyclerView groupList = ViewBindings.findChildViewById(rootView, id);
      if (groupList == null) {
        break missingId;
      }

      id = R.id.layout_top_bar;
      View layoutTopBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBar == null) {
        break missingId;
      }
      // The nested bind runs before the refreshLayout lookup, so a view missing inside the top bar
      // is reported first.
      LayoutContactsSearchTopBarBinding layoutTopBarBinding = LayoutContactsSearchTopBarBinding.bind(layoutTopBar);

      id = R.id.refreshLayout;
      // The lookup checks presence only. If the view under refreshLayout is not a
      // SmartRefreshLayout, this assignment throws ClassCastException instead of the missing-view
      // error.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // rootView was already cast at container, so this cast cannot fail once the block is
      // reached.
      return new FragmentContactBinding((LinearLayout) rootView, container, groupList,
          layoutTopBarBinding, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the contacts sort screen: a LinearLayout root holding an action bar and one recycler list.
 * inflate creates the views from the layout resource, and bind looks up both ids in order. bind
 * builds the binding only when both are found, and otherwise throws naming the first absent one.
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

import com.sysarix.kuasheng.common.ui.toolbar.KyeActionBar;
import com.sysarix.kuasheng.contacts.R;

public final class ActivityContactsListSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KyeActionBar actionBar;

  @NonNull
  public final RecyclerView rv;

  private ActivityContactsListSortBinding(@NonNull LinearLayout rootView,
      @NonNull KyeActionBar actionBar, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactsListSortBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is involved, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactsListSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the call returns the new root instead of the parent. A given parent still
    // shapes the root's layout params before the optional addView below.
    View root = inflater.inflate(R.layout.activity_contacts_list_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactsListSortBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A null result from either lookup breaks to the shared error path below, leaving id set to
    // the failed lookup.
    missingId: {
      id = R.id.action_bar;
      KyeActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type fails here with
      // ClassCastException.
      return new ActivityContactsListSortBinding((LinearLayout) rootView, actionBar, rv);
    }
    // If both views are absent, id is R.id.action_bar at the break, because it is checked first.
    // The message therefore names action_bar only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the views of the organization-type list layout. inflate builds the tree and passes its
 * root to bind, which finds the confirm button, the cover and the MaxHeightRecyclerView by id and
 * keeps them beside the FrameLayout root in final fields. A missing child ends binding with a
 * NullPointerException, so no holder is ever returned with an empty field.
 */
package com.sysarix.kuasheng.biz.selectcontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.selectcontacts.R;
import com.sysarix.kuasheng.common.ui.recyclerview.MaxHeightRecyclerView;

public final class FragmentSelContactsOrganizationTypeListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final View cover;

  @NonNull
  public final MaxHeightRecyclerView recycler;

  private FragmentSelContactsOrganizationTypeListBinding(@NonNull FrameLayout rootView,
      @NonNull TextView confirmButton, @NonNull View cover,
      @NonNull MaxHeightRecyclerView recycler) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.cover = cover;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelContactsOrganizationTypeListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelContactsOrganizationTypeListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root rather than parent. A
    // non-null parent still shapes the root's layout params, and the root is added to parent by
    // hand only when asked.
    View root = inflater.inflate(R.layout.fragment_sel_contacts_organization_type_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelContactsOrganizationTypeListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break skips the constructor and lands on the throw with id left at the failed lookup. For
    // example, if the button is found but there is no cover, the message names cover. Only the
    // first missing view is reported.
    missingId: {
      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.cover;
      View cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.recycler;
      MaxHeightRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The cast assumes that the layout's root is a FrameLayout.
      return new FragmentSelContactsOrganizationTypeListBinding((FrameLayout) rootView,
          confirmButton, cover, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

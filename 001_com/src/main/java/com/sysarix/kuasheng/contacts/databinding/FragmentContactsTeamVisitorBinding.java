/*
 * Binds the fragment_contacts_team_visitor layout, a FrameLayout root, to an included no-data
 * layout and a RecyclerView. inflate inflates and optionally attaches the tree before calling
 * bind; bind checks layout_no_data then rv_recycler and either returns a holder with both set or
 * throws an exception naming the missing id.
 */
package com.sysarix.kuasheng.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.contacts.R;

public final class FragmentContactsTeamVisitorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayoutContactsNoDataBinding layoutNoData;

  @NonNull
  public final RecyclerView rvRecycler;

  private FragmentContactsTeamVisitorBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutContactsNoDataBinding layoutNoData, @NonNull RecyclerView rvRecycler) {
    this.rootView = rootView;
    this.layoutNoData = layoutNoData;
    this.rvRecycler = rvRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactsTeamVisitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactsTeamVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; the check below does, and a null parent with
    // attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.fragment_contacts_team_visitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactsTeamVisitorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.layout_no_data;
      // A null result breaks out of the labelled block, leaving id at layout_no_data for the
      // message.
      View layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }
      LayoutContactsNoDataBinding binding_layoutNoData = LayoutContactsNoDataBinding.bind(layoutNoData);

      id = R.id.rv_recycler;
      RecyclerView rvRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rvRecycler == null) {
        break missingId;
      }

      return new FragmentContactsTeamVisitorBinding((FrameLayout) rootView, binding_layoutNoData,
          rvRecycler);
    }
    // Only breaks reach this line; a successful bind returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

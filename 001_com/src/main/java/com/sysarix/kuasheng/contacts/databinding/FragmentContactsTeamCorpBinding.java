/*
 * Binds the fragment_contacts_team_corp layout, a FrameLayout root holding an included no-data
 * layout and a RecyclerView, and exposes the root a second time as waterView. inflate optionally
 * attaches the root to a parent and then calls bind, which resolves layout_no_data before
 * rv_recycler and throws an exception naming the first one missing.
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

public final class FragmentContactsTeamCorpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayoutContactsNoDataBinding layoutNoData;

  @NonNull
  public final RecyclerView rvRecycler;

  @NonNull
  public final FrameLayout waterView;

  private FragmentContactsTeamCorpBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutContactsNoDataBinding layoutNoData, @NonNull RecyclerView rvRecycler,
      @NonNull FrameLayout waterView) {
    this.rootView = rootView;
    this.layoutNoData = layoutNoData;
    this.rvRecycler = rvRecycler;
    this.waterView = waterView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactsTeamCorpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactsTeamCorpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given but not attached to, it is used only for the root's layout params.
    View root = inflater.inflate(R.layout.fragment_contacts_team_corp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactsTeamCorpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.layout_no_data;
      // The no-data view must be found before its nested binding can be built; a null here skips
      // straight to the exception below.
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

      // Cast a second time from rootView; both fields point at one FrameLayout.
      FrameLayout waterView = (FrameLayout) rootView;

      return new FragmentContactsTeamCorpBinding((FrameLayout) rootView, binding_layoutNoData,
          rvRecycler, waterView);
    }
    // Reached only by a break, so id always holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

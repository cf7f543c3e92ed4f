/*
 * Gives typed access to the fragment_select_contacts_team_search layout: a FrameLayout root
 * holding a plain TextView named no_data and a RecyclerView. inflate builds the tree and passes
 * the root to bind, which looks up both children in order and keeps them in final fields. If
 * either child is absent, bind throws a NullPointerException that names the missing id.
 */
package com.sysarix.kuasheng.biz.selectcontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.selectcontacts.R;

public final class FragmentSelectContactsTeamSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView noData;

  @NonNull
  public final RecyclerView rvRecycler;

  private FragmentSelectContactsTeamSearchBinding(@NonNull FrameLayout rootView,
      @NonNull TextView noData, @NonNull RecyclerView rvRecycler) {
    this.rootView = rootView;
    this.noData = noData;
    this.rvRecycler = rvRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectContactsTeamSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectContactsTeamSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; it is added to by hand below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_contacts_team_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectContactsTeamSearchBinding bind(@NonNull View rootView) {
    // Each step records the id being looked up so a failure can name the missing view.
    int id;
    // The lookups run in a fixed order and stop at the first id that is absent, which leaves id
    // naming it for the message below.
    missingId: {
      id = R.id.no_data;
      // The generic lookup casts to the assignment type, so a view with this id that is not a
      // TextView raises ClassCastException, not the missing-view message.
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.rv_recycler;
      RecyclerView rvRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rvRecycler == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws.
      return new FragmentSelectContactsTeamSearchBinding((FrameLayout) rootView, noData, rvRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

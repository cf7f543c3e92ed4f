/*
 * Gives typed access to the views of the fragment_select_contacts_team_listv2 layout, so callers
 * avoid repeated id lookups. inflate builds the view tree and hands its root to bind. bind finds
 * the no_data and rv_recycler children, wraps no_data in an ItemSearchNoneBinding, and passes all
 * of them to the private constructor. A caller that already has an inflated root can call bind
 * directly; either way, a missing child stops construction with a NullPointerException that names
 * it.
 */
package com.sysarix.kuasheng.biz.selectcontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.selectcontacts.R;

public final class FragmentSelectContactsTeamListv2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemSearchNoneBinding noData;

  @NonNull
  public final RecyclerView rvRecycler;

  private FragmentSelectContactsTeamListv2Binding(@NonNull LinearLayout rootView,
      @NonNull ItemSearchNoneBinding noData, @NonNull RecyclerView rvRecycler) {
    this.rootView = rootView;
    this.noData = noData;
    this.rvRecycler = rvRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectContactsTeamListv2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectContactsTeamListv2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false lets the inflater take layout params from parent,
    // and attaching then happens by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_contacts_team_listv2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectContactsTeamListv2Binding bind(@NonNull View rootView) {
    // Each step records the id being looked up so a failure can name the missing view.
    int id;
    // A break leaves this labelled block, skips the return and falls through to the throw, with id
    // still holding the failed lookup; if no_data is found but rv_recycler is not, the message
    // names rv_recycler.
    missingId: {
      id = R.id.no_data;
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      // The nested bind looks up its own image and text children and casts no_data to
      // LinearLayout, so a malformed no_data layout fails inside this call.
      ItemSearchNoneBinding binding2_noData = ItemSearchNoneBinding.bind(noData);

      id = R.id.rv_recycler;
      RecyclerView rvRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rvRecycler == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type raises
      // ClassCastException here.
      return new FragmentSelectContactsTeamListv2Binding((LinearLayout) rootView, binding2_noData,
          rvRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

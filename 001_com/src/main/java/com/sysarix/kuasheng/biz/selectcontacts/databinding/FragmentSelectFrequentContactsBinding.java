/*
 * Gives typed access to the fragment_select_frequent_contacts layout: a RelativeLayout root
 * holding a KyeActionBar, an included empty-state section, and a RecyclerView. bind checks
 * action_bar, then empty_view, then recyclerview. It wraps empty_view in a LayoutEmptyBinding
 * before creating the instance, so callers can reach the empty-state views through emptyView.
 * inflate creates the tree, optionally attaches it, and delegates to bind.
 */
package com.sysarix.kuasheng.biz.selectcontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.selectcontacts.R;
import com.sysarix.kuasheng.common.ui.databinding.LayoutEmptyBinding;
import com.sysarix.kuasheng.common.ui.toolbar.KyeActionBar;

public final class FragmentSelectFrequentContactsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final KyeActionBar actionBar;

  @NonNull
  public final LayoutEmptyBinding emptyView;

  @NonNull
  public final RecyclerView recyclerview;

  private FragmentSelectFrequentContactsBinding(@NonNull RelativeLayout rootView,
      @NonNull KyeActionBar actionBar, @NonNull LayoutEmptyBinding emptyView,
      @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.emptyView = emptyView;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectFrequentContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectFrequentContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params; the root is added to it below only when attachToParent is
    // true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_frequent_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectFrequentContactsBinding bind(@NonNull View rootView) {
    // Each step records the id being looked up so a failure can name the missing view.
    int id;
    // The lookups stop at the first id not found, and that id is the one named in the exception.
    missingId: {
      id = R.id.action_bar;
      // The generic lookup casts to KyeActionBar on assignment, so a view with this id of another
      // class fails with ClassCastException rather than the missing-view message.
      KyeActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Any exception from this nested bind escapes directly, ahead of the recyclerview lookup.
      LayoutEmptyBinding binding_emptyView = LayoutEmptyBinding.bind(emptyView);

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root.
      return new FragmentSelectFrequentContactsBinding((RelativeLayout) rootView, actionBar,
          binding_emptyView, recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

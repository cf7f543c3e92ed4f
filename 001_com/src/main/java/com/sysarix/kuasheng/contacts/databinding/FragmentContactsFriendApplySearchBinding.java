/*
 * Binds the fragment_contacts_friend_apply_search layout, whose root is a LinearLayout, to a
 * no-data sub-binding and a RecyclerView. Callers reach it through inflate, which inflates the
 * layout and optionally attaches it, or through bind on an already inflated view. bind either
 * returns a holder with every field set or throws.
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

public final class FragmentContactsFriendApplySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutContactsNoDataBinding noData;

  @NonNull
  public final RecyclerView recycler;

  private FragmentContactsFriendApplySearchBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutContactsNoDataBinding noData, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.noData = noData;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactsFriendApplySearchBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactsFriendApplySearchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The single-argument inflate passes a null parent and false, so the root gets no parent
    // layout params and is not attached.
    View root = inflater.inflate(R.layout.fragment_contacts_friend_apply_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactsFriendApplySearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in a fixed order (no_data, then recycler), and the no-data view is wrapped in
      // its nested binding before the next search.
      id = R.id.no_data;
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      LayoutContactsNoDataBinding binding_noData = LayoutContactsNoDataBinding.bind(noData);

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      return new FragmentContactsFriendApplySearchBinding((LinearLayout) rootView, binding_noData,
          recycler);
    }
    // getResourceName turns the numeric id left from the failed step into its full resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

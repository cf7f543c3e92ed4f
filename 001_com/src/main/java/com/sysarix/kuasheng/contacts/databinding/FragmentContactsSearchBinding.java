/*
 * Binds the fragment_contacts_search layout: a FrameLayout root with an included no-data layout
 * and a RecyclerView, plus a waterView field. Only noData and recycler are searched for among the
 * root's descendants; waterView is taken from the root itself. inflate creates the view tree and
 * hands it to bind, which throws if either searched view is absent.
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

public final class FragmentContactsSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayoutContactsNoDataBinding noData;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final FrameLayout waterView;

  private FragmentContactsSearchBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutContactsNoDataBinding noData, @NonNull RecyclerView recycler,
      @NonNull FrameLayout waterView) {
    this.rootView = rootView;
    this.noData = noData;
    this.recycler = recycler;
    this.waterView = waterView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false; attaching, if asked for, happens below, and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_contacts_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactsSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.no_data;
      // findChildViewById searches below rootView, so a missing no_data breaks out with id still
      // holding R.id.no_data.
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

      // No lookup is made for waterView; the root view is reused, so this step cannot fail.
      FrameLayout waterView = (FrameLayout) rootView;

      return new FragmentContactsSearchBinding((FrameLayout) rootView, binding_noData, recycler,
          waterView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the inflated main select-contacts layout, whose root is a RelativeLayout, and hands out
 * typed references to its frame, recycler list and included label view. Callers get an instance
 * either from inflate, which builds the view tree and then calls bind, or from bind on a tree that
 * is already inflated. Both paths end in the private constructor, which runs only after every
 * lookup has succeeded, so no field of a built instance is null.
 */
package com.sysarix.kuasheng.biz.selectcontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.selectcontacts.R;
import com.sysarix.kuasheng.common.ui.databinding.ItemGlobalLabelBinding;

public final class FragmentSelectContactsMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout llMain;

  @NonNull
  public final RecyclerView rvRecycler;

  /**
   * Holds the binding of the included label layout rather than a raw view, so that layout's own
   * children are reached through this object.
   */
  @NonNull
  public final ItemGlobalLabelBinding stickView;

  private FragmentSelectContactsMainBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout llMain, @NonNull RecyclerView rvRecycler,
      @NonNull ItemGlobalLabelBinding stickView) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.rvRecycler = rvRecycler;
    this.stickView = stickView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectContactsMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectContactsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater take layout params from the parent without
    // attaching the view. Attaching is done by hand below, so parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_select_contacts_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectContactsMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported below.
    int id;
    missingId: {
      // Each lookup sets id before it searches, so a missing view's id is still held at the break.
      // For example, if rv_recycler is absent, id is left at R.id.rv_recycler and the message
      // names that view, not llMain.
      id = R.id.llMain;
      FrameLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.rv_recycler;
      RecyclerView rvRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rvRecycler == null) {
        break missingId;
      }

      id = R.id.stick_view;
      View stickView = ViewBindings.findChildViewById(rootView, id);
      if (stickView == null) {
        break missingId;
      }
      // The included view is wrapped in its own binding before the instance is built.
      ItemGlobalLabelBinding binding_stickView = ItemGlobalLabelBinding.bind(stickView);

      // The cast assumes the layout's root is a RelativeLayout. Any other root type fails here
      // with a ClassCastException instead of the missing-view error.
      return new FragmentSelectContactsMainBinding((RelativeLayout) rootView, llMain, rvRecycler,
          binding_stickView);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

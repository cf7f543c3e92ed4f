/*
 * Gives typed access to the fragment_select_forward layout: a RecyclerView named group_list, an
 * included label section named stick_view, and the FrameLayout root. bind looks up the two
 * children, wraps stick_view in an ItemGlobalLabelBinding, and uses the root itself as waterView.
 * inflate creates the tree, attaches it to parent only on request, and then delegates to bind.
 */
package com.sysarix.kuasheng.biz.selectcontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.selectcontacts.R;
import com.sysarix.kuasheng.common.ui.databinding.ItemGlobalLabelBinding;

public final class FragmentSelectForwardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView groupList;

  @NonNull
  public final ItemGlobalLabelBinding stickView;

  @NonNull
  public final FrameLayout waterView;

  private FragmentSelectForwardBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView groupList, @NonNull ItemGlobalLabelBinding stickView,
      @NonNull FrameLayout waterView) {
    this.rootView = rootView;
    this.groupList = groupList;
    this.stickView = stickView;
    this.waterView = waterView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectForwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_select_forward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectForwardBinding bind(@NonNull View rootView) {
    // Each step records the id being looked up so a failure can name the missing view.
    int id;
    // Only group_list and stick_view can fail here, so the error message names one of those two
    // ids.
    missingId: {
      id = R.id.group_list;
      RecyclerView groupList = ViewBindings.findChildViewById(rootView, id);
      if (groupList == null) {
        break missingId;
      }

      id = R.id.stick_view;
      View stickView = ViewBindings.findChildViewById(rootView, id);
      if (stickView == null) {
        break missingId;
      }
      // Exceptions from the nested bind propagate unchanged and bypass the message below.
      ItemGlobalLabelBinding binding_stickView = ItemGlobalLabelBinding.bind(stickView);

      // waterView needs no lookup because it is the root itself, so waterView and getRoot() return
      // the same FrameLayout object.
      FrameLayout waterView = (FrameLayout) rootView;

      return new FragmentSelectForwardBinding((FrameLayout) rootView, groupList, binding_stickView,
          waterView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

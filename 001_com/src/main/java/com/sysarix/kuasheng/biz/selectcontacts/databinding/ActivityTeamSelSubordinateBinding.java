/*
 * Gives typed access to the activity_team_sel_subordinate layout: a RecyclerView plus an included
 * layout exposed through its own binding object, selAll. bind finds both by id, fails with a
 * NullPointerException naming the first absent one, and wraps the included view before building
 * the result.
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

public final class ActivityTeamSelSubordinateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutSelContactsSelAllBinding selAll;

  private ActivityTeamSelSubordinateBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull LayoutSelContactsSelAllBinding selAll) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.selAll = selAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamSelSubordinateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamSelSubordinateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for layout params. Attachment happens below, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_team_sel_subordinate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamSelSubordinateBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept in `id`.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sel_all;
      // sel_all is found as a plain View and then wrapped by LayoutSelContactsSelAllBinding.bind,
      // so its children are reached through selAll rather than through this class.
      View selAll = ViewBindings.findChildViewById(rootView, id);
      if (selAll == null) {
        break missingId;
      }
      LayoutSelContactsSelAllBinding binding_selAll = LayoutSelContactsSelAllBinding.bind(selAll);

      return new ActivityTeamSelSubordinateBinding((LinearLayout) rootView, recyclerView,
          binding_selAll);
    }
    // Names the first missing id, recyclerView or sel_all, in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

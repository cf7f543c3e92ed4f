/*
 * Binds the corp team apply list screen. inflate builds activity_corp_team_apply_list and passes
 * its root to bind, which finds the action bar, the no_data include, a RecyclerView and a plain
 * View by id. The no_data child is wrapped by LayoutContactsNoDataBinding.bind, so callers reach
 * its inner views through the noData field. An instance exists only when every lookup succeeded,
 * including the nested one.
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

import com.sysarix.kuasheng.common.ui.toolbar.KyeActionBar;
import com.sysarix.kuasheng.contacts.R;

public final class ActivityCorpTeamApplyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KyeActionBar actionBar;

  /**
   * Typed as the nested binding of the included layout, not as the include's own View.
   */
  @NonNull
  public final LayoutContactsNoDataBinding noData;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final View waterView;

  private ActivityCorpTeamApplyListBinding(@NonNull LinearLayout rootView,
      @NonNull KyeActionBar actionBar, @NonNull LayoutContactsNoDataBinding noData,
      @NonNull RecyclerView recycler, @NonNull View waterView) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.noData = noData;
    this.recycler = recycler;
    this.waterView = waterView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCorpTeamApplyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCorpTeamApplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added by hand when attachToParent is true, so parent must be non-null in that
    // case.
    View root = inflater.inflate(R.layout.activity_corp_team_apply_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCorpTeamApplyListBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.action_bar;
      KyeActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.no_data;
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      // The nested bind runs before the recycler lookup, so its own missing-view error would
      // surface first.
      LayoutContactsNoDataBinding noDataBinding = LayoutContactsNoDataBinding.bind(noData);

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Matched as a plain View, so the concrete class under waterView does not matter here.
      id = R.id.waterView;
      View waterView = ViewBindings.findChildViewById(rootView, id);
      if (waterView == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityCorpTeamApplyListBinding((LinearLayout) rootView, actionBar,
          noDataBinding, recycler, waterView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

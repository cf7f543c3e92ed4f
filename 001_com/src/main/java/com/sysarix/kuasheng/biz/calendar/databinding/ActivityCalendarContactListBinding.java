/*
 * Binds activity_calendar_contact_list. inflate builds the view tree and passes its root to bind.
 * bind finds an action bar, a RecyclerView and a TextView by id, and wraps the no_data view in its
 * own IncludeCalendarNoDataBinding. A binding exists only if every lookup succeeds; otherwise bind
 * throws a NullPointerException that names the first missing id.
 */
package com.sysarix.kuasheng.biz.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.calendar.R;
import com.sysarix.kuasheng.common.ui.toolbar.KyeActionBar;

public final class ActivityCalendarContactListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KyeActionBar actionBar;

  @NonNull
  public final RecyclerView mRecycler;

  /**
   * A nested binding for the included no_data view, not a plain View.
   */
  @NonNull
  public final IncludeCalendarNoDataBinding noData;

  @NonNull
  public final TextView tvNum;

  private ActivityCalendarContactListBinding(@NonNull LinearLayout rootView,
      @NonNull KyeActionBar actionBar, @NonNull RecyclerView mRecycler,
      @NonNull IncludeCalendarNoDataBinding noData, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.mRecycler = mRecycler;
    this.noData = noData;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalendarContactListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. Inflating with attachToRoot false makes
   * the call return the new root rather than parent.
   */
  @NonNull
  public static ActivityCalendarContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_calendar_contact_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalendarContactListBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported below.
    int id;
    missingId: {
      id = R.id.action_bar;
      KyeActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.mRecycler;
      RecyclerView mRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mRecycler == null) {
        break missingId;
      }

      // The no_data view is located here and then handed to IncludeCalendarNoDataBinding.bind, so
      // whatever that call does runs before tv_num is looked up.
      id = R.id.no_data;
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      IncludeCalendarNoDataBinding binding_noData = IncludeCalendarNoDataBinding.bind(noData);

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      return new ActivityCalendarContactListBinding((LinearLayout) rootView, actionBar, mRecycler,
          binding_noData, tvNum);
    }
    // Reached only through break; id names the first lookup that came back null, for example
    // R.id.tv_num when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

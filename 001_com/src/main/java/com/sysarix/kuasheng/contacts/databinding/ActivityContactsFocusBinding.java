/*
 * Binds the focus screen: an action bar, a close icon, an empty-state layout, a tip layout, a
 * recycler list and an add label, all under a LinearLayout root. Views come from the inflate
 * overloads or from an existing root passed to bind. bind looks up the six ids one after another
 * and constructs the binding only when none is missing, so callers never get a partly filled
 * instance.
 */
package com.sysarix.kuasheng.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.toolbar.KyeActionBar;
import com.sysarix.kuasheng.contacts.R;

public final class ActivityContactsFocusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KyeActionBar actionBar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final LinearLayout llSpecialFocusTip;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAdd;

  private ActivityContactsFocusBinding(@NonNull LinearLayout rootView,
      @NonNull KyeActionBar actionBar, @NonNull ImageView ivClose,
      @NonNull LinearLayout layoutEmpty, @NonNull LinearLayout llSpecialFocusTip,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvAdd) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.ivClose = ivClose;
    this.layoutEmpty = layoutEmpty;
    this.llSpecialFocusTip = llSpecialFocusTip;
    this.recyclerView = recyclerView;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactsFocusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactsFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params. Attaching happens below, so
    // the returned view is always the inflated root.
    View root = inflater.inflate(R.layout.activity_contacts_focus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactsFocusBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block lets each failed lookup jump straight past the constructor to the shared
    // error path. id carries which lookup failed.
    missingId: {
      id = R.id.action_bar;
      KyeActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Both the empty-state layout and the recycler must be present. The binding does not treat
      // either one as optional, even if the screen shows only one at a time.
      id = R.id.layout_empty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.ll_special_focus_tip;
      LinearLayout llSpecialFocusTip = ViewBindings.findChildViewById(rootView, id);
      if (llSpecialFocusTip == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      // A non-LinearLayout root makes this cast throw ClassCastException instead of the
      // missing-view error.
      return new ActivityContactsFocusBinding((LinearLayout) rootView, actionBar, ivClose,
          layoutEmpty, llSpecialFocusTip, recyclerView, tvAdd);
    }
    // Because the lookups run in order, the first absent id is the one named. With iv_close and
    // tv_add both absent, id is R.id.iv_close when the break happens, so only iv_close is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

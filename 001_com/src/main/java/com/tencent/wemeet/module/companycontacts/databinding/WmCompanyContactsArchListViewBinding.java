/*
 * Binds the arch list-view layout, which is inflated straight into a parent the caller supplies
 * instead of getting a root of its own. inflate adds the layout's views to that parent and then
 * binds the parent itself, so getRoot returns the parent. bind resolves a reload button, loading
 * and load-failed containers with their icons and tip texts, and two RecyclerViews. It fails on
 * the first of these it cannot find. There is no parent-less inflate, because the views need a
 * container to go into.
 */
package com.tencent.wemeet.module.companycontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.companycontacts.R;
import com.tencent.wemeet.uikit.widget.button.WMPushButton;

public final class WmCompanyContactsArchListViewBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container the caller passed, not a view from
   * this layout.
   */
  @NonNull
  private final View rootView;

  /**
   * Lives inside the load-failed state views next to its icon and tips, though only the id lookup
   * is shown here.
   */
  @NonNull
  public final WMPushButton bvReload;

  @NonNull
  public final ConstraintLayout clLoadFailed;

  @NonNull
  public final ConstraintLayout clLoading;

  @NonNull
  public final ImageView ivLoadFailed;

  @NonNull
  public final ImageView ivLoading;

  /**
   * One of two independent RecyclerViews; both are required and are bound separately.
   */
  @NonNull
  public final RecyclerView rvArchListView;

  @NonNull
  public final RecyclerView rvSuckTopListView;

  @NonNull
  public final TextView tvLoadFailedTips;

  @NonNull
  public final TextView tvLoadingTips;

  private WmCompanyContactsArchListViewBinding(@NonNull View rootView,
      @NonNull WMPushButton bvReload, @NonNull ConstraintLayout clLoadFailed,
      @NonNull ConstraintLayout clLoading, @NonNull ImageView ivLoadFailed,
      @NonNull ImageView ivLoading, @NonNull RecyclerView rvArchListView,
      @NonNull RecyclerView rvSuckTopListView, @NonNull TextView tvLoadFailedTips,
      @NonNull TextView tvLoadingTips) {
    this.rootView = rootView;
    this.bvReload = bvReload;
    this.clLoadFailed = clLoadFailed;
    this.clLoading = clLoading;
    this.ivLoadFailed = ivLoadFailed;
    this.ivLoading = ivLoading;
    this.rvArchListView = rvArchListView;
    this.rvSuckTopListView = rvSuckTopListView;
    this.tvLoadFailedTips = tvLoadFailedTips;
    this.tvLoadingTips = tvLoadingTips;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmCompanyContactsArchListViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent serves below as both the inflate target and the binding root, so a null parent is
    // rejected up front with its name in the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the views to it. The return value
    // is ignored because bind works on parent directly.
    inflater.inflate(R.layout.wm_company_contacts_arch_list_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WmCompanyContactsArchListViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each lookup searches beneath rootView. Calling bind on a view this layout was never
      // inflated into therefore fails at bvReload, the first id checked.
      id = R.id.bvReload;
      WMPushButton bvReload = ViewBindings.findChildViewById(rootView, id);
      if (bvReload == null) {
        break missingId;
      }

      id = R.id.clLoadFailed;
      ConstraintLayout clLoadFailed = ViewBindings.findChildViewById(rootView, id);
      if (clLoadFailed == null) {
        break missingId;
      }

      id = R.id.clLoading;
      ConstraintLayout clLoading = ViewBindings.findChildViewById(rootView, id);
      if (clLoading == null) {
        break missingId;
      }

      id = R.id.ivLoadFailed;
      ImageView ivLoadFailed = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadFailed == null) {
        break missingId;
      }

      id = R.id.ivLoading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.rvArchListView;
      RecyclerView rvArchListView = ViewBindings.findChildViewById(rootView, id);
      if (rvArchListView == null) {
        break missingId;
      }

      // Reached only when the first six views were found; a missing second RecyclerView still
      // aborts.
      id = R.id.rvSuckTopListView;
      RecyclerView rvSuckTopListView = ViewBindings.findChildViewById(rootView, id);
      if (rvSuckTopListView == null) {
        break missingId;
      }

      id = R.id.tvLoadFailedTips;
      TextView tvLoadFailedTips = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadFailedTips == null) {
        break missingId;
      }

      id = R.id.tvLoadingTips;
      TextView tvLoadingTips = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingTips == null) {
        break missingId;
      }

      // rootView needs no cast because the root field accepts any View.
      return new WmCompanyContactsArchListViewBinding(rootView, bvReload, clLoadFailed, clLoading,
          ivLoadFailed, ivLoading, rvArchListView, rvSuckTopListView, tvLoadFailedTips,
          tvLoadingTips);
    }
    // The message names the id that failed, such as tvLoadingTips when only the last lookup
    // returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

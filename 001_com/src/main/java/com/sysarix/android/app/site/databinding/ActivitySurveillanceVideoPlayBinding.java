/*
 * Gives typed access to the views of the activity_surveillance_video_play layout: a LinearLayout
 * root plus twenty-one child views covering the action bar, a site search box with its history and
 * result lists, filter controls, a tab strip and a pager. Callers use inflate, which builds the
 * view tree and passes it to bind. bind looks up each child by id and hands them all to the
 * private constructor, so an instance exists only when every view was found. All fields are final
 * and set once, which keeps a binding tied to the tree it was built from.
 */
package com.sysarix.android.app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.android.app.site.R;
import com.sysarix.android.app.site.widget.NoScrollViewPager;
import com.sysarix.android.app.site.widget.tablayout.EnhanceTabLayout;
import com.sysarix.kuasheng.common.ui.recyclerview.MaxHeightRecyclerView;
import com.sysarix.kuasheng.common.ui.roud.RoundFrameLayout;
import com.sysarix.kuasheng.common.ui.toolbar.KyeActionBar;
import com.sysarix.kuasheng.common.ui.widget.ClearableEditText;

public final class ActivitySurveillanceVideoPlayBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns. bind casts the root to LinearLayout,
   * so a tree with another root type fails with a ClassCastException instead of producing a
   * binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KyeActionBar actionBar;

  @NonNull
  public final ClearableEditText edtSiteSearch;

  @NonNull
  public final RoundFrameLayout flSearchEt;

  @NonNull
  public final FrameLayout flSiteDialog;

  @NonNull
  public final ImageView ivSiteFilter;

  @NonNull
  public final ImageView ivSiteSearchDel;

  @NonNull
  public final LinearLayout llFilterTab;

  @NonNull
  public final LinearLayout llPageContainer;

  @NonNull
  public final RoundFrameLayout llSearch;

  @NonNull
  public final LinearLayout llSiteSearchContainer;

  @NonNull
  public final LinearLayout llSiteSearchHistories;

  @NonNull
  public final LinearLayout llSiteSearchTitle;

  @NonNull
  public final MaxHeightRecyclerView rvFilterType;

  @NonNull
  public final RecyclerView rvSiteSearch;

  @NonNull
  public final RecyclerView rvSiteSearchHistories;

  @NonNull
  public final View tabTopMargin;

  @NonNull
  public final EnhanceTabLayout tablayout;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSiteSearchCancel;

  @NonNull
  public final View vSiteFilterMask;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Private so that instances come only from bind, after every child has been checked for null. It
   * only stores the references it is given.
   */
  private ActivitySurveillanceVideoPlayBinding(@NonNull LinearLayout rootView,
      @NonNull KyeActionBar actionBar, @NonNull ClearableEditText edtSiteSearch,
      @NonNull RoundFrameLayout flSearchEt, @NonNull FrameLayout flSiteDialog,
      @NonNull ImageView ivSiteFilter, @NonNull ImageView ivSiteSearchDel,
      @NonNull LinearLayout llFilterTab, @NonNull LinearLayout llPageContainer,
      @NonNull RoundFrameLayout llSearch, @NonNull LinearLayout llSiteSearchContainer,
      @NonNull LinearLayout llSiteSearchHistories, @NonNull LinearLayout llSiteSearchTitle,
      @NonNull MaxHeightRecyclerView rvFilterType, @NonNull RecyclerView rvSiteSearch,
      @NonNull RecyclerView rvSiteSearchHistories, @NonNull View tabTopMargin,
      @NonNull EnhanceTabLayout tablayout, @NonNull TextView tvSearch,
      @NonNull TextView tvSiteSearchCancel, @NonNull View vSiteFilterMask,
      @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.edtSiteSearch = edtSiteSearch;
    this.flSearchEt = flSearchEt;
    this.flSiteDialog = flSiteDialog;
    this.ivSiteFilter = ivSiteFilter;
    this.ivSiteSearchDel = ivSiteSearchDel;
    this.llFilterTab = llFilterTab;
    this.llPageContainer = llPageContainer;
    this.llSearch = llSearch;
    this.llSiteSearchContainer = llSiteSearchContainer;
    this.llSiteSearchHistories = llSiteSearchHistories;
    this.llSiteSearchTitle = llSiteSearchTitle;
    this.rvFilterType = rvFilterType;
    this.rvSiteSearch = rvSiteSearch;
    this.rvSiteSearchHistories = rvSiteSearchHistories;
    this.tabTopMargin = tabTopMargin;
    this.tablayout = tablayout;
    this.tvSearch = tvSearch;
    this.tvSiteSearchCancel = tvSiteSearchCancel;
    this.vSiteFilterMask = vSiteFilterMask;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySurveillanceVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root receives no layout params from a container and stays detached,
    // so the caller must add getRoot() to a window or view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySurveillanceVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true. The parent only supplies matching layout
    // params, and the view is added by hand below. This keeps the inflater returning the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_surveillance_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing, the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivitySurveillanceVideoPlayBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    // Each lookup assigns id before it searches, and there is no other exit from the block except
    // the return. For example, if action_bar is found but edt_site_search is not, the block is
    // left with id equal to R.id.edt_site_search, and the later lookups never run.
    missingId: {
      id = R.id.action_bar;
      // The result type is taken from the assignment target. A view with this id but of a
      // different class therefore fails with a ClassCastException here rather than at first use.
      KyeActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.edt_site_search;
      ClearableEditText edtSiteSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSiteSearch == null) {
        break missingId;
      }

      id = R.id.fl_search_et;
      RoundFrameLayout flSearchEt = ViewBindings.findChildViewById(rootView, id);
      if (flSearchEt == null) {
        break missingId;
      }

      id = R.id.fl_site_dialog;
      FrameLayout flSiteDialog = ViewBindings.findChildViewById(rootView, id);
      if (flSiteDialog == null) {
        break missingId;
      }

      id = R.id.iv_site_filter;
      ImageView ivSiteFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivSiteFilter == null) {
        break missingId;
      }

      id = R.id.iv_site_search_del;
      ImageView ivSiteSearchDel = ViewBindings.findChildViewById(rootView, id);
      if (ivSiteSearchDel == null) {
        break missingId;
      }

      id = R.id.ll_filter_tab;
      LinearLayout llFilterTab = ViewBindings.findChildViewById(rootView, id);
      if (llFilterTab == null) {
        break missingId;
      }

      id = R.id.ll_page_container;
      LinearLayout llPageContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPageContainer == null) {
        break missingId;
      }

      id = R.id.ll_search;
      RoundFrameLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_site_search_container;
      LinearLayout llSiteSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSiteSearchContainer == null) {
        break missingId;
      }

      id = R.id.ll_site_search_histories;
      LinearLayout llSiteSearchHistories = ViewBindings.findChildViewById(rootView, id);
      if (llSiteSearchHistories == null) {
        break missingId;
      }

      id = R.id.ll_site_search_title;
      LinearLayout llSiteSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (llSiteSearchTitle == null) {
        break missingId;
      }

      id = R.id.rv_filter_type;
      MaxHeightRecyclerView rvFilterType = ViewBindings.findChildViewById(rootView, id);
      if (rvFilterType == null) {
        break missingId;
      }

      id = R.id.rv_site_search;
      RecyclerView rvSiteSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSiteSearch == null) {
        break missingId;
      }

      id = R.id.rv_site_search_histories;
      RecyclerView rvSiteSearchHistories = ViewBindings.findChildViewById(rootView, id);
      if (rvSiteSearchHistories == null) {
        break missingId;
      }

      id = R.id.tab_top_margin;
      View tabTopMargin = ViewBindings.findChildViewById(rootView, id);
      if (tabTopMargin == null) {
        break missingId;
      }

      id = R.id.tablayout;
      EnhanceTabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_site_search_cancel;
      TextView tvSiteSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteSearchCancel == null) {
        break missingId;
      }

      id = R.id.v_site_filter_mask;
      View vSiteFilterMask = ViewBindings.findChildViewById(rootView, id);
      if (vSiteFilterMask == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // By this point every lookup has returned non-null, which matches the constructor's @NonNull
      // parameters. Only the root cast can still fail.
      return new ActivitySurveillanceVideoPlayBinding((LinearLayout) rootView, actionBar,
          edtSiteSearch, flSearchEt, flSiteDialog, ivSiteFilter, ivSiteSearchDel, llFilterTab,
          llPageContainer, llSearch, llSiteSearchContainer, llSiteSearchHistories, llSiteSearchTitle,
          rvFilterType, rvSiteSearch, rvSiteSearchHistories, tabTopMargin, tablayout, tvSearch,
          tvSiteSearchCancel, vSiteFilterMask, viewPager);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message, so a missing search label would produce a message
    // ending in id/tv_search.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the single-team selection layout: a LinearLayout root with an action bar, a select button
 * and its progress bar, two RecyclerViews, a refresh layout, several containers and an included
 * empty-state layout. bind resolves thirteen ids in a fixed order. For the include, it fetches the
 * plain view and wraps it in ItemSearchNoneBinding, so the empty state is reached through a nested
 * binding rather than a direct widget. Construction succeeds only when every id resolves, giving
 * callers non-null references in all thirteen public fields.
 */
package com.sysarix.kuasheng.biz.selectcontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.selectcontacts.R;
import com.sysarix.kuasheng.common.ui.toolbar.KyeActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivitySelSingleTeamBinding implements ViewBinding {
  /**
   * Same object as the view bind received, returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KyeActionBar actionBar;

  /**
   * The androidx ContentLoadingProgressBar delays showing and hiding by short timeouts, so show or
   * hide calls may not take effect at once.
   */
  @NonNull
  public final ContentLoadingProgressBar btnProgressBar;

  @NonNull
  public final TextView btnSelect;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FrameLayout contentContainer;

  /**
   * Bound as a TextView, so the layout entry for this id must be a TextView or a subclass.
   */
  @NonNull
  public final TextView imgSelect;

  /**
   * Holds a binding, not a View: the included layout's children are reached through this object.
   */
  @NonNull
  public final ItemSearchNoneBinding includeEmpty;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView searchRv;

  @NonNull
  public final FrameLayout selectContainerTop;

  @NonNull
  public final LinearLayout selectParent;

  @NonNull
  public final TextView tvNumTip;

  private ActivitySelSingleTeamBinding(@NonNull LinearLayout rootView,
      @NonNull KyeActionBar actionBar, @NonNull ContentLoadingProgressBar btnProgressBar,
      @NonNull TextView btnSelect, @NonNull LinearLayout container,
      @NonNull FrameLayout contentContainer, @NonNull TextView imgSelect,
      @NonNull ItemSearchNoneBinding includeEmpty, @NonNull RecyclerView recycler,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView searchRv,
      @NonNull FrameLayout selectContainerTop, @NonNull LinearLayout selectParent,
      @NonNull TextView tvNumTip) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btnProgressBar = btnProgressBar;
    this.btnSelect = btnSelect;
    this.container = container;
    this.contentContainer = contentContainer;
    this.imgSelect = imgSelect;
    this.includeEmpty = includeEmpty;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.searchRv = searchRv;
    this.selectContainerTop = selectContainerTop;
    this.selectParent = selectParent;
    this.tvNumTip = tvNumTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelSingleTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelSingleTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the returned view is the layout root, not parent; parent
    // only supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_sel_single_team, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; with null, addView throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelSingleTeamBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.action_bar;
      KyeActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.btnProgressBar;
      ContentLoadingProgressBar btnProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (btnProgressBar == null) {
        break missingId;
      }

      id = R.id.btnSelect;
      TextView btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.imgSelect;
      TextView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.include_empty;
      // Looked up as a plain View because an include's id marks the included root, whose concrete
      // type this class does not fix.
      View includeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (includeEmpty == null) {
        break missingId;
      }
      // Any failure inside ItemSearchNoneBinding.bind propagates out of this method before
      // recycler and the later ids are checked.
      ItemSearchNoneBinding binding_includeEmpty = ItemSearchNoneBinding.bind(includeEmpty);

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.search_rv;
      RecyclerView searchRv = ViewBindings.findChildViewById(rootView, id);
      if (searchRv == null) {
        break missingId;
      }

      id = R.id.select_container_top;
      FrameLayout selectContainerTop = ViewBindings.findChildViewById(rootView, id);
      if (selectContainerTop == null) {
        break missingId;
      }

      id = R.id.selectParent;
      LinearLayout selectParent = ViewBindings.findChildViewById(rootView, id);
      if (selectParent == null) {
        break missingId;
      }

      id = R.id.tv_num_tip;
      TextView tvNumTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNumTip == null) {
        break missingId;
      }

      // The constructor receives the wrapped binding_includeEmpty, not the raw view, and the cast
      // of the root to LinearLayout throws ClassCastException if the layout root type changes.
      return new ActivitySelSingleTeamBinding((LinearLayout) rootView, actionBar, btnProgressBar,
          btnSelect, container, contentContainer, imgSelect, binding_includeEmpty, recycler,
          refreshLayout, searchRv, selectContainerTop, selectParent, tvNumTip);
    }
    // Only reached through a break, so id names the first absent view; for a missing search_rv,
    // the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the work-bench layout, whose root is a PullDrawerLayout.
 * Both inflate overloads load the layout and pass its root to bind. bind looks up each required
 * child by id and builds an instance only once every one is found; otherwise it throws, naming the
 * first id it could not find. All fields are set once at construction, so after one inflate or
 * bind call callers read the public fields directly, and getRoot gives the top-level view to
 * attach.
 */
package com.sysarix.kuasheng.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.sysarix.kuasheng.common.ui.imageview.MaskImageView;
import com.sysarix.kuasheng.common.ui.widget.XQJustifyTextView;
import com.sysarix.kuasheng.workbench.R;
import com.sysarix.kuasheng.workbench.ui.widget.PullDrawerLayout;
import com.youth.banner.Banner;

public final class FragmentWorkBenchBinding implements ViewBinding {
  /**
   * Same object as drawerLayout, because bind casts the one root view for both fields.
   */
  @NonNull
  private final PullDrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CollapsingToolbarLayout collToolBar;

  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * Typed only as View, so a view of any class carrying this id passes the lookup.
   */
  @NonNull
  public final View dragView;

  @NonNull
  public final PullDrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout flArrow;

  @NonNull
  public final ImageView ivCultureWall;

  @NonNull
  public final ImageView ivFourMoon;

  @NonNull
  public final ImageView ivSearchEdit;

  @NonNull
  public final MaskImageView ivWorkAccount;

  @NonNull
  public final LinearLayout layoutContainerBg;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final FrameLayout layoutSearchContainer;

  @NonNull
  public final RelativeLayout layoutTopTitle;

  @NonNull
  public final LinearLayout layoutWorkContent;

  @NonNull
  public final RelativeLayout layoutWorkLoginAccount;

  @NonNull
  public final RelativeLayout llEnterpriseCultureWall;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final FrameLayout searchBar;

  /**
   * An appcompat Toolbar here, while the edit binding takes the same title_tool_bar id as a
   * FrameLayout, so the type comes from each layout and not from the id.
   */
  @NonNull
  public final Toolbar titleToolBar;

  @NonNull
  public final TextView tvEditCancel;

  @NonNull
  public final TextView tvEditFinish;

  @NonNull
  public final XQJustifyTextView tvEnterpriseSlogan;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvTopTitle;

  @NonNull
  public final TextView tvWorkAccount;

  @NonNull
  public final TextView tvWorkLoginBack;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null
   * there; the constructor itself checks nothing.
   */
  private FragmentWorkBenchBinding(@NonNull PullDrawerLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Banner banner,
      @NonNull CollapsingToolbarLayout collToolBar, @NonNull CoordinatorLayout coordinator,
      @NonNull View dragView, @NonNull PullDrawerLayout drawerLayout, @NonNull FrameLayout flArrow,
      @NonNull ImageView ivCultureWall, @NonNull ImageView ivFourMoon,
      @NonNull ImageView ivSearchEdit, @NonNull MaskImageView ivWorkAccount,
      @NonNull LinearLayout layoutContainerBg, @NonNull FrameLayout layoutContent,
      @NonNull FrameLayout layoutSearchContainer, @NonNull RelativeLayout layoutTopTitle,
      @NonNull LinearLayout layoutWorkContent, @NonNull RelativeLayout layoutWorkLoginAccount,
      @NonNull RelativeLayout llEnterpriseCultureWall, @NonNull RecyclerView rv,
      @NonNull FrameLayout searchBar, @NonNull Toolbar titleToolBar, @NonNull TextView tvEditCancel,
      @NonNull TextView tvEditFinish, @NonNull XQJustifyTextView tvEnterpriseSlogan,
      @NonNull TextView tvSearch, @NonNull TextView tvTopTitle, @NonNull TextView tvWorkAccount,
      @NonNull TextView tvWorkLoginBack) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.banner = banner;
    this.collToolBar = collToolBar;
    this.coordinator = coordinator;
    this.dragView = dragView;
    this.drawerLayout = drawerLayout;
    this.flArrow = flArrow;
    this.ivCultureWall = ivCultureWall;
    this.ivFourMoon = ivFourMoon;
    this.ivSearchEdit = ivSearchEdit;
    this.ivWorkAccount = ivWorkAccount;
    this.layoutContainerBg = layoutContainerBg;
    this.layoutContent = layoutContent;
    this.layoutSearchContainer = layoutSearchContainer;
    this.layoutTopTitle = layoutTopTitle;
    this.layoutWorkContent = layoutWorkContent;
    this.layoutWorkLoginAccount = layoutWorkLoginAccount;
    this.llEnterpriseCultureWall = llEnterpriseCultureWall;
    this.rv = rv;
    this.searchBar = searchBar;
    this.titleToolBar = titleToolBar;
    this.tvEditCancel = tvEditCancel;
    this.tvEditFinish = tvEditFinish;
    this.tvEnterpriseSlogan = tvEnterpriseSlogan;
    this.tvSearch = tvSearch;
    this.tvTopTitle = tvTopTitle;
    this.tvWorkAccount = tvWorkAccount;
    this.tvWorkLoginBack = tvWorkLoginBack;
  }

  /**
   * Returns the PullDrawerLayout type rather than plain View, so callers can use drawer-specific
   * methods without a cast.
   */
  @NonNull
  @Override
  public PullDrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params from the XML are not resolved against any
   * container and nothing is attached.
   */
  @NonNull
  public static FragmentWorkBenchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkBenchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns this layout's own root rather than
    // parent; attaching is done separately below. Passing parent still lets the root's layout
    // params be built for that container.
    View root = inflater.inflate(R.layout.fragment_work_bench, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkBenchBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so when a lookup fails and the block is left, id still holds
    // the identifier that failed.
    int id;
    // Leaving this labeled block by break skips the return and falls through to the exception;
    // finishing it returns the binding. Checks run in the order below, so only the first missing
    // view is reported even if several are absent.
    missingId: {
      id = R.id.app_bar_layout;
      // findChildViewById searches the root's descendants, not the root itself. Its generic result
      // is cast to the local's type, so a view that has this id but another class throws
      // ClassCastException here instead of yielding null.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.coll_tool_bar;
      CollapsingToolbarLayout collToolBar = ViewBindings.findChildViewById(rootView, id);
      if (collToolBar == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.drag_view;
      View dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      // The drawer is the root itself, so it is cast rather than looked up. A root that is not a
      // PullDrawerLayout throws ClassCastException before any later id is checked.
      PullDrawerLayout drawerLayout = (PullDrawerLayout) rootView;

      id = R.id.fl_arrow;
      FrameLayout flArrow = ViewBindings.findChildViewById(rootView, id);
      if (flArrow == null) {
        break missingId;
      }

      id = R.id.iv_culture_wall;
      ImageView ivCultureWall = ViewBindings.findChildViewById(rootView, id);
      if (ivCultureWall == null) {
        break missingId;
      }

      id = R.id.iv_four_moon;
      ImageView ivFourMoon = ViewBindings.findChildViewById(rootView, id);
      if (ivFourMoon == null) {
        break missingId;
      }

      id = R.id.iv_search_edit;
      ImageView ivSearchEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchEdit == null) {
        break missingId;
      }

      id = R.id.iv_work_account;
      MaskImageView ivWorkAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkAccount == null) {
        break missingId;
      }

      id = R.id.layout_container_bg;
      LinearLayout layoutContainerBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainerBg == null) {
        break missingId;
      }

      id = R.id.layout_content;
      FrameLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_search_container;
      FrameLayout layoutSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchContainer == null) {
        break missingId;
      }

      id = R.id.layout_top_title;
      RelativeLayout layoutTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopTitle == null) {
        break missingId;
      }

      id = R.id.layout_work_content;
      LinearLayout layoutWorkContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkContent == null) {
        break missingId;
      }

      id = R.id.layout_work_login_account;
      RelativeLayout layoutWorkLoginAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkLoginAccount == null) {
        break missingId;
      }

      id = R.id.ll_enterprise_culture_wall;
      RelativeLayout llEnterpriseCultureWall = ViewBindings.findChildViewById(rootView, id);
      if (llEnterpriseCultureWall == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.search_bar;
      FrameLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.title_tool_bar;
      Toolbar titleToolBar = ViewBindings.findChildViewById(rootView, id);
      if (titleToolBar == null) {
        break missingId;
      }

      id = R.id.tv_edit_cancel;
      TextView tvEditCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvEditCancel == null) {
        break missingId;
      }

      id = R.id.tv_edit_finish;
      TextView tvEditFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvEditFinish == null) {
        break missingId;
      }

      id = R.id.tv_enterprise_slogan;
      XQJustifyTextView tvEnterpriseSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterpriseSlogan == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.tv_work_account;
      TextView tvWorkAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkAccount == null) {
        break missingId;
      }

      id = R.id.tv_work_login_back;
      TextView tvWorkLoginBack = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkLoginBack == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view, which is what makes the @NonNull
      // fields hold.
      return new FragmentWorkBenchBinding((PullDrawerLayout) rootView, appBarLayout, banner,
          collToolBar, coordinator, dragView, drawerLayout, flArrow, ivCultureWall, ivFourMoon,
          ivSearchEdit, ivWorkAccount, layoutContainerBg, layoutContent, layoutSearchContainer,
          layoutTopTitle, layoutWorkContent, layoutWorkLoginAccount, llEnterpriseCultureWall, rv,
          searchBar, titleToolBar, tvEditCancel, tvEditFinish, tvEnterpriseSlogan, tvSearch,
          tvTopTitle, tvWorkAccount, tvWorkLoginBack);
    }
    // Worked example: if R.id.banner is absent, id still holds it, getResourceName returns a name
    // in package:type/entry form ending in id/banner, and that name is appended to the message.
    // The local may share the label's name because Java keeps labels and variables in separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get either a complete binding or this exception, never a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

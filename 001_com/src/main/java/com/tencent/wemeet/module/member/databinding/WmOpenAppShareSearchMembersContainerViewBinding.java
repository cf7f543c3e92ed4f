/*
 * Binds the search members container layout and exposes its eight required children as final
 * fields. inflate adds the layout's views straight into a caller-supplied parent and then binds
 * that parent, so the parent itself becomes the root. bind looks up each child by id beneath the
 * root in a fixed order. If any child is absent, it stops at the first missing one and throws with
 * that id's resource name. A caller therefore gets either a complete set of views or an exception,
 * never a partial binding.
 */
package com.tencent.wemeet.module.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.member.R;
import com.tencent.wemeet.module.member.view.openappshare.SearchMembersInputView;
import com.tencent.wemeet.module.member.view.openappshare.SelectMembersRecyclerView;

import java.util.Objects;

public final class WmOpenAppShareSearchMembersContainerViewBinding implements ViewBinding {
  /**
   * The view the children were found under. After inflate this is the parent that was passed in,
   * not a newly created view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnReload;

  @NonNull
  public final ImageView ivErrorIcon;

  @NonNull
  public final LinearLayout llFailedView;

  @NonNull
  public final FrameLayout llLoadingView;

  @NonNull
  public final SelectMembersRecyclerView membersRecyclerView;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final SearchMembersInputView userSearchBar;

  private WmOpenAppShareSearchMembersContainerViewBinding(@NonNull View rootView,
      @NonNull Button btnReload, @NonNull ImageView ivErrorIcon,
      @NonNull LinearLayout llFailedView, @NonNull FrameLayout llLoadingView,
      @NonNull SelectMembersRecyclerView membersRecyclerView, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle, @NonNull SearchMembersInputView userSearchBar) {
    this.rootView = rootView;
    this.btnReload = btnReload;
    this.ivErrorIcon = ivErrorIcon;
    this.llFailedView = llFailedView;
    this.llLoadingView = llLoadingView;
    this.membersRecyclerView = membersRecyclerView;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.userSearchBar = userSearchBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no attach flag here: the layout is always attached to parent, so parent must be
   * non-null and must be a ViewGroup able to hold these children.
   */
  @NonNull
  public static WmOpenAppShareSearchMembersContainerViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Passing parent as the root, with no flag, attaches the inflated views to it. The return
    // value is dropped because bind then searches parent for the children.
    inflater.inflate(R.layout.wm_open_app_share_search_members_container_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WmOpenAppShareSearchMembersContainerViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    // Each step records the id before looking it up, so after a break, id still names the view
    // that was not found.
    missingId: {
      id = R.id.btnReload;
      Button btnReload = ViewBindings.findChildViewById(rootView, id);
      if (btnReload == null) {
        break missingId;
      }

      id = R.id.ivErrorIcon;
      ImageView ivErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorIcon == null) {
        break missingId;
      }

      id = R.id.llFailedView;
      LinearLayout llFailedView = ViewBindings.findChildViewById(rootView, id);
      if (llFailedView == null) {
        break missingId;
      }

      id = R.id.llLoadingView;
      FrameLayout llLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (llLoadingView == null) {
        break missingId;
      }

      id = R.id.membersRecyclerView;
      SelectMembersRecyclerView membersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (membersRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.userSearchBar;
      SearchMembersInputView userSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (userSearchBar == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view.
      return new WmOpenAppShareSearchMembersContainerViewBinding(rootView, btnReload, ivErrorIcon,
          llFailedView, llLoadingView, membersRecyclerView, tvSubTitle, tvTitle, userSearchBar);
    }
    // Example: if tvTitle and userSearchBar are both missing, the tvTitle check runs first and
    // breaks, so only tvTitle is named. getResourceName gives the full package:type/entry form of
    // that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

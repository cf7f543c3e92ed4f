/*
 * Binds the root layout of the member selection screen: a ConstraintLayout holding a header, a
 * title, back and confirm buttons, the search container, a count view and the tvExpandSelected
 * text view. inflate creates the root detached from parent and attaches it only on request. bind
 * then checks the seven required children in order and casts the root to ConstraintLayout. A
 * missing child stops the checks and produces an exception naming that child's id, so a returned
 * binding always has every field set.
 */
package com.tencent.wemeet.module.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.member.R;
import com.tencent.wemeet.module.member.view.openappshare.SearchMembersContainerView;
import com.tencent.wemeet.module.member.view.openappshare.SelectMembersCountView;

public final class WmOpenAppShareSelectMembersRootViewBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the passed view to it; getRoot returns this same
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView btnGoBack;

  @NonNull
  public final FrameLayout headerView;

  @NonNull
  public final SearchMembersContainerView searchMembersContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final SelectMembersCountView tvCount;

  @NonNull
  public final TextView tvExpandSelected;

  private WmOpenAppShareSelectMembersRootViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull ImageView btnGoBack, @NonNull FrameLayout headerView,
      @NonNull SearchMembersContainerView searchMembersContainer, @NonNull TextView title,
      @NonNull SelectMembersCountView tvCount, @NonNull TextView tvExpandSelected) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnGoBack = btnGoBack;
    this.headerView = headerView;
    this.searchMembersContainer = searchMembersContainer;
    this.title = title;
    this.tvCount = tvCount;
    this.tvExpandSelected = tvExpandSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmOpenAppShareSelectMembersRootViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmOpenAppShareSelectMembersRootViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from adding the root, so parent only provides layout parameters
    // here. If attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.wm_open_app_share_select_members_root_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmOpenAppShareSelectMembersRootViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    // The labelled block acts as an early exit: break skips to the error path with id left on the
    // child that was missing.
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnGoBack;
      ImageView btnGoBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBack == null) {
        break missingId;
      }

      id = R.id.headerView;
      FrameLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.searchMembersContainer;
      SearchMembersContainerView searchMembersContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchMembersContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvCount;
      SelectMembersCountView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvExpandSelected;
      TextView tvExpandSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandSelected == null) {
        break missingId;
      }

      // The root is cast only after all seven children are found. A missing child is therefore
      // reported before any ClassCastException from a root that is not a ConstraintLayout.
      return new WmOpenAppShareSelectMembersRootViewBinding((ConstraintLayout) rootView, btnConfirm,
          btnGoBack, headerView, searchMembersContainer, title, tvCount, tvExpandSelected);
    }
    // Example: with btnGoBack and tvCount both absent, btnGoBack is checked second and tvCount
    // sixth, so the message names btnGoBack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
